/*
 * Feeds a RecyclerView with group-buy courses, one item_buy_together row per
 * AssembleCourseListBean. onCreateViewHolder inflates the row, and the ViewHolder binds its views
 * through ButterKnife. onBindViewHolder then fills in the cover, type icon, prices and participant
 * count, and wires the row's controls. The join button opens CanTuanActivity and the start button
 * opens KaiTuanActivity, both with the item's id as the "assembleCourseId" extra. The whole row
 * goes to XgxUtils.preventRepeatedClick with the course id, which requires the Context to be an
 * Activity.
 */
package com.bellatro.hd.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.jakewharton.rxbinding2.view.RxView;
import com.bellatro.hd.R;
import com.bellatro.hd.bean.AssembleCourseListBean;
import com.bellatro.hd.ui.activity.CanTuanActivity;
import com.bellatro.hd.ui.activity.KaiTuanActivity;
import com.bellatro.hd.utils.ShowUtils;
import com.bellatro.hd.utils.XgxUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class PingTuanAdapter extends RecyclerView.Adapter<PingTuanAdapter.ViewHolder>{
    private Context mContext;
    /**
     * Held by reference; getItemCount reports 0 when it is null, and the click handlers read it
     * again at tap time.
     */
    private ArrayList<AssembleCourseListBean> list ;
    private long oldTime;
    private ItemClickListener mItemClickListener;


    public PingTuanAdapter(Context mContext, ArrayList<AssembleCourseListBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the RecyclerView's layout
        // params without adding it; RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_buy_together, parent, false);
        ViewHolder holder = new ViewHolder(view);

        return holder;
    }
    public void setOnItemClickListener(ItemClickListener ItemlistItemClickListener) {
        this.mItemClickListener = ItemlistItemClickListener;
    }

    public void onBindViewHolder(final ViewHolder holder,final int position) {
        if (holder instanceof ViewHolder) {

            int courseId;
            //文章类型
            int courseType = list.get(position).courseType;
            //拼团价格
            double assemblePrice = list.get(position).assemblePrice;
            //原价
            String coursePrice1 = XgxUtils.getDoubleString(list.get(position).coursePrice);
            //实价
            String assemblePrice1 = XgxUtils.getDoubleString(assemblePrice);
            //课程标题
            String courseTitle = list.get(position).courseTitle;
            //拼团人数
            int assembleSuccessNum = list.get(position).assembleSuccessNum;
            //拼团课程表Id
            int assembleRuleId = list.get(position).id;
            // courseId is used only for the row click, while id is what both group-buy buttons
            // send.
            courseId = list.get(position).courseId;

            /**
             * 圆角
             */
            RoundedCorners roundedCorners= new RoundedCorners(15);
            // Center-crop followed by 15-pixel rounded corners, with the same drawable used as
            // placeholder and on error.
            RequestOptions options=new RequestOptions().transforms(new CenterCrop(),roundedCorners)
                    .placeholder(R.mipmap.middle_xue).error(R.mipmap.middle_xue);
            Glide.with(mContext).load(list.get(position).courseSurfacePlot).apply(options).transition(DrawableTransitionOptions.withCrossFade()).into(holder.imgPerson);
            // courseType 1 shows the video icon and 2 shows the audio icon. Other values hide
            // both icons.
            if (1 == courseType) {
                holder.img_video.setVisibility(View.VISIBLE);
                holder.img_listener.setVisibility(View.GONE);
            } else if (2 == courseType) {
                holder.img_video.setVisibility(View.GONE);
                holder.img_listener.setVisibility(View.VISIBLE);
            } else {
                holder.img_video.setVisibility(View.GONE);
                holder.img_listener.setVisibility(View.GONE);
            }
            holder.tex_title.setText(courseTitle);
            holder.tex_ptPrice.setText("拼团价："+assemblePrice1+"币");
            // setFlags replaces the paint's flags instead of adding to them, so the original price
            // is always drawn struck through and anti-aliased.
            holder.tex_seenum.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG
                    | Paint.ANTI_ALIAS_FLAG);//添加中划线
            holder.tex_seenum.setText("原价："+ coursePrice1 +"币");
            holder.tex_yipin.setText("拼团人数：" + assembleSuccessNum);

            // throttleFirst passes the first tap and drops the others for one second. Taps at 0 ms
            // and 400 ms open one screen, and a tap at 1200 ms opens another. The view is
            // subscribed again on every bind.
            RxView.clicks(holder.tex_cantuan).throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe(new Observer<Object>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Object o) {
                            if( list != null && list.size()>0){
                                // Reads the list at click time, using the position captured when
                                // the row was bound.
                                int assembleCourseId = list.get(position).id;
                                Intent intent1 = new Intent(mContext, CanTuanActivity.class);
                                intent1.putExtra("assembleCourseId", assembleCourseId);
                                mContext.startActivity(intent1);
                            }else{
                                ShowUtils.showShort(mContext, "该拼团已结束", false);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });


            // Captured at bind time, so this button sends the id the item had when bound, unlike
            // the join button, which reads the list when tapped.
            final int finalAssembleRuleId = assembleRuleId;
            holder.tex_kaituan.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                    if (list.size() > 0 && list != null) {
                        Intent intent = new Intent(mContext, KaiTuanActivity.class);
                        intent.putExtra("assembleCourseId", finalAssembleRuleId);
                        mContext.startActivity(intent);
                    } else {
                        ShowUtils.showShort(mContext, "该拼团已结束", false);
                    }
                }
            });
            if (list != null && list.size() > 0){
                // The cast throws ClassCastException unless the adapter was built with an Activity
                // context.
                XgxUtils.preventRepeatedClick(holder.itemView, (Activity) mContext, courseId);
            }else{
                ShowUtils.showShort(mContext, "该拼团已结束", false);
            }
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Callback type stored by setOnItemClickListener; it receives an item position.
     */
    public interface ItemClickListener {
        void onItemClick(int pos);
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its enclosing adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_listener)
        ImageView img_listener;
        @BindView(R.id.img_video)
        ImageView img_video;
        @BindView(R.id.img_person)
        ImageView imgPerson;//文章背景图
        @BindView(R.id.tex_title)
        TextView tex_title;//文章标题
        @BindView(R.id.tex_ptPrice)
        TextView tex_ptPrice;//拼团价
        @BindView(R.id.tex_seenum)
        TextView tex_seenum;//原价
        @BindView(R.id.tex_yipin)
        TextView tex_yipin;//已拼人数
        @BindView(R.id.tex_cantuan)
        TextView tex_cantuan;//立即参团
        @BindView(R.id.tex_kaituan)
        TextView tex_kaituan;//我要开团

        public ViewHolder(View view) {
            super(view);
            // ButterKnife finds PingTuanAdapter$ViewHolder_ViewBinding from this class's name and
            // fills the @BindView fields. A layout missing any bound id throws here.
            ButterKnife.bind(this, view);
        }
    }


}
