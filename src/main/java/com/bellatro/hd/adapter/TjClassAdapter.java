/*
 * Shows recommended courses from TjClassBean content in a RecyclerView. The row layout and the
 * rounding of the cover both depend on whether the list holds exactly one course. onBindViewHolder
 * fills in the cover, title, intro, price label, type icon, and shortened view and like counts. A
 * row click passes the position, course id and title to the listener set through
 * setOnItemClickListener.
 */
package com.bellatro.hd.adapter;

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
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bellatro.hd.R;
import com.bellatro.hd.bean.TjClassBean;
import com.bellatro.hd.utils.CornerTransform;
import com.bellatro.hd.utils.PxToDpUtils;
import com.bellatro.hd.utils.XgxUtils;

import java.util.List;

public class TjClassAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private View view;

    private Context mContext;
    private List<TjClassBean.ContentBean> list;



    public TjClassAdapter(Context context, List<TjClassBean.ContentBean> contentList) {
        this.mContext = context;
        this.list = contentList;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A single course uses item_tjone; any other size uses index_tjclass. The choice is made
        // when the holder is created, so a holder created at another list size keeps its layout.
        if (list.size() == 1){
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_tjone, parent, false);
        }else {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.index_tjclass, parent, false);
        }

        return new ViewHolder(view);
    }

    private ItemClickListener mItemClickListener;

    public void setOnItemClickListener(ItemClickListener listener) {
        this.mItemClickListener = listener;

    }

    public interface ItemClickListener {
        void onItemClick(int position, int id, String title);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder h = (ViewHolder) holder;
            // The course id and title are captured by the click listener below, so a click reports
            // the values the row was bound with.
            final int courseId = list.get(position).getId();
            String surfacePlot = list.get(position).getSurfacePlot();
            String title = list.get(position).getTitle();
            String intro = list.get(position).getIntro();
            int browsCount = list.get(position).getCourseBrowsCount();
            long userLikeCount = list.get(position).getCourseUserLikeCount();
            String sellingPrice = XgxUtils.getDoubleString(list.get(position).getSellingPrice());
            int isFree = list.get(position).getIsFree();
            int courseType = list.get(position).getCourseType();
            // Type 1 shows the video icon and type 2 the listening icon; any other value leaves
            // both icons as the recycled row had them.
            if (1 == courseType){
                h.img_listener.setVisibility(View.GONE);
                h.img_video.setVisibility(View.VISIBLE);
            }else if (2 == courseType){
                h.img_listener.setVisibility(View.VISIBLE);
                h.img_video.setVisibility(View.GONE);
            }

            // VIP takes precedence over the free flag. Otherwise isFree 1 shows the free label, 0
            // shows the price followed by the coin unit, and any other value leaves the label
            // unchanged.
            if (1 == list.get(position).getIsVip()){
                h.tex_price.setText("VIP");
            }else {
                if (1 == isFree){
                    h.tex_price.setText("免费");
                }else if (isFree == 0 ){
                    h.tex_price.setText(sellingPrice + "币");
                }
            }


            // The corner radius is 7 dp, converted to pixels for the device density.
            CornerTransform transformation = new CornerTransform(mContext, PxToDpUtils.dip2px(mContext, 7.0F));
            // The corner flags follow the same size test as the layout choice, so the cover's
            // rounding matches whichever row layout was inflated.
            if (list.size() == 1){
                transformation.setExceptCorner(false, true, false, true);
            }else {
                transformation.setExceptCorner(false, false, true, true);
            }
            RequestOptions options = new RequestOptions();
            options.placeholder(R.mipmap.middle_xue)
                    .error(R.mipmap.middle_xue)
                    .fitCenter()
                    .transform(transformation);

            Glide.with(mContext)
                    .load(surfacePlot)
                    .apply(options)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(h.imgPerson);
            h.index_lesson_title.setText(title.trim());
            h.index_lesson_intro.setText(intro);




            // Counts from 10000 up are shown in units of 10000 with one truncated decimal. For
            // example, 25300 gives k 2 and i 5, shown as 2.5w, while 20400 gives i 0 and drops the
            // decimal, shown as 2w.
            if (browsCount >= 10000) {
                int k = (browsCount) / 10000;
                int i = (browsCount - (10000 * k)) / 1000;
                if (i <= 0) {
                    h.tex_see.setText(k + "w人看过");
                } else {
                    h.tex_see.setText(k + "." + i + "w人看过");
                }
            } else {
                h.tex_see.setText(browsCount + "人看过");
            }

            // Likes follow the same rule on a long: 123456 gives k 12 and i 3, shown as 12.3w.
            if (userLikeCount >= 10000) {
                long k = (userLikeCount) / 10000;
                long i = (userLikeCount - (10000 * k)) / 1000;
                if ( i<= 0) {
                    h.tex_zan_nums.setText(k + "w 赞");
                } else {
                    h.tex_zan_nums.setText(k + "." + i + "w 赞");
                }
            } else {
                h.tex_zan_nums.setText(userLikeCount + " 赞");
            }


            // The listener is attached only if one was set before binding.
            if (mItemClickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mItemClickListener.onItemClick(position, courseId, title);
                    }
                });
            }


        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no holders are created or bound.
        return list == null ? 0 : list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.index_lesson_title)
        TextView index_lesson_title;

        @BindView(R.id.index_lesson_intro)
        TextView index_lesson_intro;
        @BindView(R.id.tex_see)
        TextView tex_see;
        @BindView(R.id.tex_zan_nums)
        TextView tex_zan_nums;
        @BindView(R.id.tex_price)
        TextView tex_price;

        @BindView(R.id.img_person)
        ImageView imgPerson;
        @BindView(R.id.img_free)
        ImageView imgFree;
        @BindView(R.id.img_listener)
        ImageView img_listener;
        @BindView(R.id.img_video)
        ImageView img_video;

        private Context mContext;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }

        @Override
        public void onClick(View v) {
            int rid = v.getId();
            switch (rid) {
                case R.id.mBack:
                    break;

            }

        }


    }
}
