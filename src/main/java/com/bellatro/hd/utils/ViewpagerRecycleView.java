/*
 * A RecyclerView that measures itself at its full content height instead of a bounded viewport.
 */
package com.bellatro.hd.utils;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class ViewpagerRecycleView extends RecyclerView {
    public ViewpagerRecycleView(Context context) {

        super(context);
    }

    public ViewpagerRecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewpagerRecycleView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // MeasureSpec keeps its mode in the top two bits, so shifting MAX_VALUE right by 2 gives
        // the largest size that fits; AT_MOST with it lets children decide the height.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, expandSpec);
    }
}
