/*
 * Feeds a list widget with purchased courses, one row per PurchasedCourseListBean. getView
 * inflates new_buyed_list only when no recycled row is passed in, caches its child views in a
 * ViewHolder kept as the view's tag, and otherwise takes that holder back from the tag. It then
 * writes teacher name, lesson count, cover, title, intro, view count, progress, media icons and a
 * badge from the record at the position. Finally it passes the row and the course id to
 * XgxUtils.preventRepeatedClick, which needs mContext to be an Activity.
 */
package com.bellatro.hd.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bellatro.hd.R;
import com.bellatro.hd.bean.BuyedClassBean;
import com.bellatro.hd.utils.XgxUtils;

import java.util.List;

public class BuyedAdapter extends BaseAdapter {
    private Context mContext;
    private List<BuyedClassBean.ContentBean.PurchasedCourseListBean> list;

    public BuyedAdapter(Context mContext, List<BuyedClassBean.ContentBean.PurchasedCourseListBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows, so getView is never asked for a position.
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
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder mHolder = null;

        // A null convertView means there is no row to recycle; the new row stores its holder in
        // the tag so later calls skip the findViewById lookups.
        if (convertView == null) {

            // With a null parent, the root layout attributes in the XML are not applied to the
            // inflated row.
            View view = View.inflate(mContext, R.layout.new_buyed_list, null);

            mHolder = new ViewHolder();
            mHolder.imgTeach = (ImageView) view.findViewById(R.id.img_teach);
            mHolder.classTitle = (TextView) view.findViewById(R.id.tex_class_title);
            mHolder.texIntro = (TextView) view.findViewById(R.id.tex_intro);
            mHolder.seedPerson = (TextView) view.findViewById(R.id.tex_seed_person);
            mHolder.Percent = (TextView) view.findViewById(R.id.tex_percent);
            mHolder.imgVideo = (ImageView) view.findViewById(R.id.img_video);
            mHolder.imgListener = (ImageView) view.findViewById(R.id.img_listener);
            mHolder.imgXet = (ImageView) view.findViewById(R.id.img_xet);
            mHolder.teacherName = (TextView) view.findViewById(R.id.teacher_name);
            mHolder.texJieNums = (TextView) view.findViewById(R.id.tex_jie_nums);
            mHolder.daview = (ImageView) view.findViewById(R.id.daview);
            mHolder.deng = (TextView) view.findViewById(R.id.deng);


            view.setTag(mHolder);

            convertView = view;

        } else {

            // The tag was set when this row was inflated above, so the cast holds for rows that
            // this adapter created.
            mHolder = (ViewHolder) convertView.getTag();
        }

        List<BuyedClassBean.ContentBean.PurchasedCourseListBean.LectureTeacherListbean> lectureTeacherList = list.get(position).getLectureTeacherList();
        // Only the first teacher's name is shown, and deng is made visible when there are more;
        // two teachers, for example, show the first name plus deng. Every branch sets deng's
        // visibility, because a recycled row may still carry the previous item's state.
        if (lectureTeacherList != null && !lectureTeacherList.isEmpty()) {
            if (lectureTeacherList.size()==1){
                mHolder.deng.setVisibility(View.GONE);
                String name = lectureTeacherList.get(0).getName();
                mHolder.teacherName.setText(name);
            }else {
                String name = lectureTeacherList.get(0).getName();
                mHolder.teacherName.setText(name);
                mHolder.deng.setVisibility(View.VISIBLE);
            }

        } else {
            // With no teachers the name is cleared so a recycled row does not keep an earlier
            // course's teacher.
            mHolder.teacherName.setText("");
            mHolder.deng.setVisibility(View.GONE);
        }


        int planPeriodNum = list.get(position).getPlanPeriodNum();
        // For example, planPeriodNum 12 shows 共12节.
        mHolder.texJieNums.setText("共"+planPeriodNum+"节");

        int type = list.get(position).getType();
        String surfacePlot = list.get(position).getSurfacePlot();
        String title = list.get(position).getTitle();
        String intro = list.get(position).getIntro();
        list.get(position).getId();
        // XgxUtils.numToWan turns the browse count into the string that 人看过 is appended to on the
        // line below.
        String total = XgxUtils.numToWan(list.get(position).getCourseBrowsCount());//多少人看过
        list.get(position).getCourseUserLikeCount();//点赞多少人
        String progress = list.get(position).getProgress();//学习进度百分比
        int courseType = list.get(position).getCourseType();

        RoundedCorners roundedCorners = new RoundedCorners(15);
        RequestOptions options = new RequestOptions();
        // Each bind builds new options: CenterCrop and then 15-pixel rounded corners, with
        // middle_xue shown while loading and on failure.
        options.transforms(new CenterCrop(),roundedCorners).placeholder(R.mipmap.middle_xue).error(R.mipmap.middle_xue);
        Glide.with(mContext).load(surfacePlot).apply(options).into(mHolder.imgTeach);
        mHolder.classTitle.setText(title);
        mHolder.texIntro.setText(intro);
        mHolder.seedPerson.setText(total+"人看过");

        // Only the exact string "0%" shows 还未学; any other progress text, for example "35%", is
        // shown as is.
        if ("0%".equals(progress)){
            mHolder.Percent.setText("还未学");
        }else {
            mHolder.Percent.setText(progress);
        }

        // Only courseType 1 and 2 change the two icons; for any other value a recycled row keeps
        // the icon visibility from its previous item.
        if (courseType==1){
            mHolder.imgVideo.setVisibility(View.VISIBLE);
            mHolder.imgListener.setVisibility(View.GONE);
        }else if (courseType==2){
            mHolder.imgVideo.setVisibility(View.GONE);
            mHolder.imgListener.setVisibility(View.VISIBLE);
        }

        // type 1 shows imgXet and every other value hides it, so this indicator is reset on every
        // bind.
        if (1 == type){
            mHolder.imgXet.setVisibility(View.VISIBLE);
        }else {
            mHolder.imgXet.setVisibility(View.GONE);
        }

        // The cast throws ClassCastException if the adapter was built with a context that is not
        // an Activity; the row's click handling is applied again on every bind with this
        // position's course id.
        XgxUtils.preventRepeatedClick(convertView, (Activity) mContext, list.get(position).getId());
        return convertView;
    }

    public static class ViewHolder {
        private ImageView imgTeach;
        private TextView classTitle;
        private TextView texIntro;
        private TextView seedPerson;
        private TextView Percent;
        private ImageView imgVideo;
        private ImageView imgListener;
        private ImageView imgXet;
        private TextView teacherName;
        private TextView texJieNums;
        private ImageView daview;
        private TextView deng;
    }
}
