/*
 * Pages sit at multiples of the layout's height and are shown by scrolling this view itself.
 * showPage stores the new index and starts a Scroller, and computeScroll steps scrollTo along it
 * each frame until it finishes. dispatchTouchEvent passes every event to the GestureDetector only
 * to observe it, so children still get all events and scroll as usual. mCurrentPage ties the parts
 * together: the fling handler reads it, showPage writes it, and onLayout snaps back to it when no
 * animation is running.
 */
package com.bellatro.hd.ui.view.lessones;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * Stacks its children as full-height pages, one below the other, and shows one at a time (with a
 * single child it is a plain container). An upward fling on a page whose content under the finger
 * cannot scroll further down brings up the next page (the details); a downward fling at the top of a
 * page goes back to the previous one.
 */
public class FlingScrollDetailsLayout extends ViewGroup {

    private static final int DURATION_MS = 400;

    /**
     * Index of the page shown, 0 at start; once a scroll ends, the scroll offset is this index
     * times the height.
     */
    private int mCurrentPage;
    private Scroller mScroller;
    private GestureDetector mGestureDetector;

    public FlingScrollDetailsLayout(Context context) {
        this(context, null);
    }

    public FlingScrollDetailsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(context);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Ignores flings with no start event and flings more horizontal than vertical,
                // e.g. velocities (800, -500) do nothing.
                if (e1 == null || Math.abs(velocityY) < Math.abs(velocityX)) {
                    return false;
                }
                View page = getChildAt(mCurrentPage);
                if (page == null) {
                    return false;
                }
                float x = e1.getX();
                // Turns the fling start into the page's coordinates by adding the scroll offset
                // and subtracting the page top; x needs no change because pages start at left 0
                // and the horizontal scroll stays 0.
                float y = e1.getY() + getScrollY() - page.getTop();
                // A negative velocityY is a finger moving up; the view advances only when a next
                // page exists and nothing under the finger can still scroll down.
                if (velocityY < 0 && mCurrentPage < getChildCount() - 1 && !canScroll(page, 1, x, y)) {
                    showPage(mCurrentPage + 1);
                    return true;
                }
                if (velocityY > 0 && mCurrentPage > 0 && !canScroll(page, -1, x, y)) {
                    showPage(mCurrentPage - 1);
                    return true;
                }
                return false;
            }
        });
    }

    /** Whether the view, or a view inside it under the point (in its own coordinates), can scroll that way. */
    private static boolean canScroll(View view, int direction, float x, float y) {
        // Hidden views are skipped, so an invisible list cannot block paging.
        if (view.getVisibility() != VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Checks children from last to first, so the topmost drawn child comes first, and only
            // those that contain the point once it is moved into their own coordinates, after the
            // parent's scroll.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                float childX = x + group.getScrollX() - child.getLeft();
                float childY = y + group.getScrollY() - child.getTop();
                if (childX >= 0 && childY >= 0 && childX < child.getWidth() && childY < child.getHeight()
                        && canScroll(child, direction, childX, childY)) {
                    return true;
                }
            }
        }
        return false;
    }

    private void showPage(int page) {
        mCurrentPage = page;
        // Example: page 1 in an 1800px-high layout targets scrollY 1800, and the Scroller moves
        // from the current offset by the difference over 400ms.
        int targetY = page * getHeight();
        mScroller.startScroll(0, getScrollY(), 0, targetY - getScrollY(), DURATION_MS);
        invalidate();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The detector sees every event before normal dispatch, and its result is ignored, so
        // children still receive the whole gesture.
        mGestureDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            // Asks for another frame so computeScroll runs again until the Scroller reports it is
            // done.
            postInvalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Every child is measured to exactly this view's size, so each page fills the whole view.
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        int childWidthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int childHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(childWidthSpec, childHeightSpec);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int height = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).layout(0, i * height, r - l, (i + 1) * height);
        }
        // After a layout pass, snaps to the current page's offset; this is skipped while a scroll
        // runs so layout does not cut it short.
        if (mScroller.isFinished()) {
            scrollTo(0, mCurrentPage * height);
        }
    }
}
