/*
 * Acts as a vertical nested-scroll parent that takes a child's scroll for itself before the child
 * sees it. With positive dy it scrolls itself until it reaches the bottom of its own range. With
 * negative dy it scrolls only once the child can no longer scroll toward its top. Flings follow
 * the same rule and are kept here until this view reaches its bottom. resetHeight sizes the nested
 * content to this view's height minus the header's height after the next global layout.
 */
package com.bellatro.hd.widget;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * 粘性头
 */

public class StickHeadScrollView extends NestedScrollView {

    public StickHeadScrollView(Context context) {
        super(context);
    }

    public StickHeadScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickHeadScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        // Ancestors get the first chance through dispatchNestedPreScroll, and this view applies
        // its own rules only when none of them consumed anything.
        if (!dispatchNestedPreScroll(dx, dy, consumed, null)) {
            // The scroll range is the child's height minus this view's height; for example, a
            // child of 1500 in a view of 1000 lets positive dy be taken here until scrollY reaches
            // 500.
            boolean hiddenTop = dy > 0 && getScrollY() < getChildAt(0).getHeight() - getHeight();
            // Negative dy comes here only after the target reports it cannot scroll further up, so
            // the inner content returns to its start first.
            boolean showTop = dy < 0 && getScrollY() > 0 && !ViewCompat.canScrollVertically(target, -1);
            if (hiddenTop || showTop) {
                scrollBy(0, dy);
                // Marking the whole dy as consumed leaves the child nothing to scroll for this
                // step.
                consumed[1] = dy;
            }
        }

    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        // Below the maximum scroll, the whole fling runs here and returning true stops the child
        // from flinging; at or past the maximum, the child flings instead.
        if (!(getScrollY() >= getChildAt(0).getHeight() - getHeight())) {
            fling((int) velocityY);
            return true;
        }
        return false;
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int axes) {
        // Only vertical nested scrolls are accepted, so horizontal ones never reach the callbacks
        // above.
        return (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    public void resetHeight(final View headView, final View nestedContent) {
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener at once makes the resize run once per resetHeight call
                // instead of on every later layout pass.
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int height = getHeight();
                ViewGroup.LayoutParams params = nestedContent.getLayoutParams();
                // For example, a view height of 1000 with a header of 200 gives the nested content
                // a height of 800.
                params.height = height - headView.getHeight();
                nestedContent.requestLayout();
            }
        });
    }
}
