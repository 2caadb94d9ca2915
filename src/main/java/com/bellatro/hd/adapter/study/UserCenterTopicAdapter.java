/*
 * Lists topic entries in a RecyclerView using layout item_my_topic, with four TextViews bound by
 * ButterKnife in ViewHolder. onBindViewHolder writes the topic name with a leading #, the
 * participant count followed by a fixed suffix, the description and a status label. It attaches
 * the row click only when a listener was already set at bind time.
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

public class UserCenterTopicAdapter extends RecyclerView.Adapter<UserCenterTopicAdapter.ViewHolder> {

    private ItemClickListener mItemClickListener;
    private List<TopicDetailBean.ContentBean> list;


    public UserCenterTopicAdapter(List<TopicDetailBean.ContentBean> list) {
        this.list = list;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_topic, parent, false);
        return new ViewHolder(view);
    }


    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        final TopicDetailBean.ContentBean data = list.get(position);

        // A topic named news is shown as #news.
        holder.title.setText("#" + data.getTopicName());

        holder.join.setText(data.getPresetPartakeNum() + "人参与");

        holder.content.setText(data.getTopicDesc());

        // Status 1 hides the state label, and statuses 2, 3 and 4 make it visible with one fixed
        // text each.
        if (data.getStatus() != 1) {
            holder.state.setVisibility(View.VISIBLE);
            if (data.getStatus() == 4) {
                holder.state.setText("审批拒绝");
            } else if (data.getStatus() == 3) {
                holder.state.setText("审批中");
            } else if (data.getStatus() == 2) {
                holder.state.setText("已下线");
            }
        } else {
            holder.state.setVisibility(View.GONE);
        }

        // The listener is checked at bind time, so a listener set after rows are bound reaches
        // only rows bound later. data is final, so each click hands over the entry of the row it
        // was bound to.
        if (mItemClickListener != null)
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mItemClickListener.onItemClick(data);
                }
            });
    }


    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of throwing.
        return list == null ? 0 : list.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.join)
        TextView join;
        @BindView(R.id.content)
        TextView content;
        @BindView(R.id.state)
        TextView state;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface ItemClickListener {
        void onItemClick(TopicDetailBean.ContentBean courseSectionBean);
    }
}
