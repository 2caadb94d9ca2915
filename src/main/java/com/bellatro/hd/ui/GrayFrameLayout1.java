/*
 * Uses the same layered drawing as GrayFrameLayout, but with a saturation of 1. That is the
 * identity color matrix, so children and background pass through an extra offscreen layer with
 * their colors unchanged.
 */
package com.bellatro.hd.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class GrayFrameLayout1 extends FrameLayout {

    private Paint mPaint = new Paint();

    public GrayFrameLayout1(Context context, AttributeSet attrs) {
        super(context, attrs);

        ColorMatrix cm = new ColorMatrix();
        // Saturation 1 keeps every color as it is, while 0 would make the content gray. Any value
        // between the two fades color only partly.
        cm.setSaturation(1);
        mPaint.setColorFilter(new ColorMatrixColorFilter(cm));
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The layer is set up on every draw even though the filter changes nothing. It costs an
        // offscreen pass each frame.
        canvas.saveLayer(null, mPaint, Canvas.ALL_SAVE_FLAG);
        super.dispatchDraw(canvas);
        canvas.restore();
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.saveLayer(null, mPaint, Canvas.ALL_SAVE_FLAG);
        super.draw(canvas);
        canvas.restore();
    }

}
