/*
 * Displays a list of group-purchase course records in a RecyclerView, one pt_list row per record.
 * onCreateViewHolder inflates a row, and the nested ViewHolder binds its widgets through
 * ButterKnife. onBindViewHolder then reads the record at the row's position and fills the cover
 * image, title, success time and status text. The adapter keeps the caller's list by reference, so
 * changes to that list appear only once the adapter is notified. The context must be an Activity,
 * because each row's click handling is set up through XgxUtils with that cast Activity and the
 * record's course id.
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
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bellatro.hd.R;
import com.bellatro.hd.bean.PinTuanListBean;
import com.bellatro.hd.utils.XgxUtils;

import java.util.ArrayList;

public class PtnewAdapter extends RecyclerView.Adapter<PtnewAdapter.ViewHolder> {
    private ArrayList<PinTuanListBean> mDataList;
    private Context mContext;
    private long oldTime;
    public PtnewAdapter(Context mContext, ArrayList<PinTuanListBean> dataList){
        this.mContext = mContext;
        this.mDataList = dataList;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row layout params from the
        // RecyclerView but leaves attaching the row to the RecyclerView itself.
        View view=LayoutInflater.from(parent.getContext()).inflate(R.layout.pt_list,parent, false);
        ViewHolder viewHolder=new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        if(holder instanceof ViewHolder){
            String img=mDataList.get(position).courseSurfacePlot;
            String title=mDataList.get(position).courseTitle;
            String time=mDataList.get(position).successTime;
            int isSuccess=mDataList.get(position).isSuccess;;
            //圆角
            RoundedCorners roundedCorners = new RoundedCorners(15);
            //通过RequestOptions扩展功能
            RequestOptions options = new RequestOptions();
            // FitCenter runs first, so the 15 px corners are cut on the already scaled bitmap; the
            // same placeholder shows while loading and on failure.
            options.transforms(new FitCenter(), roundedCorners)
                    .placeholder(R.mipmap.middle_xue).error(R.mipmap.middle_xue);
            // Glide.with(mContext) ties the request to that context's lifecycle, and into() on a
            // reused holder replaces the load left over from its previous row.
            Glide.with(mContext)
                    .load(img)
                    .apply(options)  //赋值圆角效果
                    .into(holder.imgTeach);
            holder.classTitle.setText(title);
            // The else branch matters because holders are reused: without it a row with no success
            // time would keep the previous row's text.
            if(time!=null) {
                holder.teacherName.setText("拼团成功时间：" + time);
            } else {
                holder.teacherName.setText("");
            }
            // Only 0 and 1 are handled; any other isSuccess value leaves texPercent with whatever
            // text the reused holder showed last.
            if(isSuccess==0){
                holder.texPercent.setText("拼团中");
            }else if(1==isSuccess){
                holder.texPercent.setText("拼团成功，已支付");
            }
            //点击事件监听
            XgxUtils.preventRepeatedClick(holder.itemView, (Activity) mContext, mDataList.get(position).courseId);
        }

    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so onBindViewHolder is never called and never
        // dereferences mDataList.
        return mDataList == null ? 0 : mDataList.size();
    }

    /**
     * Non-static inner class, so each holder keeps a reference to its adapter; ButterKnife.bind
     * fills every annotated field from the row view while the holder is constructed.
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

        @BindView(R.id.tex_percent)
        TextView texPercent;

        @BindView(R.id.img_teach)
        ImageView imgTeach;

        @BindView(R.id.img_free)
        ImageView imgFree;

        @BindView(R.id.img_zk)
        ImageView imgZk;
        
        @BindView(R.id.img_listener)
        ImageView imgListener;

        @BindView(R.id.img_video)
        ImageView imgVideo;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
