/*
 * Draws a text label on top of the standard progress bar after its normal drawing, reusing one
 * paint and one bounds rectangle on every frame. setProgress stores the value and invalidates the
 * view so onDraw runs again. onDraw draws the label in gray when progress is zero and in white
 * otherwise, and moves the label's horizontal position along with the progress.
 */
package com.bellatro.hd.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class OwnProgressBar extends ProgressBar {

    private Paint mPaint;
    private Rect mRect;
    private int progress;

    public OwnProgressBar(Context context) {
        super(context);
        init();
    }

    public OwnProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public OwnProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Every constructor calls this, so the paint and rectangle exist before the first onDraw and
     * are reused on each draw instead of being allocated per frame.
     */
    private void init() {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(Color.WHITE);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(24f);
        mRect = new Rect();
    }

    @Override
    public synchronized void setProgress(int progress) {
        // The superclass call keeps getProgress and getMax in step with the new value, and
        // invalidate schedules the redraw that moves the label.
        super.setProgress(progress);
        this.progress = progress;
        invalidate();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The text bounds are measured into mRect, and the baseline is placed at half the view
        // height plus half of that measured height.
        mPaint.getTextBounds("", 0, "".length(), mRect);
        // Despite its name this holds the full width, and each branch halves it when placing the
        // label.
        int centerX = (getWidth());
        int paddingBottom = getHeight() / 2 + mRect.height() / 2;
        // At zero progress the label sits at the middle of the whole view, for example x = 150 for
        // width 300.
        if (getProgress() == 0) {
            mPaint.setColor(Color.parseColor("#A1A8B2"));
            canvas.drawText("", centerX / 2, paddingBottom, mPaint);
        } else {
            mPaint.setColor(Color.WHITE);
            // Float arithmetic evaluated left to right: width 300, max 100 and progress 50 give
            // 300 / 100 * 50 / 2 = 75.
            canvas.drawText("", ((float) centerX / getMax() * getProgress() / 2), paddingBottom, mPaint);
        }

    }
}
