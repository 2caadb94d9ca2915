package com.bellatro.hd.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

public class DragGridView extends GridView {

	private static final String TAG = "DragGridView";

	// image view of dragging
	private ImageView dragImageView;

	// the last focused item position during dragging
	private int lastPosition = -1;

	// the scale of dragging view
	private double dragScale = 1.2;

	// position when item is pressed
	private int downX, downY;

	// the left and top of dragging view when item is pressed
	private int viewL, viewT;

	// size of the pressed item and number of items
	private int itemWidth;
	private int itemHeight;
	private int itemCount;

	// position on the screen when item is pressed
	private int rawX, rawY;

	// layout parameters of dragging view(see WindowManager.LayoutParams)
	private WindowManager windowManager = null;
	private WindowManager.LayoutParams windowParams = null;

	// whether items in the GridView are moving
	private boolean isMoving = false;

	private Animation lastAnimation;

	private static final long TIME_ANIMATE = 300;

	public DragGridView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public DragGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		setOnItemLongClickListener(new OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view,
					int position, long id) {
				lastPosition = position;

				View itemView = getChildAt(lastPosition
						- getFirstVisiblePosition());

				itemHeight = itemView.getHeight();
				itemWidth = itemView.getWidth();
				itemCount = getCount();
				if (lastPosition != INVALID_POSITION) {
					// Item start to drag

					viewL = downX - itemView.getLeft();
					viewT = downY - itemView.getTop();

					// The old cache is dropped first so the snapshot reflects the item as it looks
					// now.
					itemView.destroyDrawingCache();
					itemView.setDrawingCacheEnabled(true);
					Bitmap bitmap = Bitmap.createBitmap(itemView
							.getDrawingCache());
					startDrag(bitmap);
					itemView.setVisibility(View.INVISIBLE);
					isMoving = false;

					((Adapter) getAdapter()).setIsDrag(true);

					// This keeps parent views from taking over the gesture while an item is being
					// dragged.
					requestDisallowInterceptTouchEvent(true);
					return true;
				}
				return false;
			}
		});
	}

	private void startDrag(Bitmap bitmap) {
		// Only one floating image may exist at a time, so any earlier one is removed first.
		stopDrag();
		windowParams = new WindowManager.LayoutParams();
		windowParams.gravity = Gravity.TOP | Gravity.LEFT;
		windowParams.x = rawX - viewL;
		windowParams.y = rawY - viewT;
		// A 100px-wide snapshot gives a 120px-wide window at the 1.2 scale.
		windowParams.width = (int) (dragScale * bitmap.getWidth());
		windowParams.height = (int) (dragScale * bitmap.getHeight());

		windowParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
				| WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
				| WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
				| WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
		windowParams.format = PixelFormat.TRANSLUCENT;
		windowParams.windowAnimations = 0;

		ImageView imageView = new ImageView(getContext());
		imageView.setImageBitmap(bitmap);
		windowManager = (WindowManager) getContext().getSystemService(
				Context.WINDOW_SERVICE);
		windowManager.addView(imageView, windowParams);
		dragImageView = imageView;
	}

	private void stopDrag() {
		if (dragImageView != null && windowManager != null) {
			windowManager.removeView(dragImageView);
			dragImageView = null;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		int x = (int) ev.getX();
		int y = (int) ev.getY();
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// The long-click listener reads these later, so they must be recorded on every press.
			downX = x;
			downY = y;
			rawX = (int) ev.getRawX();
			rawY = (int) ev.getRawY();
			break;
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
			if (dragImageView != null && lastPosition != INVALID_POSITION) {
				stopDrag();
				((Adapter) getAdapter()).setIsDrag(false);
				((BaseAdapter) getAdapter()).notifyDataSetChanged();
				requestDisallowInterceptTouchEvent(false);
			}
			break;
		case MotionEvent.ACTION_MOVE:
			if (dragImageView != null && lastPosition != INVALID_POSITION) {
				updateDrag((int) ev.getRawX(), (int) ev.getRawY());
				// Move events are ignored while a shift animation runs; isMoving goes false again
				// only when the target item's animation ends.
				if (!isMoving) {
					onMove(x, y, false);
				}
			}
			break;
		}

		return super.onTouchEvent(ev);
	}

	/**
	 * onLongClick -> onTouch() -> onMove() ...
	 * 
	 * @param x
	 * @param y
	 * @param isFling
	 */
	private void onMove(int x, int y, boolean isFling) {
		// pointToPosition a child layout(item) -> its position
		int targetPosition = pointToPosition(x, y);
		// the point is not over any item
		if (targetPosition == AdapterView.INVALID_POSITION) {
			return;
		}

		// if selected item is holder(lastPosition)
		if (targetPosition == lastPosition) {
			return;
		}

		// The sign gives the drag direction and the magnitude gives how many items between the
		// held slot and the target must slide over by one slot.
		int touchingDirection = targetPosition - lastPosition;
		if (touchingDirection == 0) {
			return;
		}

		if (isFling) {
			((Adapter) getAdapter()).exchange(lastPosition, targetPosition);
			lastPosition = targetPosition;
			isMoving = false;
		} else {
			int movingRange = Math.abs(touchingDirection);

			// shift of one item relative to its own size, including spacing
			float itemAroundShiftX = (float) getHorizontalSpacing() / itemWidth + 1;
			float itemAroundShiftY = (float) getVerticalSpacing() / itemHeight + 1;

			for (int i = 0; i < movingRange; i++) {
				float targetAnimationShiftX, targetAnimationShiftY;

				int itemPointedPosition;
				if (touchingDirection > 0) {
					// lastPosition forward
					itemPointedPosition = lastPosition + i + 1;

					if (lastPosition / getNumColumns() == itemPointedPosition
							/ getNumColumns()) {
						// in the same row, just shift left
						targetAnimationShiftX = -itemAroundShiftX;
						targetAnimationShiftY = 0;
					} else {
						// An item in column 0 wraps to the last column of the row above. With 4
						// columns it moves 3 slots right and one row up.
						if (itemPointedPosition % getNumColumns() == 0) {
							// in the next row, just the first item
							targetAnimationShiftX = (getNumColumns() - 1)
									* itemAroundShiftX;
							targetAnimationShiftY = -itemAroundShiftY;
						} else {
							// not the first item of its row, just shift left
							targetAnimationShiftX = -itemAroundShiftX;
							targetAnimationShiftY = 0;
						}
					}
				} else {
					// lastPosition backward
					itemPointedPosition = lastPosition - i - 1;
					if (lastPosition / getNumColumns() == (itemPointedPosition)
							/ getNumColumns()) {
						// in the same row, just shift right
						targetAnimationShiftX = itemAroundShiftX;
						targetAnimationShiftY = 0;
					} else {
						// An item in the last column wraps to column 0 of the row below, the
						// mirror of the forward case.
						if (((itemPointedPosition) + 1) % getNumColumns() == 0) {
							// in the previous row, just the last one
							targetAnimationShiftX = -(getNumColumns() - 1)
									* itemAroundShiftX;
							targetAnimationShiftY = itemAroundShiftY;
						} else {
							// not the last item of its row, just shift right
							targetAnimationShiftX = itemAroundShiftX;
							targetAnimationShiftY = 0;
						}
					}
				}

				View pointedChild = getChildAt(itemPointedPosition
						- getFirstVisiblePosition());

				Animation animation = createAnimation(targetAnimationShiftX,
						targetAnimationShiftY);
				animation.setAnimationListener(new Animation.AnimationListener() {
					@Override
					public void onAnimationStart(Animation animation) {
						isMoving = true;
					}

					@Override
					public void onAnimationRepeat(Animation animation) {
					}

					/**
					 * make holder and what lastPosition is holding swap, and
					 * position of animation will shift to correct position when
					 * it finishes.
					 */
					@Override
					public void onAnimationEnd(Animation animation) {
						// Every item in one move gets its own animation, but only the one on the
						// target item commits the swap, so the adapter exchanges once per move
						// rather than once per shifted item.
						if (animation == lastAnimation) {
							((Adapter) getAdapter()).exchange(lastPosition,
									targetPosition);
							lastPosition = targetPosition;
							isMoving = false;
						}
					}
				});

				pointedChild.startAnimation(animation);

				if (itemPointedPosition == targetPosition) {
					// This is set after the animation starts, but the end callback fires later, so
					// the check in onAnimationEnd still finds it.
					lastAnimation = animation;
				}

			}
		}

	}

	/**
	 * Creates a translate animation shifting an item by the given amounts,
	 * relative to its own size.
	 */
	public Animation createAnimation(float aroundShiftX, float aroundShiftY) {

		Animation animation = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, aroundShiftX,
				Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, aroundShiftY);

		// The item keeps its shifted place after the animation until the grid lays out again.
		animation.setFillAfter(true);
		animation.setDuration(TIME_ANIMATE);

		return animation;
	}

	private void updateDrag(int X, int Y) {
		// The image is drawn fully opaque until the first move event.
		windowParams.alpha = 0.6f;
		windowParams.x = X - viewL;
		windowParams.y = Y - viewT;
		windowManager.updateViewLayout(dragImageView, windowParams);
	}

	public static abstract class Adapter extends BaseAdapter {

		// holder item position, -1 when there is none
		protected int holdPosition = -1;
		protected boolean isDrag;

		public void setIsDrag(boolean isDrag) {
			this.isDrag = isDrag;
		}

		public void exchange(int startPosition, int endPosition) {
			holdPosition = endPosition;
		}
	}
}
