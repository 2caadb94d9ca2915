package com.bellatro.hd.adapter;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Item spacing in pixels: every item gets the left, top and right margins, and every item after
 * the first also gets the space before it (on the left side, the gap between items of a
 * horizontal list).
 */
public class HorizontalRecyclerItemMargin extends RecyclerView.ItemDecoration {

    private int left;
    private int top;
    private int right;
    private int space;

    public HorizontalRecyclerItemMargin(int left, int top, int right, int space) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.left = position > 0 ? left + space : left;
        outRect.top = top;
        outRect.right = right;
        outRect.bottom = 0;
    }
}
