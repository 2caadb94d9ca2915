/*
 * Shows the replies of one comment as rows of the replier's name and the reply text;
 * RecyclerViewAdapter creates one for each comment it binds and passes in that comment's reply
 * list.
 */
package com.bellatro.hd.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellatro.hd.R;
import com.bellatro.hd.bean.CommentListBean;

import java.util.List;

public class ReplyAdapter extends RecyclerView.Adapter<ReplyAdapter.ViewHolder>{
    private List<CommentListBean.ContentBean.ListBean.CommentRepliesListBean> commentRepliesList;

    /**
     * The list is stored as given and may be null.
     */
    public ReplyAdapter(List<CommentListBean.ContentBean.ListBean.CommentRepliesListBean> commentRepliesList) {
        this.commentRepliesList = commentRepliesList;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reply, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            String replyName = commentRepliesList.get(position).getReplyName();
            String content = commentRepliesList.get(position).getContent();
            //设置数据
            holder.replyer.setText(replyName+"：");
            holder.replyContent.setText(content);





        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder is never called and never reads the
        // list.
        return commentRepliesList==null?0:commentRepliesList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.replyer)
        TextView replyer;
        @BindView(R.id.reply_content)
        TextView replyContent;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
