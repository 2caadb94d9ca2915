/*
 * Feeds a list of course entries into an AdapterView, turning each IndexBean.ContentBean.ListBean
 * into a card with a rounded cover image, title, price, view count, like count and a free badge.
 * The type given at construction picks the row layout once for the whole adapter, so a recycled
 * row always has the layout the current type expects. getView inflates the row and caches its
 * views in a ViewHolder tag on first use, then reads the bean at the position and fills those
 * cached views on every call.
 */
package com.bellatro.hd.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bellatro.hd.R;
import com.bellatro.hd.bean.IndexBean;

import java.util.List;

public class TyZhuantiAdapter extends android.widget.BaseAdapter {
    private Context mContext;
    private List<IndexBean.ContentBean.ListBean> list;
    /**
     * Fixed for the adapter's life and read only in getView to choose the row layout.
     */
    private int type;

    public TyZhuantiAdapter(Context mContext, List<IndexBean.ContentBean.ListBean> list,int type) {
        this.mContext = mContext;
        this.list = list;
        this.type = type;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int i) {
        // getItem always returns null and getItemId always 0, so a click handler has to read the
        // row from its own list by position.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder = new ViewHolder();
        if (view == null) {
            // Types 1, 2 and 3 inflate R.layout.index_banner and any other value
            // R.layout.item_index; both branches look up the same seven IDs, so each layout must
            // contain them all.
            if (type==1 || type==2 || type==3){
                view = View.inflate(mContext, R.layout.index_banner, null);
                holder.imgPerson = (ImageView) view.findViewById(R.id.img_person);
                holder.imgFree = (ImageView) view.findViewById(R.id.img_free);
                holder.img_listener = (ImageView) view.findViewById(R.id.img_listener);
                holder.index_lesson_title = (TextView) view.findViewById(R.id.index_lesson_title);
                holder.tex_see = (TextView) view.findViewById(R.id.tex_see);
                holder.tex_zan_nums = (TextView) view.findViewById(R.id.tex_zan_nums);
                holder.tex_price = (TextView) view.findViewById(R.id.tex_price);
            }else {
                view = View.inflate(mContext, R.layout.item_index, null);
                holder.imgPerson = (ImageView) view.findViewById(R.id.img_person);
                holder.imgFree = (ImageView) view.findViewById(R.id.img_free);
                holder.img_listener = (ImageView) view.findViewById(R.id.img_listener);
                holder.index_lesson_title = (TextView) view.findViewById(R.id.index_lesson_title);
                holder.tex_see = (TextView) view.findViewById(R.id.tex_see);
                holder.tex_zan_nums = (TextView) view.findViewById(R.id.tex_zan_nums);
                holder.tex_price = (TextView) view.findViewById(R.id.tex_price);
            }
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        String surface_plot = list.get(position).getSurfacePlot();
        list.get(position).getPicUrl();
        String title = list.get(position).getTitle();
        double course_brows_count = list.get(position).getCourseBrowsCount();
        long course_user_like_count = list.get(position).getCourseUserLikeCount();
        double selling_price = list.get(position).getSellingPrice();
        // Only an isFree value of 2 shows the badge; the GONE branch is needed because a recycled
        // row may still show it from an earlier position.
        if (2 == list.get(position).getIsFree()) {
            holder.imgFree.setVisibility(View.VISIBLE);
        }else{
            holder.imgFree.setVisibility(View.GONE);
        }

        // Radius 15 is in pixels; center crop runs first, so the corners are rounded on the
        // cropped image, and middle_xue is shown while loading and when loading fails.
        RoundedCorners roundedCorners = new RoundedCorners(15);
        RequestOptions options = new RequestOptions();
        options.transforms(new CenterCrop(),roundedCorners)
        .placeholder(R.mipmap.middle_xue)
        .error(R.mipmap.middle_xue);
        Glide.with(mContext)
                .load(surface_plot)
                .apply(options)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(holder.imgPerson);

        holder.index_lesson_title.setText(title);
        // The doubles are concatenated as Java prints them, so a price of 12 shows as "12.0币" and
        // 150 views as "150.0人看过".
        holder.tex_price.setText(selling_price+"币");
        holder.tex_see.setText(course_brows_count+"人看过");
        // Concatenation turns the long into a String, since TextView has no setText overload that
        // takes a long.
        holder.tex_zan_nums.setText(course_user_like_count+"");

        return view;
    }

    /**
     * Built on first inflation and stored as the row's tag, so later getView calls for that row
     * skip the findViewById lookups.
     */
    public static class ViewHolder {
        private ImageView imgPerson,imgFree,img_listener;
        private TextView index_lesson_title,tex_price,tex_see,tex_zan_nums;
    }
}
