/*
 * Draws a bottom navigation bar through an offscreen layer whose paint carries a color filter.
 * When the stored "theme" int is 1, the bar and its children come out grayscale; otherwise they
 * are unchanged. Each constructor calls initColor, which fixes the filter once from the
 * preference. The draw and dispatchDraw methods then both wrap the superclass drawing in a
 * saveLayer/restore pair that uses the shared paint.
 */
package com.bellatro.hd.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.bellatro.hd.utils.SpUtils;

/**
 * Description : 底部导航栏 灰色主题
 */
public class GrayNavigation extends BottomNavigationBar {
    public GrayNavigation(Context context) {
        super(context);
        initColor(context);
    }

    public GrayNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
        initColor(context);
    }

    public GrayNavigation(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initColor(context);
    }

    public GrayNavigation(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initColor(context);
    }

    /**
     * Field initializers run right after super() and before the rest of each constructor body, so
     * this paint already exists when initColor sets its filter.
     */
    private Paint mPaint = new Paint();

    /**
     * 设置灰度颜色
     *
     * @param context
     */
    private void initColor(Context context) {
        // A fresh ColorMatrix is the identity, so for any theme value other than 1 the filter
        // leaves colors as they are.
        ColorMatrix cm = new ColorMatrix();
        if (SpUtils.getInt(context, "theme") == 1) {//设置灰色
            cm.setSaturation(0);//饱和度 0 为灰色
        }
        mPaint.setColorFilter(new ColorMatrixColorFilter(cm));
    }

    @Override
    public void draw(Canvas canvas) {
        // A null bounds argument makes the layer cover the whole canvas. On restore, the layer is
        // composited through mPaint, so everything super.draw painted, background included, passes
        // the filter.
        canvas.saveLayer(null, mPaint, Canvas.ALL_SAVE_FLAG);
        super.draw(canvas);
        canvas.restore();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // View.draw itself calls dispatchDraw, so children are filtered twice; with saturation 0 a
        // second pass leaves gray pixels gray.
        canvas.saveLayer(null, mPaint,Canvas.ALL_SAVE_FLAG);
        super.dispatchDraw(canvas);
        canvas.restore();
    }
}
