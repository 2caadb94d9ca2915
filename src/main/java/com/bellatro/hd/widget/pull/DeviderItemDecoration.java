/*
 * Leaves a gap under every child row as tall as the drawable's intrinsic height and paints the
 * drawable into that gap. The divider spans the list's width minus its left and right padding.
 * getItemOffsets and onDraw must use the same height so the painted divider exactly fills the
 * reserved space.
 */
package com.bellatro.hd.widget.pull;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws a divider drawable under each row of a vertical list.
 */
public class DeviderItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable mDivider;

    public DeviderItemDecoration(Context context, int dividerRes) {
        this(ContextCompat.getDrawable(context, dividerRes));
    }

    public DeviderItemDecoration(Drawable divider) {
        mDivider = divider;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        // Only the attached children are visited, so dividers are drawn under the visible rows,
        // the last row and any footer row included.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The divider starts below the row's bottom margin, inside the offset gap. For
            // example, a row bottom of 300 with an 8 px margin and a 2 px drawable paints from 308
            // to 310.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + mDivider.getIntrinsicHeight();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // This must match the height onDraw paints, or the divider would overlap the next row or
        // leave an empty strip.
        outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
    }
}
