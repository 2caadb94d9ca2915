/*
 * Lays out a PullRecycler's rows as a vertical list. Every row already takes the full width, so
 * setUpAdapter has nothing to set.
 */
package com.bellatro.hd.widget.pull.LayoutManager;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.bellatro.hd.widget.pull.BaseListAdapter;

/**
 * Vertical list for a PullRecycler.
 */
public class CustomLinearLayoutManager extends LinearLayoutManager implements ILayoutManager {

    public CustomLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return this;
    }

    @Override
    public int findLastVisiblePosition() {
        // Counts partly visible rows too. PullRecycler starts loading the next page once this
        // reaches the last row.
        return findLastVisibleItemPosition();
    }

    @Override
    public void setUpAdapter(BaseListAdapter adapter) {
    }
}
