/*
 * Lists topics in a BaseListAdapter; each row shows the topic name with a leading #, a follow
 * count and a follow icon. Tapping the icon only forwards the topic id and its preset flag to the
 * registered ItemClickListener. Row state is not changed here, so the icon changes only after the
 * caller updates the bean and refreshes the adapter.
 */
package com.bellatro.hd.adapter.study;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellatro.hd.R;
import com.bellatro.hd.adapter.BaseListAdapter;
import com.bellatro.hd.bean.study.TopicListBean;

public class PushTopicAdapter extends BaseListAdapter<TopicListBean.ContentBean> {
    private Context context;

    public PushTopicAdapter(Context mContext) {
        super(mContext);
        this.context = mContext;
    }

    public void setOnItemClickListener(ItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    private ItemClickListener mItemClickListener;

    @Override
    public void onBindView(int position, View convertView, final TopicListBean.ContentBean data) {
        TextView topicName = (TextView) findViewByVH(convertView, R.id.topic_name);
        TextView followNum = (TextView) findViewByVH(convertView, R.id.follow_num);
        ImageView followState = (ImageView) findViewByVH(convertView, R.id.follow_state);
        topicName.setText("#" + data.getTopicName());
        // The count comes from getPresetFollowNum and is shown as the number followed by a fixed
        // suffix.
        followNum.setText(data.getPresetFollowNum() + "人关注");
        // Status 1 picks follow_red and any other value picks follow_gray.
        if (data.getFollowStatus() == 1) {//已关注
            followState.setImageDrawable(context.getResources().getDrawable(R.mipmap.follow_red));
        } else {
            followState.setImageDrawable(context.getResources().getDrawable(R.mipmap.follow_gray));
        }

        followState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mItemClickListener != null) {
                    // isPreset is true only when presetStatus is exactly 1, and the id is passed
                    // as its decimal string.
                    mItemClickListener.onItemClick(String.valueOf(data.getId()), data.getPresetStatus() == 1);
                }
            }
        });
    }

    @Override
    public int getLayoutResource() {
        return R.layout.item_follow_topic;
    }

    public interface ItemClickListener {

        void onItemClick(String topicId, boolean isPreset);
    }
}
