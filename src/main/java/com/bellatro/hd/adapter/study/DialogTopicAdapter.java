/*
 * Lists TopicDetailBean.ContentBean topics as single text rows, each name wrapped in # marks. The
 * list is stored by reference and read at bind and count time. A tap hands the tapped topic bean
 * to an optional listener, which decides what to do with it.
 */
package com.bellatro.hd.adapter.study;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellatro.hd.R;
import com.bellatro.hd.bean.study.TopicDetailBean;

import java.util.List;

/**
 * Topics to post under, each shown as "#name#". A tap hands the topic to the listener.
 */
public class DialogTopicAdapter extends RecyclerView.Adapter<DialogTopicAdapter.ViewHolder> {

    private List<TopicDetailBean.ContentBean> list;
    /**
     * Optional; without it, rows still display but taps have no effect.
     */
    private ItemClickListener mItemClickListener;

    public DialogTopicAdapter(List<TopicDetailBean.ContentBean> list) {
        this.list = list;
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // item_only_string must contain the name view that the holder binds; no other view is
        // used.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_only_string, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Final so the anonymous click handler can capture it; each rebind replaces the handler
        // with one bound to the new topic.
        final TopicDetailBean.ContentBean data = list.get(position);
        // Plain string concatenation, so a null topic name shows as "#null#", not as an empty
        // label.
        holder.name.setText("#" + data.getTopicName() + "#");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(data);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Treats a null list as empty.
        return list == null ? 0 : list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name)
        TextView name;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface ItemClickListener {
        void onItemClick(TopicDetailBean.ContentBean data);
    }
}
