/*
 * Installs its own OnSeekBarChangeListener in the constructor. That listener forwards each event
 * to the OnProgressChangedListener and uses the same events to show, move and dismiss a popup
 * bubble. The popup exists only after addBubbleFL, so until then a drag only forwards events.
 * onDraw draws the thumb text at the thumb's centre after the normal seek bar drawing.
 */
package com.bellatro.hd.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * Seek bar that writes a text (set by updateThumbText) on its thumb and, while dragged, shows a
 * bubble (the view given to addBubbleFL) above the thumb. Progress changes and touches are
 * reported to the OnProgressChangedListener.
 */
public class BubbleSeekBar extends SeekBar {

    public interface OnProgressChangedListener {
        void onProgressChanged(BubbleSeekBar bubbleSeekBar, float progress, boolean fromUser);

        void onStartTrackingTouch(BubbleSeekBar bubbleSeekBar);

        void onStopTrackingTouch(BubbleSeekBar bubbleSeekBar);
    }

    /**
     * May be null; events are then simply not forwarded.
     */
    private OnProgressChangedListener mOnProgressChangedListener;
    private String mThumbText;
    private Paint mTextPaint;
    private FrameLayout mBubbleFL;
    private PopupWindow mBubbleWindow;

    public BubbleSeekBar(Context context) {
        this(context, null);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.seekBarStyle);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
        // This is the bar's only SeekBar listener, so callers should use
        // setOnProgressChangedListener. A later setOnSeekBarChangeListener call would replace this
        // listener, and with it the forwarding and the bubble.
        super.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (mOnProgressChangedListener != null) {
                    // SeekBar's int progress is widened to the float the listener takes.
                    mOnProgressChangedListener.onProgressChanged(BubbleSeekBar.this, progress, fromUser);
                }
                // Moves the bubble only while it is showing, so it follows the thumb during a
                // drag. A y offset of minus the bar height minus the bubble height places the
                // drop-down above the bar.
                if (mBubbleWindow != null && mBubbleWindow.isShowing()) {
                    mBubbleWindow.update(BubbleSeekBar.this, bubbleX(), -getHeight() - mBubbleWindow.getHeight(),
                            mBubbleWindow.getWidth(), mBubbleWindow.getHeight());
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                showBubble();
                if (mOnProgressChangedListener != null) {
                    mOnProgressChangedListener.onStartTrackingTouch(BubbleSeekBar.this);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Checking only for null is enough, because dismissing a popup that is not showing
                // does no harm.
                if (mBubbleWindow != null) {
                    mBubbleWindow.dismiss();
                }
                if (mOnProgressChangedListener != null) {
                    mOnProgressChangedListener.onStopTrackingTouch(BubbleSeekBar.this);
                }
            }
        });
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        mOnProgressChangedListener = listener;
    }

    /** Holds the given text view in the bubble shown above the thumb while dragging. */
    public void addBubbleFL(TextView textView) {
        // The frame and popup are created once, sized 90 by 30 dp (180 by 60 px at density 2);
        // later calls only swap the content.
        if (mBubbleFL == null) {
            mBubbleFL = new FrameLayout(getContext());
            int width = (int) (90 * getResources().getDisplayMetrics().density);
            int height = (int) (30 * getResources().getDisplayMetrics().density);
            mBubbleWindow = new PopupWindow(mBubbleFL, width, height);
        }
        // Only one text view is held: any earlier one is removed before the new one is added.
        mBubbleFL.removeAllViews();
        mBubbleFL.addView(textView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    /** The text drawn on the thumb. */
    public void updateThumbText(String text) {
        mThumbText = text;
        invalidate();
    }

    private void showBubble() {
        // Without a window token the bar is not attached and the popup cannot be shown, so that
        // drag goes without a bubble.
        if (mBubbleWindow != null && getWindowToken() != null) {
            mBubbleWindow.showAsDropDown(this, bubbleX(), -getHeight() - mBubbleWindow.getHeight());
        }
    }

    /** x offset that centres the bubble over the thumb. */
    private int bubbleX() {
        // Thumb bounds are offset by the left padding minus the thumb offset, then the bubble is
        // shifted by half its width to centre it. Example: padding 16, offset 8, thumb centre 100
        // and bubble 180 wide give 16 - 8 + 100 - 90 = 18.
        Rect bounds = getThumb() == null ? new Rect() : getThumb().getBounds();
        return getPaddingLeft() - getThumbOffset() + bounds.centerX() - mBubbleWindow.getWidth() / 2;
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mThumbText == null || getThumb() == null) {
            return;
        }
        Rect bounds = getThumb().getBounds();
        float x = getPaddingLeft() - getThumbOffset() + bounds.centerX();
        // Ascent is negative, so subtracting half of descent plus ascent moves the baseline down
        // until the glyphs are centred on the thumb.
        float y = getPaddingTop() + bounds.centerY() - (mTextPaint.descent() + mTextPaint.ascent()) / 2;
        canvas.drawText(mThumbText, x, y, mTextPaint);
    }
}
