/*
 * Renders NewLimitBean courses as item_fenleilist rows in a RecyclerView. For each row,
 * onBindViewHolder loads the teacherAvatar image into img_back with rounded corners and a
 * cross-fade, then fills title, intro, first lecturer name, lesson count, a video or audio icon
 * and a price label. When a listener was set before binding, a tap reports the course id through
 * ItemClickListener. The adapter holds the constructor's list by reference and keeps no other row
 * state.
 */
package com.bellatro.hd.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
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
import com.bellatro.hd.R;
import com.bellatro.hd.bean.NewLimitBean;
import com.bellatro.hd.utils.CornerTransform;
import com.bellatro.hd.utils.GlideApp;
import com.bellatro.hd.utils.PxToDpUtils;
import com.bellatro.hd.utils.XgxUtils;

import java.util.ArrayList;
import java.util.List;

public class FenLeiListAdapter extends RecyclerView.Adapter<FenLeiListAdapter.ViewHolder> {
    private Context mContext;

    private ArrayList<NewLimitBean> list;
    private ItemClickListener mItemClickListener;

    public FenLeiListAdapter(Context mContext, ArrayList<NewLimitBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false applies the parent's layout params but
        // leaves adding the row to RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_fenleilist, parent, false);
        return new FenLeiListAdapter.ViewHolder(view);
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.mItemClickListener = listener;
    }
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            final String teacherAvatar = list.get(position).teacherAvatar;
            // Radius of 7 dp converted to pixels; all four setExceptCorner flags are true here,
            // unlike the false, true, false, true pattern in CrHotStyleTwoAdapter.
            CornerTransform transformation = new CornerTransform(mContext, PxToDpUtils.dip2px(mContext, 7));
            transformation.setExceptCorner(true, true, true, true);
            RequestOptions options = new RequestOptions();
            // Cross-fades over 500 ms; placeholder and error share middle_xue, so a missing avatar
            // looks the same as one still loading.
            DrawableCrossFadeFactory factory = new DrawableCrossFadeFactory.Builder(500)
                    .setCrossFadeEnabled(true)
                    .build();
            options.placeholder(R.mipmap.middle_xue).error(R.mipmap.middle_xue)
                    .centerCrop()
                    .transform(transformation);
            //为了给adapter中的图片加载圆角
            GlideApp.with(mContext).load(teacherAvatar)
                    .transition(DrawableTransitionOptions.with(factory))
                    .apply(options)
                    .into(holder.img_back);
            final String title = list.get(position).title;
            // Title, and intro below, are written only when non-null, so a null value leaves
            // whatever the reused view already shows.
            if (title!=null){
                holder.tex_title.setText(title);
            }
            List<NewLimitBean.LectureTeacherListbean> lectureTeacherList = list.get(position).getLectureTeacherList();
            // Shows the first lecturer's name and makes "等" visible when there are two or more.
            // Example: lecturers A and B give "A" with "等" visible. A null or empty list leaves
            // both the name and "等" untouched.
            if (lectureTeacherList!=null&&lectureTeacherList.size()>0){
                if (lectureTeacherList.size()>1){
                        String name=lectureTeacherList.get(0).getName();
                        holder.tex_teacher.setText(name);
                    holder.deng.setVisibility(View.VISIBLE);
                }else if (lectureTeacherList.size()==1){
                    String name=lectureTeacherList.get(0).getName();
                    holder.deng.setVisibility(View.GONE);
                    holder.tex_teacher.setText(name);
                }
            }
            String intro = list.get(position).intro;
            int planPeriodNum = list.get(position).planPeriodNum;
            // Formatted by XgxUtils.getDoubleString and compared as a string, so only the exact
            // text "0" counts as free.
            String sellingPrice = XgxUtils.getDoubleString(list.get(position).sellingPrice);
            int courseType = list.get(position).courseType;
            int isVip = list.get(position).isVip;
            if (intro!=null){
                holder.tex_indurce.setText(intro);
            }
            // Lesson count followed by "讲", for example 12 gives "12讲".
            holder.tex_jiang.setText(planPeriodNum+"讲");
            // Only courseType 1 and 2 change the icons; other values leave them as previously set.
            if (1 == courseType) {//视频
                holder.img_video.setVisibility(View.VISIBLE);
                holder.img_listeen.setVisibility(View.GONE);
            } else if (2 == courseType) {
                holder.img_video.setVisibility(View.GONE);
                holder.img_listeen.setVisibility(View.VISIBLE);
            }
            // VIP takes precedence over price; for non-VIP courses, a null price string writes
            // nothing, "0" shows "免费" and any other string s shows s followed by "币".
            if (1 == isVip) {
                holder.tex_price.setText("VIP");
            } else {
                if (sellingPrice != null) {
                    if (sellingPrice.equals("0")) {
                        holder.tex_price.setText("免费");
                    } else {
                        holder.tex_price.setText(sellingPrice+"币");
                    }
                }
            }
            // The course id is captured at bind time, and the click reports only this id, not the
            // position.
            final int id = list.get(position).id;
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

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tex_title)
        TextView tex_title;
        @BindView(R.id.tex_indurce)
        TextView tex_indurce;
        @BindView(R.id.tex_teacher)
        TextView tex_teacher;
        @BindView(R.id.tex_jiang)
        TextView tex_jiang;
        @BindView(R.id.tex_price)
        TextView tex_price;
        @BindView(R.id.img_back)
        ImageView img_back;
        @BindView(R.id.img_video)
        ImageView img_video;
        @BindView(R.id.img_listeen)
        ImageView img_listeen;
        @BindView(R.id.deng)
        TextView deng;
        /**
         * ButterKnife.bind fills all nine annotated fields through
         * FenLeiListAdapter$ViewHolder_ViewBinding.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
    /**
     * Receives the id of the tapped course.
     */
    public interface ItemClickListener {
        void onItemClick(int id);
    }

}
