/*
 * Feeds a horizontal or vertical RecyclerView with course cards built from a list of course
 * entries. Every view type gets the same holder and layout. onBindViewHolder first has the holder
 * fill its views through setData, then attaches the registered click listener, which receives the
 * position and course id. The holder is an inner class, so setData reads the adapter's course list
 * and shared avatar buffer directly. A listener must be registered before rows are bound for those
 * rows to respond to clicks.
 */
package com.bellatro.hd.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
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

public class IndexFirstModuleRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "IndexSubjectAdapter";
    private ItemClickListener mItemClickListener;

    private LayoutInflater mLayoutInflater;
    private Activity mActivity;
    private Context mContext;
    /**
     * Avatar URL buffer shared by every holder. Each setData call clears and refills it before
     * passing it to that card's avatar view.
     */
    private  ArrayList<String> mDatas = new ArrayList<>();
    private List<IndexBean.ContentBean.ListBean> listGuss;

    public IndexFirstModuleRecyclerAdapter(Activity act,Context context, List<IndexBean.ContentBean.ListBean> listGuss) {
        this.mContext = context;
        this.mActivity = act;
        this.listGuss = listGuss;
        mLayoutInflater = LayoutInflater.from(context);
    }
//加载item布局获取view 传递给ViewHolder
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every card uses the same layout and holder class.
        UserFirstModuleViewHolder userFirstModuleViewHolder = new UserFirstModuleViewHolder(mContext, mLayoutInflater.inflate(R.layout.item_give_you,null));
        return userFirstModuleViewHolder;
    }



    /**
     * Only rows bound after this call get the click handler, because onBindViewHolder attaches it
     * when the row is bound.
     */
    public  void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    /**
     * 用户自定义的条目点击方法
     */
    public static interface ItemClickListener {
        /**
         * Receives the adapter position and the entry's id as the course id.
         */
        public void onItemClick(int position, int courseId);
    }
//展示数据并设置条目点击事件
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
       ((UserFirstModuleViewHolder)holder).setData(position);
       // The course id is read at bind time and captured in the click handler together with the
       // position.
       final int mCourseId = listGuss.get(position).getId();
        // With no listener registered, rows get no click handler at all.
        if (mItemClickListener !=null){
            holder.itemView.setOnClickListener(new View.OnClickListener(){

                @Override
                public void onClick(View v) {
                    mItemClickListener.onItemClick(position,mCourseId);
                }
            });
        }

    }
//获取item数据展示条数
    @Override
    public int getItemCount() {
        // A null list gives zero cards.
        return listGuss==null?0:listGuss.size();
    }
    /**
     * Inner rather than static so that setData can use listGuss and mDatas from the enclosing
     * adapter.
     */
    class UserFirstModuleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private int courseType;
        private int courseId;
        private  int itemPosition;
        private  final Context mContext;
        private ImageView img_listener;
        private ImageView img_video;
        private ImageView vipImage;//主图片
        private ImageView imgFree; //免费标识
        private ImageView imgZk; //折扣标识
        private TextView courseTitle; //课程标题
        private TextView courseIntro; //课程介绍
        private TextView coursePeriod; //课程学习人数
        private TextView xsqCourse; //课程价格
        private TextView teacherName;
        private DiscussionAvatarView daview;
        private TextView texJieNums;

        public UserFirstModuleViewHolder(Context mContext, View inflate) {
            super(inflate);

            this.mContext =mContext;
            vipImage =  inflate.findViewById(R.id.img_person);
            img_listener = inflate.findViewById(R.id.img_listener);
            imgFree = inflate.findViewById(R.id.img_free);
            imgZk = inflate.findViewById(R.id.img_zk);
            img_video = inflate.findViewById(R.id.img_video);
            courseTitle = inflate.findViewById(R.id.index_lesson_title);
            courseIntro = inflate.findViewById(R.id.index_lesson_intro);
            coursePeriod = inflate.findViewById(R.id.tex_see);
            xsqCourse = inflate.findViewById(R.id.tex_price);
            teacherName = inflate.findViewById(R.id.teacher_name);
            daview = inflate.findViewById(R.id.daview);
            texJieNums = inflate.findViewById(R.id.tex_jie_nums);

        }
//使用传递来的position数据展示数据
        public void setData(int position) {
            // Reads every field from the adapter's list at the given position. The title must be
            // non-null, because trim is called on it.
            String surfacePlot =  listGuss.get(position).getSurfacePlot();
            String title =  listGuss.get(position).getTitle();
            String intro =  listGuss.get(position).getIntro();
            String sellingPrice =  XgxUtils.getDoubleString(listGuss.get(position).getSellingPrice());
            int courseBrowsCount =  listGuss.get(position).getCourseBrowsCount();
            final int isFree =  listGuss.get(position).getIsFree();
            int type =  listGuss.get(position).getCourseType();


            CornerTransform transformation = new CornerTransform(mContext, PxToDpUtils.dip2px(mContext,7));
            // Cards always use the same except-corner flags on the 7dp rounding, whatever the
            // course type.
            transformation.setExceptCorner(false, false, true, true);
            RequestOptions options = new RequestOptions();
            options.placeholder(R.mipmap.middle_xue)
                    .error(R.mipmap.middle_xue)
                    .centerCrop()
                    .transform(transformation);
            // The cover fades in over 1000 ms. The placeholder image doubles as the error image.
            DrawableCrossFadeFactory drawableCrossFadeFactory =
                    new DrawableCrossFadeFactory.Builder(1000).setCrossFadeEnabled(true).build();

            GlideApp.with(mContext).load(surfacePlot).transition(DrawableTransitionOptions.with(drawableCrossFadeFactory)).apply(options) .into(vipImage);
            courseTitle.setText(title.trim());
            courseIntro.setText(intro);

            // When the "noVip" preference reads false, every card shows VIP. Otherwise isFree 0
            // shows the formatted price followed by 币, and 1 shows 免费. Other values leave the
            // previous text.
            if (!SpUtils.getBoolean(mContext, "noVip")) {
                xsqCourse.setText("VIP");
            }else{
                if (isFree==0){
                    xsqCourse.setText(sellingPrice+"币");
                } else if (1 == isFree) {
                    xsqCourse.setText("免费");
                }
            }
            List<IndexBean.ContentBean.LectureTeacherListbean> lectureTeacherList = listGuss.get(position).getLectureTeacherList();
            mDatas.clear();
            if (lectureTeacherList!=null) {
                // More than five teachers tightens avatar spacing to 0.3 and allows up to ten
                // avatars. Fewer teachers keep the view's existing spacing.
                if (lectureTeacherList.size()>5){
                    daview.setSpace(0.3f);
                    daview.setMaxCount(10);
                }
                mDatas.clear();
                for (int j = 0; j <lectureTeacherList.size() ; j++) {
                    String avatar = lectureTeacherList.get(j).getAvatar();
                    mDatas.add(avatar);
                }
                // A teacher name is shown only when exactly one teacher is listed.
                if (lectureTeacherList.size()==1) {
                    teacherName.setVisibility(View.VISIBLE);
                    String name = lectureTeacherList.get(0).getName();
                    teacherName.setText(name);
                }else{
                    teacherName.setVisibility(View.GONE);
                }
            } else {
                teacherName.setVisibility(View.GONE);
            }
            int planPeriodNum = listGuss.get(position).getPlanPeriodNum();
            texJieNums.setText("共"+planPeriodNum+"节");
            daview.initDatas(mDatas);
            // Counts of 10000 and up become tenths of 10000, truncated. For 15800, baiDian is 1
            // and qian is 5, giving 1.5w. For 30999, qian is 0, so the decimal is dropped and it
            // shows 3w.
            if (courseBrowsCount >=10000) {
                int baiDian = courseBrowsCount / 10000;
                int qian = ((courseBrowsCount - baiDian * 10000) / 1000);
                if (qian!=0)  {
                    coursePeriod.setText(baiDian + "." + qian + "w人学习");
                }
                else{
                    coursePeriod.setText(baiDian + "w人学习");
                }
            }else{
                coursePeriod.setText(courseBrowsCount+"人学习");
            }
            // Type 1 shows the video icon and type 2 the audio icon. Other types change neither
            // icon.
            if (1==type){
                img_listener.setVisibility(View.GONE);
                img_video.setVisibility(View.VISIBLE);
            }else if (2==type){
                img_listener.setVisibility(View.VISIBLE);
                img_video.setVisibility(View.GONE);
            }
            // Applied after the avatars are set, so every card is capped at ten avatars.
            daview.setMaxCount(10);
        }
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                default:
                    break;
            }
        }
    }
}
