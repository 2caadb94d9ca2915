/*
 * Supplies RecyclerView rows for a list of courses, each inflated from item_srgridview11. Binding
 * fills the cover image, the title, a first-teacher name with an extra marker when there are
 * several teachers, a video or listen icon picked from courseType, the lesson count, a learner
 * count and either a VIP label or a price. Tap handling is not set here but handed to
 * XgxUtils.preventRepeatedClick3 with the item's type and targetId.
 */
package com.bellatro.hd.adapter.homeAdapter;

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
import com.bellatro.hd.bean.NewModelBean;
import com.bellatro.hd.bean.study.SimpleCourseBean;
import com.bellatro.hd.ui.view.discussionavatarview.GlideUtil;
import com.bellatro.hd.utils.XgxUtils;

import java.util.List;

/**
 * 首页 听培训课列表结构
 */
public class SrZxsxStyleOneAdapter extends RecyclerView.Adapter<SrZxsxStyleOneAdapter.ViewHolder> {

    private List<NewModelBean> list;
    private SrZxsxStyleOneAdapter.ItemClickListener mItemClickListener;
    private Context mContext;
    private Activity activity;

    public SrZxsxStyleOneAdapter(Activity activity, Context mContext, List<NewModelBean> newDataList) {
        this.list = newDataList;
        this.mContext = mContext;
        this.activity = activity;
    }

    @NonNull
    @Override
    public SrZxsxStyleOneAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_srgridview11, parent, false);
        return new SrZxsxStyleOneAdapter.ViewHolder(view);
    }

    public void setOnItemClickListener(SrZxsxStyleOneAdapter.ItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull SrZxsxStyleOneAdapter.ViewHolder holder, int position) {
        // With more than one teacher, only the first name is shown and the deng marker appears.
        // With exactly one, the marker is hidden. A null or empty list clears the name and hides
        // the marker.
        List<NewModelBean.LectureTeacherListbean> lectureTeacherList = list.get(position).getLectureTeacherList();
        // Both views are reset before the checks because holders are recycled; without this, a
        // course with no teachers would keep the previous row's name and marker.
        holder.teacher_name.setText("");
        holder.deng.setVisibility(View.GONE);


        if (lectureTeacherList != null) {
            if ( lectureTeacherList.size() > 1) {
                String name = lectureTeacherList.get(0).getName();
                holder.deng.setVisibility(View.VISIBLE);
                holder.teacher_name.setText(name);
            } else if (lectureTeacherList.size() == 1) {
                String name = lectureTeacherList.get(0).getName();
                holder.teacher_name.setText(name);
                holder.deng.setVisibility(View.GONE);
            }
        }



        String imgUrl = list.get(position).imgUrl;
        String title = list.get(position).title;

        GlideUtil.loadTopCorner(mContext, holder.imgPerson, imgUrl, 13);
        int courseType = list.get(position).courseType;
        // A courseType of 1 shows the video icon and 2 the listen icon; any other value leaves
        // both icons as the recycled holder last had them.
        if (1 == courseType) {
            holder.img_listener.setVisibility(View.GONE);
            holder.img_video.setVisibility(View.VISIBLE);
        } else if (2 == courseType) {
            holder.img_listener.setVisibility(View.VISIBLE);
            holder.img_video.setVisibility(View.GONE);
        }
        int planPeriodNum = list.get(position).planPeriodNum;
        int courseBrowsCount = list.get(position).courseBrowsCount;
        double courseSellingPrice = list.get(position).courseSellingPrice;
        String s = XgxUtils.numToWan(courseBrowsCount);
        String doubleString = XgxUtils.getDoubleString(courseSellingPrice);
        holder.index_lesson_title.setText(title);
        // The lesson count gets a 讲 suffix, so a planPeriodNum of 12 reads 12讲.
        holder.tex_jie_nums.setText(planPeriodNum + "讲");
        // tex_price holds the browse count formatted by numToWan plus 人学习, not the price.
        holder.tex_price.setText(s + "人学习");
        // An isVip of 1 puts VIP in tex_see in place of the price; any other value shows the
        // selling price formatted by getDoubleString with a 币 suffix.
        if (1 == list.get(position).isVip) {
            holder.tex_see.setText("VIP");
        } else {
            holder.tex_see.setText(doubleString + "币");
        }
        NewModelBean newModelBean = list.get(position);

        // Called on every bind, passing the Activity, so the recycled item view is handed the
        // current item's type and targetId.
        XgxUtils.preventRepeatedClick3(newModelBean.type,newModelBean.targetId, holder.itemView, activity);

    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_person)
        ImageView imgPerson;
        @BindView(R.id.img_listener)
        ImageView img_listener;
        @BindView(R.id.img_video)
        ImageView img_video;
        @BindView(R.id.index_lesson_title)
        TextView index_lesson_title;
        @BindView(R.id.tex_jie_nums)
        TextView tex_jie_nums;
        @BindView(R.id.tex_see)
        TextView tex_see;
        @BindView(R.id.tex_price)
        TextView tex_price;
        @BindView(R.id.teacher_name)
        TextView teacher_name;
        @BindView(R.id.deng)
        TextView deng;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows rather than throwing.
        return list == null ? 0 : list.size();

    }

    public interface ItemClickListener {
        void onItemClick(SimpleCourseBean course);
    }
}
