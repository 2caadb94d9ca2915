/*
 * Fills a list widget with one row per free-course bean, using R.layout.new_buyed_list for each
 * row. The first time a row is built, its child views are looked up and kept in a ViewHolder
 * stored as the row's tag, so a recycled row skips the lookups. For each position, getView reads
 * the bean and writes into the holder: the teacher name, the lesson count, the cover image, the
 * title, the intro, the view count, the progress and a video or audio icon. It then passes the row
 * and the course id to XgxUtils.preventRepeatedClick. That call casts the Context to Activity, so
 * the adapter must be built with an Activity.
 */
package com.bellatro.hd.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bellatro.hd.R;
import com.bellatro.hd.bean.BuyedClassBean;
import com.bellatro.hd.utils.XgxUtils;

import java.util.List;

public class FreeAdapter extends android.widget.BaseAdapter{

    private Context mContext;
    private List<BuyedClassBean.ContentBean.FreeCourseListBean> list;

    public FreeAdapter(Context mContext, List<BuyedClassBean.ContentBean.FreeCourseListBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows instead of failing.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position , View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflate and look up views only for a brand-new row; a recycled row already carries its
        // holder in its tag from the first pass.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.new_buyed_list, null);
            holder = new ViewHolder();
            holder.imgTeach = convertView.findViewById(R.id.img_teach);
            holder.classTitle = convertView.findViewById(R.id.tex_class_title);
            holder.texIntro = convertView.findViewById(R.id.tex_intro);
            holder.classTitle  = convertView.findViewById(R.id.tex_class_title);
            holder.seedPerson  = convertView.findViewById(R.id.tex_seed_person);
            holder.Percent  = convertView.findViewById(R.id.tex_percent);
            holder.imgVideo = convertView.findViewById(R.id.img_video);
            holder.imgListener = convertView.findViewById(R.id.img_listener);
            holder.teacherName = convertView.findViewById(R.id.teacher_name);
            holder.texJieNums = convertView.findViewById(R.id.tex_jie_nums);
            holder.daview = convertView.findViewById(R.id.daview);
            holder.deng = convertView.findViewById(R.id.deng);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // With exactly one teacher, the name view shows that name and deng is hidden. With more
        // than one, the name view is hidden and deng is shown instead. A null or empty list leaves
        // both views as the recycled row had them.
        List<BuyedClassBean.ContentBean.FreeCourseListBean.LectureTeacherListbean> lectureTeacherList = list.get(position).getLectureTeacherList();
        if (lectureTeacherList != null){
            if (lectureTeacherList.size() == 1) {
                holder.deng.setVisibility(View.GONE);
                holder.teacherName.setVisibility(View.VISIBLE);
                String name = lectureTeacherList.get(0).getName();
                holder.teacherName.setText(name);
            }else if (!lectureTeacherList.isEmpty()) {
                String name = lectureTeacherList.get(0).getName();
                holder.teacherName.setText(name);
                holder.deng.setVisibility(View.VISIBLE);
                holder.teacherName.setVisibility(View.GONE);
            }
        }
        int planPeriodNum = list.get(position).getPlanPeriodNum();
        // For example, a planPeriodNum of 12 is shown as "共12节".
        holder.texJieNums.setText("共"+planPeriodNum+"节");
        String surfacePlot = list.get(position).getSurfacePlot();
        String title = list.get(position).getTitle();
        String intro = list.get(position).getIntro();
        list.get(position).getId();
        int courseBrowsCount = list.get(position).getCourseBrowsCount();
        list.get(position).getCourseUserLikeCount();
        String progress = list.get(position).getProgress();
        int courseType = list.get(position).getCourseType();
        // CenterCrop runs before the 15-pixel rounding, so the corners are cut from the already
        // cropped image. The placeholder and the error image are the same mipmap.
        RoundedCorners roundedCorners = new RoundedCorners(15);
        RequestOptions options =
                new RequestOptions();
        options.transforms(new CenterCrop(), roundedCorners)
                .placeholder(R.mipmap.middle_xue).error(R.mipmap.middle_xue);
        Glide.with(mContext).load(surfacePlot).apply(options).transition(DrawableTransitionOptions.withCrossFade()).into(holder.imgTeach);;
        holder.classTitle.setText(title);
        holder.texIntro.setText(intro);
        holder.seedPerson.setText(courseBrowsCount+"人看过");
        // Only the exact string "0%" is replaced by the fixed not-yet-studied text; any other
        // progress value is shown as it comes.
        if ("0%".equals(progress)){
            holder.Percent.setText("还未学");
        }else {
            holder.Percent.setText(progress);
        }

        // A courseType of 1 shows the video icon and 2 shows the listen icon. Any other value
        // leaves both icons as the recycled row had them.
        if (courseType == 1){
            holder.imgVideo.setVisibility(View.VISIBLE);
            holder.imgListener.setVisibility(View.GONE);
        }else if (courseType == 2){
            holder.imgVideo.setVisibility(View.GONE);
            holder.imgListener.setVisibility(View.VISIBLE);
        }
        // This cast throws ClassCastException unless the adapter was built with an Activity.
        XgxUtils.preventRepeatedClick(convertView, (Activity) mContext, list.get(position).getId());

        return convertView;

    }


    /**
     * Each field is filled once, when the row is inflated, and reused every time the row is
     * recycled.
     */
    public static class ViewHolder {
        private ImageView imgTeach;
        private TextView classTitle;
        private TextView texIntro;
        private TextView seedPerson;
        private TextView Percent;
        private ImageView imgVideo;
        private ImageView imgListener;
        private TextView teacherName;
        private TextView texJieNums;
        private ImageView daview;
        private TextView deng;
    }
}
