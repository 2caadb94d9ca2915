/*
 * Draws everything inside this frame layout in grayscale. The constructor builds a paint whose
 * color matrix has saturation 0. Both draw and dispatchDraw render into an offscreen layer made
 * with that paint, so the background and the children lose their color when the layer is restored.
 */
package com.bellatro.hd.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class GrayFrameLayout extends FrameLayout {

	private Paint mPaint = new Paint();

	public GrayFrameLayout(Context context, AttributeSet attrs) {
		super(context, attrs);

		ColorMatrix cm = new ColorMatrix();
		cm.setSaturation(0);
		mPaint.setColorFilter(new ColorMatrixColorFilter(cm));
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		// A null bounds rectangle makes the layer cover the whole canvas, so no part of a child
		// escapes the filter.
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
