/*
 * Always reports one item, inflating index_rmht for it with the parent's layout params. Binding is
 * empty, so the row shows only what the layout itself holds.
 */
package com.bellatro.hd.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bellatro.hd.R;
import com.bellatro.hd.utils.MyGridView;

/**
 * The popular-listening (热门好听) section on its own: one fixed row, the same section that
 * SrFreeAdapter shows first. No data is bound to it.
 */
public class RmhtAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private LayoutInflater mLayoutInflater;

    public RmhtAdapter(Context context) {
        this.mContext = context;
        // The inflater is created once from the constructor's context and reused for every row it
        // creates.
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new IndexRmhtViewHolder(mLayoutInflater.inflate(R.layout.index_rmht, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        // The count is fixed at 1, so the row appears even with no data.
        return 1;
    }

    /**
     * 热门好听
     */
    class IndexRmhtViewHolder extends RecyclerView.ViewHolder {

        private MyGridView mSubjectRecycler;

        public IndexRmhtViewHolder(View view) {
            super(view);
            // The view with id re_zxsx is cast to MyGridView, so in index_rmht it must be that
            // type or creating the holder throws.
            mSubjectRecycler = (MyGridView) view.findViewById(R.id.re_zxsx);
        }
    }
}
