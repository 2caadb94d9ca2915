/*
 * Shows AssembleCourseListBean courses in a RecyclerView, one item_newpt row each.
 * onBindViewHolder fills in the cover, the title, a struck-through 原价 price, the 拼团价 price, the 已拼
 * count and the course-type icon. It then subscribes to the row's clicks with a one-second
 * throttle. Each tap that passes the throttle first tells the optional ItemClickListener the
 * course id and then calls yzPt. yzPt sends the id and the stored editionType to verifyIsEnd. On
 * status 200 it opens the course, showing a toast first if the result says it has ended.
 */
package com.bellatro.hd.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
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
import com.jakewharton.rxbinding2.view.RxView;
import com.bellatro.hd.R;
import com.bellatro.hd.bean.AssembleCourseListBean;
import com.bellatro.hd.bean.YzPtBean;
import com.bellatro.hd.ip.ApiContance.MyObserver;
import com.bellatro.hd.ip.ApiContance.ObserverOnNextListener;
import com.bellatro.hd.ip.ApiIndex.ApiIndexMethods;
import com.bellatro.hd.utils.CornerTransform;
import com.bellatro.hd.utils.GlideApp;
import com.bellatro.hd.utils.MapUtils;
import com.bellatro.hd.utils.PxToDpUtils;
import com.bellatro.hd.utils.ShowUtils;
import com.bellatro.hd.utils.SpUtils;
import com.bellatro.hd.utils.XgxUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class NewPingTuanAdapter extends RecyclerView.Adapter<NewPingTuanAdapter.ViewHolder> {

    /**
     * Used for Glide, preferences, toasts and requests. yzPt also casts it to Activity.
     */
    private Context mContext;
    private ArrayList<AssembleCourseListBean> list;
    private ItemClickListener mItemClickListener;
    private long oldTime;

    public NewPingTuanAdapter(Context mModuleRecyclerViewAdapter, ArrayList<AssembleCourseListBean> list) {
        this.mContext = mModuleRecyclerViewAdapter;
        this.list = list;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * img_lesson is bound to the id img_zt, not to an id with the same name.
         */
        @BindView(R.id.img_zt)ImageView img_lesson;
        @BindView(R.id.img_listeen)ImageView img_listeen;
        @BindView(R.id.img_video)ImageView img_video;
        @BindView(R.id.tex_title)TextView tex_title;
        @BindView(R.id.tex_lean_person)TextView tex_lean_person;
        @BindView(R.id.tex_yuanjia)TextView tex_yuanjia;
        @BindView(R.id.tex_price)TextView tex_price;
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * 创建viewHolder
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 给ViewHolder设置布局文件
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_newpt, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }


    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }


    /**
     * 绑定数据的
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {
            String recImgPath= list.get(position).courseSurfacePlot;
            // The id is copied into a final local, so the click subscription reports the course
            // bound here.
            final int courseId = list.get(position).courseId;
            String title = list.get(position).courseTitle;
            double coursePrice = list.get(position).coursePrice;
            int courseType = list.get(position).courseType;
            int assembleSuccessNum = list.get(position).assembleSuccessNum;
             // Both prices are formatted with getDoubleString before being shown.
             String assemblePrice=XgxUtils.getDoubleString(list.get(position).assemblePrice);

            String coursePricContent=XgxUtils.getDoubleString(coursePrice);

            holder.tex_yuanjia.setVisibility(View.VISIBLE);

            // The strike-through flag is ORed into the existing paint flags, so other flags are
            // kept. Every bind sets it and none clears it.
            holder.tex_lean_person.getPaint().setFlags(holder.tex_lean_person.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.tex_lean_person.setText("原价:"+coursePricContent);
            holder.tex_yuanjia.setText("拼团价:"+assemblePrice);
            // Shows the completed count after the label, so 35 becomes "已拼:35".
            holder.tex_price.setText("已拼:"+    assembleSuccessNum);
            holder.tex_title.setText(title);

            holder.tex_yuanjia.setText("拼团价:"+assemblePrice);
            // Only types 1 and 2 set the icons. Any other value leaves them as the layout or the
            // row's previous bind left them.
            if(1==courseType){
                holder.img_video.setVisibility(View.VISIBLE);
                holder.img_listeen.setVisibility(View.GONE);
            }else if(2==courseType){
                holder.img_listeen.setVisibility(View.VISIBLE);
                holder.img_video.setVisibility(View.GONE);
            }

            // The corner radius is 7dp converted to pixels for the current screen density.
            CornerTransform transform = new CornerTransform(mContext, PxToDpUtils.dip2px(mContext, 7));
            transform.setExceptCorner(false, true, false, true);
            RequestOptions options = new RequestOptions();
            // Cross-fades from the placeholder to the loaded image over 500 ms.
            DrawableCrossFadeFactory factory = new DrawableCrossFadeFactory.Builder(500).setCrossFadeEnabled(true).build();
            options.placeholder(R.mipmap.middle_xue)
                    .error(R.mipmap.middle_xue)
                    .fitCenter()
                    .transform(transform);
            GlideApp.with(mContext)
                    .load(recImgPath)
                    .transition(DrawableTransitionOptions.with(factory))
                    .apply(options)
                    .into(holder.img_lesson);
            // RxView.clicks installs its own click listener on itemView, so this bind's
            // subscription replaces the listener from the previous one. throttleFirst passes the
            // first tap and drops any others within the next second.
            RxView.clicks(holder.itemView)
            // 1 秒内只保留第一个点击  throttleFirst()
                    .throttleFirst(1, TimeUnit.SECONDS)
            //请求网络或者跳转 所进行的操作
                    .subscribe(new Observer<Object>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Object o) {
                               // The listener is optional, and the end check below runs whether or
                               // not it is set.
                               if (mItemClickListener != null) {
                                   mItemClickListener.onItemClick(courseId);
                               }
                               yzPt(courseId);
                        }
                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    })
            ;


        }
    }


    /**
     * 多少条目
     */
    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return list == null ? 0 : list.size();
    }


    /**
     * Receives the course id of the tapped row before the end check runs.
     */
    public interface ItemClickListener {
        void onItemClick(int courseId);
    }


    /**
     * 验证是否结束
     */

    private void yzPt( final int courseId) {
        // The editionType read through SpUtils is sent as the type parameter.
        int editionType=SpUtils.getInt(mContext,"editionType");
        // getDotMap supplies the base parameters, and courseId and type are added to them.
        Map<String, Object> map = MapUtils.getDotMap(mContext);
        map.put("courseId",courseId);
        map.put("type",editionType);
        ObserverOnNextListener onNextListener = new ObserverOnNextListener<YzPtBean>() {
            @Override
            public void onNext(YzPtBean result) {

                int code = result.getStatus();
                String msg = result.getMessage();
                // On status 200, an ended course only adds a toast, and the course opens in both
                // cases. Any other status shows the server message when it is non-null.
                if (200==code) {
                    if( result.getContent().isIsEnd()){
                        ShowUtils.showShort(mContext, "该课程拼团已结束", false);
                    }
                          // Casts mContext to Activity, so a context that is not an Activity
                          // throws ClassCastException here.
                          XgxUtils.JumpToLesstion((Activity) mContext,courseId);
                }else{
                    if(msg!=null){
                        ShowUtils.showShort(mContext, msg, false);
                    }
                }
            }
            // This listener does nothing with errors.
            @Override
            public void onError(Throwable e) {
            }
        };
        // MyObserver wraps the listener and is passed with the parameter map to verifyIsEnd.
        Observer observer = new MyObserver<YzPtBean>(mContext, onNextListener);
        ApiIndexMethods.verifyIsEnd(observer, map);

    }


}
