/*
 * Shows TopicListBean topics as item_recycle_topic rows with "#name" and a follower count. Unlike
 * the dialog adapters it takes no listener. A tap starts TopicDetailActivity itself from the
 * stored Activity and passes the topic id in the "data" extra.
 */
package com.bellatro.hd.adapter.study;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellatro.hd.R;
import com.bellatro.hd.bean.study.TopicListBean;
import com.bellatro.hd.ui.activity.study.TopicDetailActivity;

import java.util.List;

/**
 * The hot-topic grid of the study circle: "#name" and its follower count. A tap opens the topic.
 */
public class RecycleTopicAdapter extends RecyclerView.Adapter<RecycleTopicAdapter.ViewHolder> {

    /**
     * Needed to start TopicDetailActivity from a click, and kept for as long as the adapter lives.
     */
    private Activity activity;
    private List<TopicListBean.ContentBean> list;

    public RecycleTopicAdapter(Activity activity, List<TopicListBean.ContentBean> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycle_topic, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final TopicListBean.ContentBean data = list.get(position);
        // Only a leading # is added here, unlike the #name# form of DialogTopicAdapter.
        holder.topicName.setText("#" + data.getTopicName());
        // The preset follow number is concatenated before the suffix; for example, 120 gives
        // "120人关注".
        holder.followNum.setText(data.getPresetFollowNum() + "人关注");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, TopicDetailActivity.class);
                // The receiving activity reads the topic id under the key "data", so changing the
                // key here needs the same change there.
                intent.putExtra("data", data.getId());
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return list == null ? 0 : list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.topic_name)
        TextView topicName;
        @BindView(R.id.follow_num)
        TextView followNum;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
