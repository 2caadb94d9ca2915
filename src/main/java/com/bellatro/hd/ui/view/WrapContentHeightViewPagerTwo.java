/*
 * Picks the page whose left edge matches the current scroll, measures only that page with
 * unlimited height and sets the pager's height exactly to it. Selecting a page requests a new
 * layout, so the height follows the page being shown.
 */
package com.bellatro.hd.ui.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * ViewPager whose height wraps the page being shown, measured again whenever another page is
 * selected.
 */
public class WrapContentHeightViewPagerTwo extends ViewPager {

    public WrapContentHeightViewPagerTwo(Context context) {
        this(context, null);
    }

    public WrapContentHeightViewPagerTwo(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                requestLayout();
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View current = null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            // Decor children, such as tab strips, are not pages, so they are skipped.
            if (lp.isDecor) {
                continue;
            }
            // The first page is kept as a fallback. A later child replaces it when its left edge
            // equals scroll X and it has been laid out (&& binds before ||). Example: at scroll
            // 720 with pages 720 wide, the child at left 720 is chosen.
            if (current == null || child.getLeft() - getScrollX() == 0 && child.getWidth() > 0) {
                current = child;
            }
        }
        if (current != null) {
            current.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            // If the chosen page measures 0 high, the incoming spec is kept.
            if (current.getMeasuredHeight() > 0) {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(current.getMeasuredHeight(), MeasureSpec.EXACTLY);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
