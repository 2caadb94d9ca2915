/*
 * Adapts a list of course entries into list-view rows, one row per entry, and fills each row with
 * a cover image, title, intro, lesson count, price label, learner count and teacher avatars. The
 * type passed to the constructor picks both the row layout and the corner-rounding flags for every
 * row. getView inflates a row only when none is recycled and keeps its views in a ViewHolder
 * stored as the view's tag. It then binds the entry at that position. All rows reuse one avatar
 * URL list owned by the adapter, which is refilled before each row hands it to the avatar view.
 */
package com.bellatro.hd.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bellatro.hd.R;
import com.bellatro.hd.bean.IndexBean;
import com.bellatro.hd.ui.view.discussionavatarview.DiscussionAvatarView;
import com.bellatro.hd.utils.CornerTransform;
import com.bellatro.hd.utils.GlideApp;
import com.bellatro.hd.utils.PxToDpUtils;
import com.bellatro.hd.utils.SpUtils;
import com.bellatro.hd.utils.XgxUtils;

import java.util.ArrayList;
import java.util.List;

public class HotAdapter extends android.widget.BaseAdapter {

    private List<IndexBean.ContentBean.ListBean> list;

    private Context mContext;
    /**
     * Fixed at construction. Values 1, 2 and 3 select the banner layout and one set of corner
     * flags; any other value selects the plain item layout and the other set. Because it never
     * changes, every recycled view already has the layout getView expects.
     */
    private int type;
    /**
     * Scratch list of avatar URLs shared by all rows. It is cleared at the start of each bind, so
     * it only ever holds the current row's avatars.
     */
    private ArrayList<String> mDatas = new ArrayList<>();

    public HotAdapter(Context context, List<IndexBean.ContentBean.ListBean> databeans,int mTvType) {
        this.mContext = context;
        this.list = databeans;
        this.type=mTvType;

    }

    @Override

    public int getCount() {
        // A null list gives zero rows instead of failing.
        return list == null ? 0 : list.size();

    }

    @Override
    public Object getItem(int position) {
        // No item object is exposed; row data is read directly from the list by position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = new ViewHolder();
        // A row is inflated only when the list view has none to recycle. The holder is saved as
        // the view's tag, so a recycled row goes straight to binding without repeating the
        // findViewById lookups.
        if (convertView == null) {
            if ((type == 1 )||(type==2)||(type==3)){
                convertView = View.inflate(mContext, R.layout.index_banner, null);
                holder.imgPerson =  (ImageView) convertView.findViewById(R.id.img_person);
                holder.imgFree =  (ImageView) convertView.findViewById(R.id.img_free);
                holder.img_listener = (ImageView) convertView.findViewById(R.id.img_listener);
                holder.img_video = (ImageView) convertView.findViewById(R.id.img_video);
                holder.index_lesson_title =  (TextView) convertView.findViewById(R.id.index_lesson_title);
                holder.index_lesson_intro = (TextView) convertView.findViewById(R.id.index_lesson_intro);
                holder.teacherName = (TextView) convertView.findViewById(R.id.teacher_name);
                holder.tex_see = (TextView) convertView.findViewById(R.id.tex_see);
                holder.tex_price = (TextView) convertView.findViewById(R.id.tex_price);
                holder.daview = convertView.findViewById(R.id.daview);
                holder.texJieNums = convertView.findViewById(R.id.tex_jie_nums);
            }else{
                convertView = View.inflate(mContext, R.layout.item_index, null);
                holder.imgPerson =  (ImageView) convertView.findViewById(R.id.img_person);
                holder.imgFree =  (ImageView) convertView.findViewById(R.id.img_free);
                holder.img_listener = (ImageView) convertView.findViewById(R.id.img_listener);
                holder.img_video = (ImageView) convertView.findViewById(R.id.img_video);
                holder.index_lesson_title=(TextView) convertView.findViewById(R.id.index_lesson_title);
                holder.index_lesson_intro = convertView.findViewById(R.id.index_lesson_intro);
                holder.teacherName = (TextView) convertView.findViewById(R.id.teacher_name);
                holder.tex_see = (TextView) convertView.findViewById(R.id.tex_see);
                holder.tex_price = (TextView) convertView.findViewById(R.id.tex_price);
                holder.daview = convertView.findViewById(R.id.daview);
                holder.texJieNums = convertView.findViewById(R.id.tex_jie_nums);
            }
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();

        }
        // Each teacher adds one avatar URL in list order, so the avatar view shows teachers in the
        // order the entry lists them.
        List<IndexBean.ContentBean.LectureTeacherListbean> lectureTeacherList = list.get(position).getLectureTeacherList();
        mDatas.clear();
        if (lectureTeacherList!=null) {
            // With more than five teachers the avatars are packed at spacing 0.3 and up to ten may
            // show. Five or fewer leave the view's current spacing unchanged.
            if (lectureTeacherList.size()>5){
                holder.daview.setSpace(0.3f);
                holder.daview.setMaxCount(10);
            }
            for (int j = 0; j <lectureTeacherList.size() ; j++) {
                    String avatar = lectureTeacherList.get(j).getAvatar();
                    mDatas.add(avatar);
            }
            // The teacher name line appears only for exactly one teacher. Several teachers or a
            // null list hide it, and the avatars then stand alone.
            if (lectureTeacherList.size()==1) {
                holder.teacherName.setVisibility(View.VISIBLE);
                String name = lectureTeacherList.get(0).getName();
                holder.teacherName.setText(name);
            }else{
                holder.teacherName.setVisibility(View.GONE);
            }
        }else{
            holder.teacherName.setVisibility(View.GONE);
        }
        int planPeriodNum = list.get(position).getPlanPeriodNum();
        // Wraps the planned lesson count in the fixed label text, e.g. 12 becomes 共12节.
        holder.texJieNums.setText("共"+planPeriodNum+"节");
        holder.daview.initDatas(mDatas);
        String surfacePlot =  list.get(position).getSurfacePlot();
        String title =  list.get(position).getTitle();
        String intro =  list.get(position).getIntro();

        int courseBrowsCount =  list.get(position).getCourseBrowsCount();
        String sellingPrice = XgxUtils.getDoubleString(list.get(position).getSellingPrice());
        final int isFree =  list.get(position).getIsFree();
        //课程类型（1：视频  2：音频）
        int courseType = list.get(position).getCourseType();

        // Only course types 1 (video) and 2 (audio) switch the media icons. Any other value leaves
        // both icons as they were.
        if (1==courseType){
            holder.img_listener.setVisibility(View.GONE);
            holder.img_video.setVisibility(View.VISIBLE);
        }else if (2==courseType){
            holder.img_listener.setVisibility(View.VISIBLE);
            holder.img_video.setVisibility(View.GONE);
        }
            // The "noVip" preference decides the price label. When it reads false, the label is
            // VIP whatever the price. Otherwise isFree 1 shows 免费, and isFree 0 shows the
            // formatted selling price with 币 appended. Any other isFree value leaves the text
            // untouched.
            if (!SpUtils.getBoolean(mContext, "noVip")) {
                holder.tex_price.setText("VIP");
            }else{
                if (1 == isFree) {
                    holder.tex_price.setText("免费");
                } else if (isFree==0){
                    holder.tex_price.setText(sellingPrice+"币");
                }
            }

        //设置圆角
        CornerTransform transformation = new CornerTransform(mContext, PxToDpUtils.dip2px(mContext,7));
        // Banner layouts and item layouts pass different except-corner flags to the 7dp corner
        // transform, so the rounded edges match each layout's shape.
        if ( (type ==1)||(type==2)||(type==3)){
            transformation.setExceptCorner(false, true, false, true);
        }else{
            transformation.setExceptCorner(false, false, true, true);
        }

        RequestOptions options = new RequestOptions();

        // The cover fades in over 1000 ms, cross-fading with the placeholder. The same placeholder
        // image is also used when loading fails.
        DrawableCrossFadeFactory drawableCrossFadeFactory =
                new DrawableCrossFadeFactory.Builder(1000).setCrossFadeEnabled(true).build();
        //设置加载中和加载失败的占位图
        options.placeholder(R.mipmap.middle_xue)
                .error(R.mipmap.middle_xue)
                .centerCrop()
                .transform(transformation);
        GlideApp.with(mContext).load(surfacePlot).transition(DrawableTransitionOptions.with(drawableCrossFadeFactory)).apply(options) .into(holder.imgPerson);
        // The title must be non-null, because trim is called on it directly.
        holder.index_lesson_title.setText(title.trim());
        holder.index_lesson_intro.setText(intro);
        // Counts of 10000 or more are shown in units of 10000 with one truncated decimal. For
        // 23456, baiDian = 2 and qian = (23456 - 20000) / 1000 = 3, giving 2.3w. For 10500, qian =
        // 0, giving 1w. Counts below 10000 are shown in full, e.g. 9999.
        if (courseBrowsCount >=10000) {

            int baiDian = courseBrowsCount / 10000;
            //转换成千位
            int qian = ((courseBrowsCount - baiDian * 10000) / 1000);
            if(qian<=0){
                holder.tex_see.setText(baiDian + "w人学习");
            }else{
                holder.tex_see.setText(baiDian + "." + qian + "w人学习");
            }
        }else{
            holder.tex_see.setText(courseBrowsCount+"人学习");

        }
        // Runs after initDatas on every row, so the ten-avatar cap holds whatever the teacher
        // count.
        holder.daview.setMaxCount(10);

        return convertView;
    }

    public static class ViewHolder {

        private ImageView imgPerson;
        private ImageView img_listener;
        private ImageView imgFree;
        private ImageView img_video;
        private TextView index_lesson_title;
        private TextView index_lesson_intro;
        private TextView teacherName;
        private TextView tex_see;
        private TextView tex_price;
        private TextView texJieNums;
        private DiscussionAvatarView daview;
    }
}
