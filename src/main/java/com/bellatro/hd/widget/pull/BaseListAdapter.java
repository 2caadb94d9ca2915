/*
 * Supplies a RecyclerView with rows built by a subclass from its own data count and view types,
 * and can add one extra row at the end that holds a centred spinner. Whether that footer row
 * exists depends on a single flag, and getItemCount, getItemViewType and isLoadMoreFooter all read
 * it. Subclass data positions therefore always run from 0 to getDataCount()-1, and the footer,
 * when shown, comes right after them. onLoadMoreStateChanged flips the flag and tells the
 * RecyclerView what changed.
 */
package com.bellatro.hd.widget.pull;

import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Adapter of a PullRecycler: getDataCount rows made by onCreateNormalViewHolder, plus a footer row
 * with a progress spinner while the next page loads.
 */
public abstract class BaseListAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * The footer's view type. A subclass's getItemDataType must never return 100, or
     * onCreateViewHolder would build a footer for a data row.
     */
    protected static final int VIEW_TYPE_LOAD_MORE_FOOTER = 100;

    private boolean isLoadMoreFooterShown;

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_LOAD_MORE_FOOTER) {
            return onCreateLoadMoreFooterViewHolder(parent);
        }
        return onCreateNormalViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.onBind(position);
    }

    @Override
    public int getItemCount() {
        // For example, 20 data rows with the footer shown gives 21 rows, with the footer at
        // position 20.
        return getDataCount() + (isLoadMoreFooterShown ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (isLoadMoreFooter(position)) {
            return VIEW_TYPE_LOAD_MORE_FOOTER;
        }
        return getItemDataType(position);
    }

    public boolean isLoadMoreFooter(int position) {
        // The footer can only ever be the last position, and only while the flag is set.
        return isLoadMoreFooterShown && position == getItemCount() - 1;
    }

    /**
     * A section header takes a whole line in a grid.
     */
    public boolean isSectionHeader(int position) {
        return false;
    }

    /**
     * Shows or hides the footer row.
     */
    public void onLoadMoreStateChanged(boolean isShown) {
        // Repeated calls with the same value are ignored. A second insert notice for the same
        // footer would make the RecyclerView's count disagree with getItemCount.
        if (isLoadMoreFooterShown == isShown) {
            return;
        }
        isLoadMoreFooterShown = isShown;
        if (isShown) {
            // The flag is already set at this point, so getItemCount()-1 is the new footer's own
            // position.
            notifyItemInserted(getItemCount() - 1);
        } else {
            // Hiding the footer refreshes every row rather than announcing a single removal;
            // getItemCount has already dropped the footer by this point.
            notifyDataSetChanged();
        }
    }

    /**
     * Built in code with no layout resource. The row matches its parent's width so the spinner
     * centres across the whole list.
     */
    protected BaseViewHolder onCreateLoadMoreFooterViewHolder(ViewGroup parent) {
        FrameLayout footer = new FrameLayout(parent.getContext());
        footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        ProgressBar progressBar = new ProgressBar(parent.getContext());
        footer.addView(progressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return new LoadMoreFooterViewHolder(footer);
    }

    protected abstract BaseViewHolder onCreateNormalViewHolder(ViewGroup parent, int viewType);

    protected abstract int getDataCount();

    protected abstract int getItemDataType(int position);

    private static class LoadMoreFooterViewHolder extends BaseViewHolder {

        LoadMoreFooterViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * The footer has nothing to bind and ignores clicks, even though BaseViewHolder gives
         * every row a click listener.
         */
        @Override
        public void onBind(int position) {
        }

        @Override
        public void onItemClick(View view, int position) {
        }
    }
}
