/*
 * Shows a list of course records as item_collect_list rows in a RecyclerView. onCreateViewHolder
 * inflates a row, and the nested ViewHolder binds its widgets through ButterKnife.
 * onBindViewHolder fills one row from the record at that position: cover image, title, intro,
 * learner count, teacher, lesson count, type and promotion icons, and one status text written in
 * several passes. Holders are reused, so every view whose state depends on the record has to be
 * set on each bind. The context passed in must be an Activity, because click handling is installed
 * through XgxUtils with it cast to Activity.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bellatro.hd.R;
import com.bellatro.hd.bean.BuyedClassLIstBean;
import com.bellatro.hd.utils.CornerTransform;
import com.bellatro.hd.utils.PxToDpUtils;
import com.bellatro.hd.utils.XgxUtils;

import java.util.ArrayList;
import java.util.List;

public class PygAdapter extends RecyclerView.Adapter<PygAdapter.ViewHolder> {
    private ArrayList<BuyedClassLIstBean> mDataList;
    private Context mContext;
    private long oldTime;
    /**
     * dataList may be null, in which case getItemCount reports no rows; the list is kept by
     * reference, not copied.
     */
    public PygAdapter(Context mContext, ArrayList<BuyedClassLIstBean> dataList){
        this.mContext = mContext;
        this.mDataList = dataList;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collect_list,parent, false);
        ViewHolder viewHolder=new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        if(holder instanceof ViewHolder){
            //圆角
            // The 7 dp radius goes through PxToDpUtils so the corner size follows screen density.
            CornerTransform transformation2 = new CornerTransform(mContext, PxToDpUtils.dip2px(mContext,7.0F));
            transformation2.setExceptCorner(false, true, false, true);
            //通过RequestOptions扩展功能
            RequestOptions options = new RequestOptions();
            options.transforms(transformation2)
                    .placeholder(R.mipmap.middle_xue).error(R.mipmap.middle_xue);
            // The request is tied to the image view's context and targets the reused imgTeach, so
            // a new bind replaces the previous row's load; one placeholder covers both loading and
            // error.
            Glide.with(holder.imgTeach.getContext())
                    .load(mDataList.get(position).surfacePlot)
                    .apply(options)  //赋值圆角效果
                    .into(holder.imgTeach);
            String title=mDataList.get(position).title;
            String intro=mDataList.get(position).intro;
            holder.classTitle.setText(title);
            holder.texIntro.setText(intro);
            // The raw browse count goes through XgxUtils.numToWan before the suffix is appended.
            String browsCountStr= XgxUtils.numToWan(mDataList.get(position).courseBrowsCount);
            holder.seedPerson.setText(browsCountStr+"人学习");
            int isVip=mDataList.get(position).isVip;
            int type=mDataList.get(position).type;
            // This text is provisional: the coursePrice block below sets texPercent in every
            // branch, so whatever is written here is always overwritten.
            if(1==isVip){
                holder.texPercent.setText("VIP");
            }else{
                String price=mDataList.get(position).sellingPrice+"币";
                holder.texPercent.setText(price);
            }
            // Only type 1 shows imgXet and every other value hides it, so a reused row never keeps
            // the icon by accident.
            if(1==type){
                holder.imgXet.setVisibility(View.VISIBLE);
            }else{
                holder.imgXet.setVisibility(View.GONE);
            }
            List<BuyedClassLIstBean.LectureTeacherListbean> teacherList=mDataList.get(position).getLectureTeacherList();
            // A null or empty teacher list clears teacherName and hides deng. One teacher
            // hides deng. Several teachers show the first name capped at 4 ems, with deng visible.
            if(teacherList!=null && teacherList.size()>0){
                if(teacherList.size()==1){
                    // Removes the width cap, because setMaxEms in the other branch limits the same
                    // maximum width and a reused holder would otherwise keep the 4 em limit.
                    holder.teacherName.setMaxWidth(Integer.MAX_VALUE);
                    holder.deng.setVisibility(View.GONE);
                    String teacherName=teacherList.get(0).getName();
                    holder.teacherName.setText(teacherName);
                }else{
                    // Only the first teacher's name is shown, capped in width, and deng is made
                    // visible beside it.
                    holder.teacherName.setMaxEms(4);
                    String teacherName=teacherList.get(0).getName();
                    holder.teacherName.setText(teacherName);
                    holder.deng.setVisibility(View.VISIBLE);
                }
            }else{
                holder.teacherName.setText("");
                holder.deng.setVisibility(View.GONE);
            }

            // planPeriodNum is shown as is with a suffix; for 12 the text reads "12讲".
            int timeNum=mDataList.get(position).planPeriodNum;
            holder.texJieNums.setText(timeNum+"讲");
            String percent=mDataList.get(position).progress;
            // The price string is computed once and reused below, both for the free test and for
            // the amount shown.
            String coursePrice= XgxUtils.getDoubleString(mDataList.get(position). sellingPrice);

            int timeLimitType=mDataList.get(position).timeLimitType;;

            int isFree=mDataList.get(position).isFree;;
            int courseType=mDataList.get(position).courseType;
            // Only course types 1 and 2 set imgVideo and imgListener; for any other value both
            // keep whatever visibility the reused holder had last.
            if(1==courseType){
                holder.imgVideo.setVisibility(View.VISIBLE);
                holder.imgListener.setVisibility(View.GONE);
            }else if(2==courseType){
                holder.imgVideo.setVisibility(View.GONE);
                holder.imgListener.setVisibility(View.VISIBLE);
            }
            // imgFree is hidden in every branch. For a record with isFree 0, timeLimitType 1 shows
            // imgZk and 2 shows imgMs, while any other value, like any record with isFree not 0,
            // hides all three.
            if(isFree==0){
                if(1==timeLimitType){
                    holder.imgFree.setVisibility(View.GONE);
                    holder.imgZk.setVisibility(View.VISIBLE);
                    holder.imgMs.setVisibility(View.GONE);
                }else if(2==timeLimitType){
                    holder.imgFree.setVisibility(View.GONE);
                    holder.imgZk.setVisibility(View.GONE);
                    holder.imgMs.setVisibility(View.VISIBLE);
                }else{
                    holder.imgFree.setVisibility(View.GONE);
                    holder.imgZk.setVisibility(View.GONE);
                    holder.imgMs.setVisibility(View.GONE);
                }
            }else{
                holder.imgFree.setVisibility(View.GONE);
                holder.imgZk.setVisibility(View.GONE);
                holder.imgMs.setVisibility(View.GONE);
            }
            // Only the exact string "0" from getDoubleString counts as free. A VIP record shows
            // "VIP" either way; any other record shows "免费" or the amount followed by "币".
            if("0".equals(coursePrice)){
                if(1==isVip){
                    holder.texPercent.setText("VIP");
                }else{
                    holder.texPercent.setText("免费");
                }
            }else{
                if(1==isVip){
                    holder.texPercent.setText("VIP");
                }else {
                    holder.texPercent.setText(coursePrice + "币");
                }
            }

            // A non-null progress replaces the price text set just above, and "0%" becomes "还未学".
            // For example, with price "0", non-VIP and progress "40%" the row reads "40%"; with
            // null progress it would read "免费".
            if(percent!=null){
                if(percent.equals("0%")){
                    holder.texPercent.setText("还未学");
                }else{
                    holder.texPercent.setText(percent);
                }
            }
            //点击事件监听
            XgxUtils.preventRepeatedClick(holder.itemView, (Activity) mContext, mDataList.get(position).id);
        }

    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    /**
     * Every field here is a required binding, so the set of fields must match ids that
     * item_collect_list actually provides.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tex_class_title)
        TextView classTitle;
        @BindView(R.id.tex_intro)
        TextView texIntro;

        @BindView(R.id.tex_seed_person)
        TextView seedPerson;

        @BindView(R.id.teacher_name)
        TextView teacherName;
        @BindView(R.id.tex_jie_nums)
        TextView texJieNums;
        @BindView(R.id.daview)
        ImageView daview;

        @BindView(R.id.tex_percent)
        TextView texPercent;

        @BindView(R.id.img_teach)
        ImageView imgTeach;

        @BindView(R.id.img_free)
        ImageView imgFree;

        @BindView(R.id.img_zk)
        ImageView imgZk;

        @BindView(R.id.img_ms)
        ImageView imgMs;
        
        @BindView(R.id.img_listener)
        ImageView imgListener;

        @BindView(R.id.img_video)
        ImageView imgVideo;

        @BindView(R.id.img_xet)
        ImageView imgXet;

        @BindView(R.id.deng)
        TextView deng;
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
