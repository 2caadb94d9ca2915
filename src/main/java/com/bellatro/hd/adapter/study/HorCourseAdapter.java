/*
 * Renders a RecyclerView list of SimpleCourseBean rows, each showing a title, an intro and a cover
 * image. Each row is inflated from item_user_course and its views are filled in onBindViewHolder.
 * Tapping a row opens the course through XgxUtils.JumpToLesstion, using the activity passed to the
 * constructor.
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

public class HorCourseAdapter extends RecyclerView.Adapter<HorCourseAdapter.ViewHolder> {
    private List<SimpleCourseBean> list;
    private Context context;
    private Activity activity;

    /**
     * The list is kept by reference, not copied, so changes the caller makes show only after the
     * adapter is notified.
     */
    public HorCourseAdapter(Activity activity, Context context, List<SimpleCourseBean> list) {
        this.list = list;
        this.context = context;
        this.activity = activity;
    }

    @Override
    public HorCourseAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_course, parent, false);
        HorCourseAdapter.ViewHolder holder = new HorCourseAdapter.ViewHolder(view);

        return holder;
    }


    public void setOnItemClickListener(ItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    private ItemClickListener mItemClickListener;

    @Override
    public void onBindViewHolder(@NonNull HorCourseAdapter.ViewHolder holder, int position) {
        final SimpleCourseBean data = list.get(position);

        holder.name.setText(data.getCourseTitle());
        holder.describe.setText(data.getIntro());
        // Loads the surface plot image into head through GlideUtil with a corner radius of 13.0.
        GlideUtil.loadCornerImage(context, holder.head, data.getSurfacePlot(), 13.0F);
        // The bean is captured as final on each bind, so a recycled holder gets a fresh listener
        // that points at its new course.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int courseId = data.getCourseId();
                XgxUtils.JumpToLesstion(activity, courseId);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows rather than an exception.
        return list == null ? 0 : list.size();
    }

    /**
     * The holder's fields are filled by ButterKnife.bind, which uses
     * HorCourseAdapter$ViewHolder_ViewBinding.
     */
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
        void onItemClick(SimpleCourseBean course);
    }
}
