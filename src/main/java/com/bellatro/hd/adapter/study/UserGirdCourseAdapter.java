/*
 * Shows course entries in a RecyclerView with layout item_user_course1, each row holding a title,
 * intro text and a cover image. onBindViewHolder fills the three ButterKnife-bound views from the
 * SimpleCourseBean at the given position. It wires the row click to XgxUtils.JumpToLesstion with
 * that course's id and the Activity passed to the constructor.
 */
package com.bellatro.hd.adapter.study;

import android.app.Activity;
import android.content.Context;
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
import com.bellatro.hd.bean.study.SimpleCourseBean;
import com.bellatro.hd.ui.view.discussionavatarview.GlideUtil;
import com.bellatro.hd.utils.XgxUtils;

import java.util.List;

public class UserGirdCourseAdapter extends RecyclerView.Adapter<UserGirdCourseAdapter.ViewHolder> {

    private ItemClickListener mItemClickListener;
    private List<SimpleCourseBean> list;
    private Context context;
    /**
     * Kept apart from context because JumpToLesstion takes the Activity, while image loading uses
     * context.
     */
    private Activity activity;


    public UserGirdCourseAdapter(Activity activity, Context context, List<SimpleCourseBean> list) {
        this.list = list;
        this.context = context;
        this.activity = activity;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.item_user_course1, parent, false);
        return new ViewHolder(view);
    }


    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        final SimpleCourseBean data = list.get(position);

        holder.name.setText(data.getTitle());
        holder.describe.setText(data.getIntro());
        // The surfacePlot path is loaded into head by GlideUtil.loadCornerImage with a corner
        // value of 13.
        GlideUtil.loadCornerImage(context, holder.head, data.getSurfacePlot(), 13);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id is read at click time from the entry this row captured when it was bound.
                int courseId = data.getId();
                XgxUtils.JumpToLesstion(activity, courseId);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of failing.
        return list == null ? 0 : list.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.head)
        ImageView head;
        @BindView(R.id.describe)
        TextView describe;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface ItemClickListener {
        void onItemClick(SimpleCourseBean courseSectionBean);
    }
}
