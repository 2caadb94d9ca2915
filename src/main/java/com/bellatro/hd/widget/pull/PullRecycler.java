package com.bellatro.hd.widget.pull;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bellatro.hd.widget.pull.LayoutManager.ILayoutManager;

/**
 * A RecyclerView with pull to refresh and load more. Pulling down, or setRefreshing(), asks the
 * listener for ACTION_PULL_TO_REFRESH; scrolling to the last row while load more is enabled asks it
 * for ACTION_LOAD_MORE_REFRESH (a spinner row shows meanwhile). The listener ends either with
 * onRefreshcompleted().
 */
public class PullRecycler extends FrameLayout implements SwipeRefreshLayout.OnRefreshListener {

    public static final int ACTION_PULL_TO_REFRESH = 0;
    public static final int ACTION_LOAD_MORE_REFRESH = 1;
    public static final int ACTION_IDLE = 2;

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView mRecyclerView;
    private ILayoutManager mLayoutManager;
    private BaseListAdapter adapter;
    private OnRecyclerRefreshListener listener;
    private int mCurrentState = ACTION_IDLE;
    private boolean isLoadMoreEnabled = false;

    public PullRecycler(Context context) {
        super(context);
        setUpView();
    }

    public PullRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUpView();
    }

    public PullRecycler(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setUpView();
    }

    private void setUpView() {
        mSwipeRefreshLayout = new SwipeRefreshLayout(getContext());
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mRecyclerView = new RecyclerView(getContext());
        mSwipeRefreshLayout.addView(mRecyclerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        addView(mSwipeRefreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (mCurrentState == ACTION_IDLE && isLoadMoreEnabled && checkIfNeedLoadMore()) {
                    mCurrentState = ACTION_LOAD_MORE_REFRESH;
                    mSwipeRefreshLayout.setEnabled(false);
                    // Posted: the adapter may not change inside a scroll or layout pass.
                    mRecyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            adapter.onLoadMoreStateChanged(true);
                            if (listener != null) {
                                listener.onRefresh(ACTION_LOAD_MORE_REFRESH);
                            }
                        }
                    });
                }
            }
        });
    }

    private boolean checkIfNeedLoadMore() {
        if (mLayoutManager == null || adapter == null) {
            return false;
        }
        int itemCount = adapter.getItemCount();
        return itemCount > 0 && mLayoutManager.findLastVisiblePosition() >= itemCount - 1;
    }

    public void setOnRecyclerRefreshListener(OnRecyclerRefreshListener listener) {
        this.listener = listener;
    }

    public void setLayoutManager(ILayoutManager manager) {
        this.mLayoutManager = manager;
        mRecyclerView.setLayoutManager(manager.getLayoutManager());
        if (adapter != null) {
            manager.setUpAdapter(adapter);
        }
    }

    public void setAdapter(BaseListAdapter adapter) {
        this.adapter = adapter;
        mRecyclerView.setAdapter(adapter);
        if (mLayoutManager != null) {
            mLayoutManager.setUpAdapter(adapter);
        }
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        mRecyclerView.addItemDecoration(decoration);
    }

    public void enableLoadMore(boolean enable) {
        isLoadMoreEnabled = enable;
    }

    /**
     * Shows the refresh spinner and asks the listener for a refresh, unless a page load is in
     * progress. Posted, so it may be called before the listener and adapter are set.
     */
    public void setRefreshing() {
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                if (mCurrentState == ACTION_LOAD_MORE_REFRESH) {
                    return;
                }
                mSwipeRefreshLayout.setRefreshing(true);
                onRefresh();
            }
        });
    }

    @Override
    public void onRefresh() {
        mCurrentState = ACTION_PULL_TO_REFRESH;
        if (listener != null) {
            listener.onRefresh(ACTION_PULL_TO_REFRESH);
        }
    }

    /**
     * Ends the refresh or the page load in progress.
     */
    public void onRefreshcompleted() {
        if (mCurrentState == ACTION_PULL_TO_REFRESH) {
            mSwipeRefreshLayout.setRefreshing(false);
        } else if (mCurrentState == ACTION_LOAD_MORE_REFRESH) {
            adapter.onLoadMoreStateChanged(false);
            mSwipeRefreshLayout.setEnabled(true);
        }
        mCurrentState = ACTION_IDLE;
    }

    public interface OnRecyclerRefreshListener {
        /**
         * @param action ACTION_PULL_TO_REFRESH (0) for the first page, ACTION_LOAD_MORE_REFRESH (1)
         *               for the next one
         */
        void onRefresh(int action);
    }
}
