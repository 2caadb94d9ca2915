/*
 * Shows each MergeDetail.ContentBean of the list as one row from item_only_string, with its title
 * as the text. A tap hands the whole bean to an optional ItemClickListener registered with
 * setOnItemClickListener. The list is read on every bind and count, so changes to it appear once
 * the adapter is notified, and a null list shows no rows.
 */
package com.bellatro.hd.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellatro.hd.R;
import com.bellatro.hd.bean.MergeDetail;

import java.util.List;

/**
 * The courses of one compilation order, each showing its title. A tap hands the row to the
 * listener, which opens the course.
 */
public class MergeDetailListAdapter extends RecyclerView.Adapter<MergeDetailListAdapter.ViewHolder> {

    private Activity activity;
    private Context context;
    private List<MergeDetail.ContentBean> list;
    private ItemClickListener mItemClickListener;

    public MergeDetailListAdapter(Activity activity, Context context, List<MergeDetail.ContentBean> list) {
        this.activity = activity;
        this.context = context;
        this.list = list;
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_only_string, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The bean captured here is what the click reports, so a recycled row always reports the
        // bean it currently shows.
        final MergeDetail.ContentBean data = list.get(position);
        holder.name.setText(data.getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a listener the tap is ignored; setting one later covers rows that are
                // already bound.
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(data);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows rather than a NullPointerException.
        return list == null ? 0 : list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name)
        TextView name;

        public ViewHolder(View view) {
            super(view);
            // Fills name through the generated MergeDetailListAdapter$ViewHolder_ViewBinding. The
            // Unbinder is not kept.
            ButterKnife.bind(this, view);
        }
    }

    public interface ItemClickListener {
        void onItemClick(MergeDetail.ContentBean data);
    }
}
