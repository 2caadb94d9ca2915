/*
 * Fills rows of a recommended-course list from SearchTjBean.ContentBean entries using the
 * new_buyed_list layout. Each row shows a cover image, teacher name, period count, title, view
 * count, a price label and a course-type icon. Each bind rereads its entry from the shared list
 * and sets every view it touches, and the whole row is passed to XgxUtils.preventRepeatedClick
 * with mContext cast to Activity. For that reason the adapter needs an Activity context.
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
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bellatro.hd.R;
import com.bellatro.hd.bean.SearchTjBean;
import com.bellatro.hd.utils.XgxUtils;

import java.util.List;

public class SearTjAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * Kept by reference and not copied. A null list gives zero rows.
     */
    private List<SearchTjBean.ContentBean> list;
    private ItemClickListener mItemClickListener;

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    public SearTjAdapter(Context context, List<SearchTjBean.ContentBean> list) {
        this.mContext = context;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout is inflated with the parent's context and params, and RecyclerView attaches
        // it.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.new_buyed_list, parent, false);
        return new ViewHolder(itemView);
    }

    public interface ItemClickListener {
        void onItemClick(int courseId,View v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {
            int courseId = list.get(position).getId();
            // CenterCrop is listed before RoundedCorners, so the 15 px corners are cut on the
            // already cropped image. middle_xue is used both while loading and when the load
            // fails.
            RoundedCorners corner = new RoundedCorners(15);
            RequestOptions option = new RequestOptions();
            RequestOptions transform = option.transforms(new CenterCrop(), corner);
            RequestOptions error = transform.placeholder(R.mipmap.middle_xue);
            error.error(R.mipmap.middle_xue);
            // The load is started with the ImageView's own context, and a repeated into() on a
            // recycled view replaces its earlier request.
            Glide.with(((ViewHolder) holder).imgTeach.getContext())
                    .load(list.get(position).getSurfacePlot())
                    .apply(option)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(((ViewHolder) holder).imgTeach);
            List<SearchTjBean.ContentBean.LectureTeacherListBean> teacherlist=list.get(position).getLectureTeacherList();
            // A null or empty teacher list clears the name and hides deng. One teacher hides deng,
            // and more than one shows it beside the first name.
            if(teacherlist!=null&&teacherlist.size()>0){
                if(teacherlist.size()==1){
                    ((ViewHolder) holder).deng.setVisibility(View.GONE);
                    String teanchername=teacherlist.get(0).getName();
                    ((ViewHolder) holder).teacherName.setText(teanchername);
                }else {
                    ((ViewHolder) holder).deng.setVisibility(View.VISIBLE);
                    String teanchername=teacherlist.get(0).getName();
                    ((ViewHolder) holder).teacherName.setText(teanchername);
                }
            }else {
                ((ViewHolder) holder).deng.setVisibility(View.GONE);
                ((ViewHolder) holder).teacherName.setText("");
            }
            // The planned period count is shown as "共N节", e.g. 12 gives "共12节".
            int nums=list.get(position).getPlanPeriodNum();
            ((ViewHolder) holder).texJieNums.setText("共"+nums+"节");

            String classTitle=list.get(position).getTitle();
            ((ViewHolder) holder).classTitle.setText(classTitle);
            // The browse count is formatted by XgxUtils.numToWan and then suffixed with "人学习".
            String seed=XgxUtils.numToWan(list.get(position).getCourseBrowsCount());
            ((ViewHolder) holder).seedPerson.setText(seed+"人学习");
            // The VIP flag takes precedence over price. Otherwise a selling price of exactly 0.0
            // shows "免费", and any other price is printed followed by "币", e.g. 12.5 gives "12.5币".
            int  isvip=list.get(position).getIsVip();
            if(1==isvip){
                ((ViewHolder) holder).texPercent.setText("VIP");

            }else if(0.0==list.get(position).getSellingPrice()){
                ((ViewHolder) holder).texPercent.setText("免费");
            }else {
                ((ViewHolder) holder).texPercent.setText(list.get(position).getSellingPrice()+"币");
            }

            int isFree = list.get(position).getIsFree();
            int type=list.get(position).getCourseType();
            // Type 1 shows the video icon and type 2 the listener icon. Other values keep the
            // icons a recycled row last had.
            if(1==type){
                ((ViewHolder) holder).img_listener.setVisibility(View.GONE);
                ((ViewHolder) holder).img_video.setVisibility(View.VISIBLE);
            }else if(2==type){
                ((ViewHolder) holder).img_listener.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).img_video.setVisibility(View.GONE);
            }
            if (isFree == 0) {
                ((ViewHolder) holder).imgFree.setVisibility(View.GONE);
                ((ViewHolder) holder).imgZk.setVisibility(View.GONE);
            } else {
                ((ViewHolder) holder).imgFree.setVisibility(View.GONE);
                ((ViewHolder) holder).imgZk.setVisibility(View.GONE);
            }
            // Called on every bind with this entry's id, so a recycled row view gets the id of the
            // course it now shows.
            XgxUtils.preventRepeatedClick(((ViewHolder) holder).itemView,(Activity) mContext,courseId);


        }
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    /**
     * Holds the views of one new_buyed_list row. The ButterKnife.bind call in the constructor
     * fills the fields through SearTjAdapter$ViewHolder_ViewBinding before the holder reaches
     * onBindViewHolder.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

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
        @BindView(R.id.img_video)
        ImageView img_video;
        @BindView(R.id.img_listener)
        ImageView img_listener;
        @BindView(R.id.deng)
        TextView deng;

        private Context mContext;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


    }

}
