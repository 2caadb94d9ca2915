/*
 * Makes a RelativeLayout and all its descendants draw through a grayscale color filter when the
 * stored "theme" int is 1; otherwise an identity matrix leaves colors unchanged. The filter is
 * fixed once in the constructor. The draw and dispatchDraw methods each composite their output
 * through a full-canvas offscreen layer using that paint.
 */
package com.bellatro.hd.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.bellatro.hd.utils.SpUtils;

/**
 * Description : 全局灰色设置
 */
public class GrayRelativeLayout extends RelativeLayout {
    public GrayRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        ColorMatrix cm = new ColorMatrix();
        if (SpUtils.getInt(context, "theme") == 1) {//设置灰色
            cm.setSaturation(0);//饱和度 0 为灰色
        }
        mPaint.setColorFilter(new ColorMatrixColorFilter(cm));
    }

    /**
     * Field initializers execute right after super(), so the constructor can set this filter even
     * though the declaration comes later.
     */
    private Paint mPaint = new Paint();

    @Override
    public void draw(Canvas canvas) {
        canvas.saveLayer(null, mPaint, Canvas.ALL_SAVE_FLAG);
        super.draw(canvas);
        canvas.restore();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        canvas.saveLayer(null, mPaint,Canvas.ALL_SAVE_FLAG);
        super.dispatchDraw(canvas);
        canvas.restore();
    }
}
