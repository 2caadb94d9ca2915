/*
 * Lists CoursesBean entries from the study home data in item_user_course rows: the title, an
 * author label with the first lecturing teacher, and a cover with rounded left corners. The list
 * is read directly on every bind and count, so the caller must notify the adapter after changing
 * it. A tap passes the whole course bean to an optional listener.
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
import com.bellatro.hd.bean.study.StudyHomeJhBean;
import com.bellatro.hd.ui.view.discussionavatarview.GlideUtil;

import java.util.List;

/**
 * Courses to attach to a post: cover, title and first teacher. A tap hands the course to the
 * listener.
 */
public class DialogCourseAdapter extends RecyclerView.Adapter<DialogCourseAdapter.ViewHolder> {

    private List<StudyHomeJhBean.ContentBean.RecommendListBean.CoursesBean> list;
    /**
     * Optional; while it is null, a tap does nothing.
     */
    private ItemClickListener mItemClickListener;

    public DialogCourseAdapter(List<StudyHomeJhBean.ContentBean.RecommendListBean.CoursesBean> list) {
        this.list = list;
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_course, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Declared final so the click handler can capture it. Rebinding replaces the handler, so a
        // recycled row reports its new course.
        final StudyHomeJhBean.ContentBean.RecommendListBean.CoursesBean data = list.get(position);
        holder.name.setText(data.getTitle());
        // Only the first teacher is shown. For example, teachers A and B give the author label
        // followed by A. A null or empty teacher list sets the text to "", which also clears a
        // name left over from the holder's previous course.
        if (data.getLectureTeacherList() != null && data.getLectureTeacherList().size() > 0) {
            holder.describe.setText("作者：" + data.getLectureTeacherList().get(0).getName());
        } else {
            holder.describe.setText("");
        }
        // Uses the row's own context, so the adapter needs no Activity. The same 13 value is
        // passed in DialogVideoAdapter, so both kinds of row match.
        GlideUtil.loadLeftCornerImage(holder.itemView.getContext(), holder.head, data.getSurfacePlot(), 13);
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
        // A null list yields zero rows instead of an exception.
        return list == null ? 0 : list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.head)
        ImageView head;
        @BindView(R.id.describe)
        TextView describe;

        /**
         * The bound fields are usable only after ButterKnife.bind returns.
         */
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface ItemClickListener {
        void onItemClick(StudyHomeJhBean.ContentBean.RecommendListBean.CoursesBean data);
    }
}
