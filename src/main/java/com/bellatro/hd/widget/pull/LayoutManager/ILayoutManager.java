package com.bellatro.hd.widget.pull.LayoutManager;

import android.support.v7.widget.RecyclerView;

import com.bellatro.hd.widget.pull.BaseListAdapter;

/**
 * Layout manager of a PullRecycler: the RecyclerView's layout manager, the last visible position (to
 * know when to load the next page) and the adapter it lays out.
 */
public interface ILayoutManager {

    RecyclerView.LayoutManager getLayoutManager();

    int findLastVisiblePosition();

    void setUpAdapter(BaseListAdapter adapter);
}
