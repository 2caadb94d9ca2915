/*
 * Draws the image as usual, then a full track ring, then a progress arc over it. setProgress
 * clamps the value and requests the redraw that onDraw turns into the arc's sweep.
 */
package com.bellatro.hd.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * Image view with a ring around its edge that fills clockwise from the top with the progress
 * (0-100).
 */
public class AroundCircleView extends AppCompatImageView {

    private Paint mTrackPaint;
    private Paint mProgressPaint;
    private RectF mRect = new RectF();
    private float mProgress;

    public AroundCircleView(Context context) {
        this(context, null);
    }

    public AroundCircleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AroundCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Stroke of 2 dp, for example 6 px at density 3; the progress paint copies this paint, so
        // both rings share the width.
        float stroke = 2 * getResources().getDisplayMetrics().density;
        mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTrackPaint.setStyle(Paint.Style.STROKE);
        mTrackPaint.setStrokeWidth(stroke);
        mTrackPaint.setColor(0xffdddddd);
        mProgressPaint = new Paint(mTrackPaint);
        mProgressPaint.setColor(0xffff5a5f);
    }

    /** Progress in percent, 0-100. */
    public void setProgress(float progress) {
        // Clamping keeps the sweep between 0 and 360 degrees: 150 becomes 100 and -5 becomes 0.
        mProgress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is centred on the arc's path, so the oval is inset by half a stroke to keep
        // it inside the view. For a 200x100 view with a 6 px stroke: size 100, left 53, top 3,
        // giving a 94 px square.
        float half = mTrackPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2 + half;
        float top = (getHeight() - size) / 2 + half;
        mRect.set(left, top, left + size - 2 * half, top + size - 2 * half);
        canvas.drawArc(mRect, 0, 360, false, mTrackPaint);
        // Starting at -90 degrees puts the start at the top; progress 25 sweeps 90 degrees
        // clockwise.
        canvas.drawArc(mRect, -90, 360 * mProgress / 100, false, mProgressPaint);
    }
}
