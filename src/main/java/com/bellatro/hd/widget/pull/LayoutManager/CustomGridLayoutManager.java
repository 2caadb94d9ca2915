/*
 * Lays out a PullRecycler's rows in a grid. Once setUpAdapter has run, each position takes one
 * column, except the adapter's footer and section headers, which take all getSpanCount() columns
 * and so fill a whole line.
 */
package com.bellatro.hd.widget.pull.LayoutManager;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.bellatro.hd.widget.pull.BaseListAdapter;

/**
 * Grid of spanCount columns for a PullRecycler; the footer row and section headers take a whole
 * line.
 */
public class CustomGridLayoutManager extends GridLayoutManager implements ILayoutManager {

    public CustomGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return this;
    }

    @Override
    public int findLastVisiblePosition() {
        // PullRecycler compares this position with the last adapter position to decide when to
        // load the next page.
        return findLastVisibleItemPosition();
    }

    @Override
    public void setUpAdapter(final BaseListAdapter adapter) {
        // The lookup keeps the adapter it was given. PullRecycler calls setUpAdapter again
        // whenever the adapter or layout manager is replaced, which swaps in a new lookup.
        setSpanSizeLookup(new SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (adapter.isLoadMoreFooter(position) || adapter.isSectionHeader(position)) {
                    // With spanCount 3, the footer takes 3 spans, so it sits alone on its own
                    // line.
                    return getSpanCount();
                }
                return 1;
            }
        });
    }
}
