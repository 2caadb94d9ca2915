/*
 * Shows each MergeBean of the list as one row from item_only_string, labelled with its title. A
 * tap passes the bean to an optional listener registered with setOnItemClickListener.
 * MobileHejiListAdapter reuses all of this unchanged. The list is read directly each time, so a
 * null list shows no rows.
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
import com.bellatro.hd.bean.study.MergeBean;

import java.util.List;

/**
 * Rows of the compilation orders of the first kind, each showing its title. A tap hands the bean to the listener.
 */
public class MergeListAdapter extends RecyclerView.Adapter<MergeListAdapter.ViewHolder> {

    private Activity activity;
    private Context context;
    private List<MergeBean> list;
    private ItemClickListener mItemClickListener;

    public MergeListAdapter(Activity activity, Context context, List<MergeBean> list) {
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
        // The click reports the bean captured at this bind, so a recycled row reports the order it
        // now shows.
        final MergeBean data = list.get(position);
        holder.name.setText(data.getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps before any listener is set do nothing.
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(data);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return list == null ? 0 : list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name)
        TextView name;

        public ViewHolder(View view) {
            super(view);
            // Fills name through MergeListAdapter$ViewHolder_ViewBinding, which throws if the row
            // layout lacks R.id.name.
            ButterKnife.bind(this, view);
        }
    }

    public interface ItemClickListener {
        void onItemClick(MergeBean bean);
    }
}
