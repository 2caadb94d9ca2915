/*
 * Lists ShortVideoBean entries in the same item_user_course layout as DialogCourseAdapter, so
 * video and course pickers share one row look. Each row shows the video name, the name of its
 * course and the background image with rounded left corners. Fields are read straight from the
 * bean's public fields. A tap sends the bean to an optional listener.
 */
package com.bellatro.hd.adapter.study;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellatro.hd.R;
import com.bellatro.hd.bean.ShortVideoBean;
import com.bellatro.hd.ui.view.discussionavatarview.GlideUtil;

import java.util.List;

/**
 * Short videos to attach to a post: cover, name and the course it belongs to. A tap hands the
 * video to the listener.
 */
public class DialogVideoAdapter extends RecyclerView.Adapter<DialogVideoAdapter.ViewHolder> {

    private List<ShortVideoBean> list;
    /**
     * Optional; while it is null, taps are ignored.
     */
    private ItemClickListener mItemClickListener;

    public DialogVideoAdapter(List<ShortVideoBean> list) {
        this.list = list;
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // This is the course row layout; here the describe view carries the course name, not a
        // teacher.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_course, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Final so the click handler can capture it; rebinding replaces the handler, so a recycled
        // row reports its new video.
        final ShortVideoBean data = list.get(position);
        holder.name.setText(data.name);
        // A null courseName is shown as empty text.
        holder.describe.setText(data.courseName == null ? "" : data.courseName);
        // backgroundUrl is passed as is; the corner value 13 matches the course dialog rows.
        GlideUtil.loadLeftCornerImage(holder.itemView.getContext(), holder.head, data.backgroundUrl, 13);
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
        // A null list counts as zero rows.
        return list == null ? 0 : list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.head)
        ImageView head;
        @BindView(R.id.describe)
        TextView describe;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface ItemClickListener {
        void onItemClick(ShortVideoBean data);
    }
}
