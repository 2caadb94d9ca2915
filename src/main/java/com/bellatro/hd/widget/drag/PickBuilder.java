package com.bellatro.hd.widget.drag;

/**
 * Settings of a PickRecyclerView: pictures per row and the most pictures it holds.
 */
public class PickBuilder {

    private final int spanCount = 3;
    private final int maxCount = 9;

    public int getSpanCount() {
        return spanCount;
    }

    public int getMaxCount() {
        return maxCount;
    }
}
