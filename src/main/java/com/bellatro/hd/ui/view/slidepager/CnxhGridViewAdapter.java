/*
 * Turns one page of a shared course list into list-item views for a sliding pager. The constructor
 * copies this page's slice of the full list, and getView inflates one of two layouts, caches its
 * child views in a ViewHolder stored as the view's tag, then binds the image, teacher, media-type
 * icon, title, lesson count, learner count and price. The style value decides both the page size
 * and the layout, and the binding must follow the same choice because only the single-item layout
 * supplies the intro text view.
 */
package com.bellatro.hd.ui.view.slidepager;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bellatro.hd.R;
import com.bellatro.hd.bean.NewModelBean;
import com.bellatro.hd.utils.CornerTransform;
import com.bellatro.hd.utils.GlideApp;
import com.bellatro.hd.utils.PxToDpUtils;
import com.bellatro.hd.utils.XgxUtils;

import java.util.ArrayList;
import java.util.List;

public class CnxhGridViewAdapter extends BaseAdapter {

    private ArrayList<NewModelBean> dataList;
    private Activity mActivity;
    /**
     * Both bounds are set only in the constructor; the copy loop advances start until it reaches
     * end or the list size.
     */
    private int start;
    private int end;
    /**
     * A value of 1 means one course per page in the single-course layout; any other value means
     * three per page in the grid layout.
     */
    private int style;

    /**
     * @param activity 给Glide(加载图片）使用（Glide.with（this）)
     * @param all      总数据
     * @param position 当前页数
     * @param style    当前页面类型：一行还是多行
     */
    public CnxhGridViewAdapter(Activity activity, ArrayList<NewModelBean> all, int position, int style) {
        this.style = style;
        this.mActivity = activity;
        dataList = new ArrayList<>();
        //遍历出每页中对应item的数据源
        //每页对应item的数据源的下标范围：[start, end)
        if (1 == style) {
            start = position * 1;
            end = start + 1;
        } else {
            start = position * 3;
            end = start + 3;
        }
        // Checking the list size first keeps a partial last page from reading past the end of the
        // list.
        while (start < all.size() && start < end) {
            dataList.add(all.get(start));
            start++;
        }
    }

    @Override
    public int getCount() {
        // The count is the size of this page's slice, from 0 up to 3.
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position inside this page, not the index in the full list.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final View view;
        ViewHolder viewHolder;
        // Reuse assumes convertView was built by this adapter with the same style, because its tag
        // is read back as a ViewHolder.
        if (null == convertView) {
            viewHolder = new ViewHolder();
            if (1 == style) {
                //课程
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_onecnxh, parent, false);
                viewHolder.img_person = view.findViewById(R.id.img_person);
                viewHolder.img_listener = view.findViewById(R.id.img_listener);
                viewHolder.img_video = view.findViewById(R.id.img_video);
                viewHolder.index_lesson_title = view.findViewById(R.id.index_lesson_title);
                viewHolder.teacher_name = view.findViewById(R.id.teacher_name);
                viewHolder.tex_jie_nums = view.findViewById(R.id.tex_jie_nums);
                viewHolder.tex_price = view.findViewById(R.id.tex_price);
                viewHolder.tex_see = view.findViewById(R.id.tex_see);
                viewHolder.deng = view.findViewById(R.id.deng);
                // This view exists only in the single-course layout, and the style-1 binding below
                // is the only code that uses it.
                viewHolder.introduice = view.findViewById(R.id.intro);
            } else {
                //  竖排条目 多列
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gridview_cnxh, parent, false);
                viewHolder.img_person = view.findViewById(R.id.img_person);
                viewHolder.img_listener = view.findViewById(R.id.img_listener);
                viewHolder.img_video = view.findViewById(R.id.img_video);
                viewHolder.index_lesson_title = view.findViewById(R.id.index_lesson_title);
                viewHolder.teacher_name = view.findViewById(R.id.teacher_name);
                viewHolder.tex_jie_nums = view.findViewById(R.id.tex_jie_nums);
                viewHolder.tex_price = view.findViewById(R.id.tex_price);
                viewHolder.tex_see = view.findViewById(R.id.tex_see);
                viewHolder.deng = view.findViewById(R.id.deng);
            }
            // Keeping the holder as the tag lets recycled views skip the findViewById lookups.
            view.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (ViewHolder) view.getTag();
        }

        //设置数据
        String coursePic = dataList.get(position).imgUrl;//1图片
        if (1 == style) {
            // The radius is 7 dp converted to pixels, and this rounding transform is rebuilt on
            // every bind.
            CornerTransform transformation = new CornerTransform(mActivity, PxToDpUtils.dip2px(mActivity, 7.0F));
            transformation.setExceptCorner(false, true, false, true);
            RequestOptions options = new RequestOptions();
            // The remote image fades in over 500 ms instead of replacing the placeholder abruptly.
            DrawableCrossFadeFactory factory = new DrawableCrossFadeFactory.Builder(500).setCrossFadeEnabled(true).build();
            options.placeholder(R.mipmap.middle_xue).error(R.mipmap.middle_xue).centerCrop().transform(transformation);
            GlideApp.with(mActivity).load(coursePic).transition(DrawableTransitionOptions.with(factory)).apply(options).into(viewHolder.img_person);
            viewHolder.introduice.setText(dataList.get(position).courseIntro);
        } else {
            // The grid layout loads the image fit-centered, with no corner transform and no
            // cross-fade.
            GlideApp.with(mActivity).load(coursePic).fitCenter().placeholder(R.mipmap.middle_xue).error(R.mipmap.middle_xue).into(viewHolder.img_person);
        }

        // The empty default clears a recycled view's earlier teacher name when a course has no
        // teachers.
        String teacherName = "";
        //老师2
        List<NewModelBean.LectureTeacherListbean> lectureTeacherList = dataList.get(position).getLectureTeacherList();
        // When a course has several teachers, only the first name is shown and the deng view is
        // made visible. With exactly one teacher, deng is hidden.
        if (lectureTeacherList != null && lectureTeacherList.size() > 0) {
            NewModelBean.LectureTeacherListbean lectureTeacherListbean = lectureTeacherList.get(0);
            if (lectureTeacherList.size() > 1) {
                teacherName = lectureTeacherListbean.getName();
                viewHolder.deng.setVisibility(View.VISIBLE);
                viewHolder.teacher_name.setText(teacherName);
            } else if (lectureTeacherList.size() == 1) {
                teacherName = "" + lectureTeacherListbean.getName();
                viewHolder.teacher_name.setText(teacherName);
                viewHolder.deng.setVisibility(View.GONE);
            }
        } else {
            viewHolder.teacher_name.setText(teacherName);
            viewHolder.deng.setVisibility(View.GONE);
        }
        // Only courseType 1 shows the video icon. Every other value shows the audio icon.
        if (1 == dataList.get(position).courseType) {
            //视频课显示 视频标识
            viewHolder.img_video.setVisibility(View.VISIBLE);
            viewHolder.img_listener.setVisibility(View.GONE);
        } else {
            //音频课显示 音频标识
            viewHolder.img_video.setVisibility(View.GONE);
            viewHolder.img_listener.setVisibility(View.VISIBLE);
        }
        //课程标题3
        String title = dataList.get(position).title;
        // A null title skips setText, so a recycled view keeps whatever title it showed before.
        if (title != null) {
            viewHolder.index_lesson_title.setText(title);
        }
        //几节课5
        int planPeriodNum = dataList.get(position).planPeriodNum;
        //多少人听过6
        int wathNumber = dataList.get(position).courseBrowsCount;
        //多少钱
        String style_price = XgxUtils.getDoubleString(dataList.get(position).courseSellingPrice);


        //观看量
        String wan = XgxUtils.numToWan(wathNumber);

        /** 课程节数*/
        viewHolder.tex_jie_nums.setText(planPeriodNum + "讲");

        // Every style shows the same learner-count text.
        viewHolder.tex_price.setText(wan + "人学习");

        /** 课程价格*/
        //三种显示方式: VIP,免费,xx币
        if (1 == dataList.get(position).isVip) {
            viewHolder.tex_see.setText("VIP");
        } else if ("0".equals(style_price)) {
            viewHolder.tex_see.setText("免费");
        } else {
            viewHolder.tex_see.setText(style_price + "币");
        }
        //点击事件兼容快速双击
        NewModelBean preventRepeatedClick = dataList.get(position);
        // This runs on every bind, not only when a view is inflated, so a recycled view gets the
        // current item's type and targetId.
        XgxUtils.preventRepeatedClick3(preventRepeatedClick.type, preventRepeatedClick.targetId, view, mActivity);
        return view;
    }

    /**
     * The holder caches child views so getView looks them up only once per inflated view;
     * introduice is filled only for the single-course layout.
     */
    private class ViewHolder {
        private ImageView img_person;
        private ImageView img_listener;
        private ImageView img_video;
        private TextView index_lesson_title;
        private TextView teacher_name;
        private TextView tex_jie_nums;
        private TextView tex_price;
        private TextView tex_see;
        private TextView deng;
        private TextView introduice;
        private TextView tex_lean_person;
        private TextView tex_nums;
        private TextView title;
        private ImageView img_lesson;
    }
}
