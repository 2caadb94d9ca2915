/*
 * Shows a list of limited-time course offers in a RecyclerView, one row per NewLimitBean.
 * onCreateViewHolder inflates the row layout, and the ViewHolder binds its views through
 * ButterKnife. onBindViewHolder then fills every widget from the bean at that position, loading
 * the cover image with Glide and switching badge and price views on the bean's flags. A row click
 * reports the course id to the ItemClickListener, which is read at bind time, so
 * setOnItemClickListener should be called before rows are bound. The list passed in is held by
 * reference, not copied.
 */
package com.bellatro.hd.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bellatro.hd.R;
import com.bellatro.hd.bean.NewLimitBean;
import com.bellatro.hd.utils.CornerTransform;
import com.bellatro.hd.utils.GlideApp;
import com.bellatro.hd.utils.PxToDpUtils;
import com.bellatro.hd.utils.XgxUtils;

import java.util.ArrayList;
import java.util.List;

public class LimitListAdapter extends RecyclerView.Adapter<LimitListAdapter.ViewHolder> {

    private Context mContext;
    /**
     * May be null; getItemCount then reports zero, so no row is bound.
     */
    private ArrayList<NewLimitBean>list;
    /**
     * Null until setOnItemClickListener is called; rows bound while it is null get no click
     * handler.
     */
    private ItemClickListener mItemClickListener;
    public LimitListAdapter(Context mContext, ArrayList<NewLimitBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public LimitListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row use the parent's layout params while
        // RecyclerView attaches the view itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_limitlist,parent,false);
        return new LimitListAdapter.ViewHolder(view);
    }
    public void setOnItemClickListener(ItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }
    @Override
    public void onBindViewHolder(LimitListAdapter.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {
            // Captured as final for the click handler below, so a click reports this row's course
            // id rather than its position.
            final int id= list.get(position).id;
            String surfacePlot=list.get(position).surfacePlot;
            // A new rounded-corner transform is built on every bind, with a radius of 7 dp
            // converted to pixels for the screen density.
            CornerTransform transformation = new CornerTransform(mContext, PxToDpUtils.dip2px(mContext, 7));
            transformation.setExceptCorner(false, true, false, true);
            RequestOptions options = new RequestOptions();
            // Cross-fade of 500 ms from the placeholder to the loaded cover.
            DrawableCrossFadeFactory factory =new DrawableCrossFadeFactory.Builder(500).setCrossFadeEnabled(true).build();
            // The same drawable serves as placeholder and error image, so a null or failing
            // surfacePlot URL still shows it.
            options.placeholder(R.mipmap. middle_xue)
                    .error(R.mipmap. middle_xue)
                    .centerCrop()
                    .transform(transformation);
            GlideApp.with(mContext)
                    .load(surfacePlot)
                    .transition(DrawableTransitionOptions.with(factory))
                    .apply(options)
                    .into(holder.img_back);
            String title=list.get(position).title;
            // Recycled rows keep their old text, so a null title is written as an empty string
            // instead of being skipped.
            if(title!=null){
                holder.tex_title.setText(title);
            }else{
                holder.tex_title.setText("");
            }
            List<NewLimitBean.LectureTeacherListbean> lectureTeacherList=list.get(position).getLectureTeacherList();
            // With two or more teachers, only the first name is shown and deng is made visible;
            // with exactly one, deng is hidden; a null or empty list clears the name and hides
            // deng.
            if (lectureTeacherList!=null&&lectureTeacherList.size()>0){
                if (lectureTeacherList.size()>1){
                    String teacherName=lectureTeacherList.get(0).getName();
                    holder.tex_teacher.setText(teacherName);
                    holder.deng.setVisibility(View.VISIBLE);
                }else if (lectureTeacherList.size()==1){
                    String teacherName=lectureTeacherList.get(0).getName();
                    holder.deng.setVisibility(View.GONE);
                    holder.tex_teacher.setText(teacherName);
                }
            }else{
                holder.tex_teacher.setText("");
                holder.deng.setVisibility(View.GONE);
            }
            final int isVip = list.get(position).isVip;
            // A VIP course hides the struck-through original price and, further down, shows VIP in
            // place of the sale price.
            if (1== isVip){
                holder.tex_yuanjia.setVisibility(View.GONE);
            }else{
                holder.tex_yuanjia.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(list.get(position).intro)){
                holder.intro.setText(list.get(position).intro);
            }else{
                holder.intro.setText("");
            }
            int courseBrowsCount=list.get(position).courseBrowsCount;
            // The browse count goes through numToWan before getting the 人学习 suffix on
            // tex_qiang_nums.
            String qiang_nums= XgxUtils.numToWan(courseBrowsCount);
            int planPeriodNum=list.get(position).planPeriodNum;
            // The original and limited-time prices are turned into text by getDoubleString and
            // shown with the 币 suffix.
            String yuanjia=XgxUtils.getDoubleString(list.get(position).sellingPrice);
            String price=XgxUtils.getDoubleString(list.get(position).courseLimitedTimeSellingPrice);
            int timeLimitType=list.get(position).timeLimitType;
            int courseType=list.get(position).courseType;
            //价格中间添加删除线
            holder.tex_yuanjia.getPaint().setFlags(holder.tex_yuanjia.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.tex_yuanjia.setText(yuanjia+"币");
            holder.tex_qiang_nums.setText(qiang_nums+"人学习");
            // A planPeriodNum of 12 is shown as 12讲.
            holder.tex_jiang.setText(planPeriodNum+"讲");
            if (1== isVip){
                holder.tex_price.setText("VIP");
            }else{
                holder.tex_price.setText(price+"币");
            }
            // Exactly one of three sale badges is shown for timeLimitType 0, 1 or 2; any other
            // value leaves the three badges as the recycled row had them.
            if (timeLimitType==0){
                holder.img_xsmf.setVisibility(View.VISIBLE);
                holder.img_xszk.setVisibility(View.GONE);
                holder.img_xsms.setVisibility(View.GONE);
            }else if (1 == timeLimitType){
                holder.img_xsmf.setVisibility(View.GONE);
                holder.img_xszk.setVisibility(View.VISIBLE);
                holder.img_xsms.setVisibility(View.GONE);
            }else if (2 == timeLimitType){
                holder.img_xsmf.setVisibility(View.GONE);
                holder.img_xszk.setVisibility(View.GONE);
                holder.img_xsms.setVisibility(View.VISIBLE);
            }
            // Course types other than 1 and 2 leave both type icons as the recycled row set them.
            if (1==courseType){//视频
                holder.img_video.setVisibility(View.VISIBLE);
                holder.img_listeen.setVisibility(View.GONE);
            }else if (2==courseType){//课程类型 1视频课 2音频课
                holder.img_video.setVisibility(View.GONE);
                holder.img_listeen.setVisibility(View.VISIBLE);
            }
            // The handler is attached on every bind because the row view may have been bound to
            // another course before.
            if (mItemClickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mItemClickListener.onItemClick(id);
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Receives the id field of the clicked NewLimitBean.
     */
    public interface ItemClickListener {
        void onItemClick(int courseId);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tex_title)
        TextView tex_title;
        @BindView(R.id.tex_teacher)
        TextView tex_teacher;
        @BindView(R.id.tex_jiang)
        TextView tex_jiang;
        @BindView(R.id.tex_yuanjia)
        TextView tex_yuanjia;
        @BindView(R.id.tex_qiang_nums)
        TextView tex_qiang_nums;
        @BindView(R.id.tex_price)
        TextView tex_price;
        @BindView(R.id.img_back)
        ImageView img_back;
        @BindView(R.id.img_xsms)
        ImageView img_xsms;
        @BindView(R.id.img_xsmf)
        ImageView img_xsmf;
        @BindView(R.id.img_xszk)
        ImageView img_xszk;
        @BindView(R.id.img_video)
        ImageView img_video;
        @BindView(R.id.img_listeen)
        ImageView img_listeen;
        @BindView(R.id.deng)
        TextView deng;
        @BindView(R.id.intro)
        TextView intro;
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }

    }
}
