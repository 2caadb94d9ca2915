/*
 * Supplies a list-style widget with one image row per NewModelBean, showing each bean's imgUrl.
 * Every row inflates index_newtlk, which holds two image views; the type given at construction
 * decides which view is shown and sized, and the other is hidden. Row width is the screen width
 * less 30dp, and height follows from a fixed aspect ratio, so rows scale with the device. Images
 * load through GlideUtil with a corner value of 12.
 */
package com.bellatro.hd.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bellatro.hd.R;
import com.bellatro.hd.bean.NewModelBean;
import com.bellatro.hd.ui.view.discussionavatarview.GlideUtil;
import com.bellatro.hd.utils.DisplayUtils;

import java.util.ArrayList;

public class NewZkAdapter extends BaseAdapter {
    private Context mContext;
    //显示样式，1 为长条图
    private int type;
    private int subModule;
    /**
     * Held by reference rather than copied, so the caller's later edits to this list appear after
     * a data-set refresh.
     */
    private ArrayList<NewModelBean> list;


    public NewZkAdapter(Context context, ArrayList<NewModelBean> lists, int type,int subModule) {

        this.mContext = context;
        this.list = lists;
        this.type = type;
        this.subModule = subModule;

    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the widget draws no rows instead of failing.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder = new ViewHolder();
        // Only a fresh row inflates the layout and looks up both image views; a recycled row takes
        // its holder back from the tag.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.index_newtlk, null);
            viewHolder.imgSmallerTlk = (ImageView) convertView.findViewById(R.id.img_smaller_tlk);
            viewHolder.imgBigTlk = (ImageView) convertView.findViewById(R.id.img_big_tlk);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        String url = list.get(position).imgUrl;

        int rollingTime=100;
        RoundedCorners transformation = new RoundedCorners(rollingTime);
        RequestOptions mainRequestOption = new RequestOptions()
          .transforms(new CenterCrop(), transformation)
          .placeholder(R.mipmap.big_xue)
          .error(R.mipmap.big_xue);
        DrawableCrossFadeFactory krossFadeFactory = new DrawableCrossFadeFactory.Builder(800)
          .setCrossFadeEnabled(true).build();

        // Any type other than 1 takes the taller layout. On a 1080px screen at 3x density, width
        // is 1080-90=990px; type 1 gives 990/5.75=172px after truncation, the other branch
        // 990/3.45=286px.
        if (1==type) {  //长条图，宽高比 5.75
            viewHolder.imgSmallerTlk.setVisibility(View.VISIBLE);
            viewHolder.imgBigTlk.setVisibility(View.GONE);

            // The cast needs this view's parent in index_newtlk to be a RelativeLayout; any other
            // parent makes it throw ClassCastException.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewHolder.imgSmallerTlk.getLayoutParams();
            layoutParams.width = DisplayUtils.getScreenWidth(mContext)-DisplayUtils.dp2px(mContext,30);
            layoutParams.height = (int) (layoutParams.width/5.75);
               viewHolder.imgSmallerTlk.setLayoutParams(layoutParams);

            GlideUtil.loadAllCornerNew(mContext,viewHolder.imgSmallerTlk, url,12);


        }else{ //宽高比 3.45
            // Same width as the type-1 branch; only the ratio differs, so these rows come out
            // taller.
            viewHolder.imgSmallerTlk.setVisibility(View.GONE);
            viewHolder.imgBigTlk.setVisibility(View.VISIBLE);

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewHolder.imgBigTlk.getLayoutParams();
            layoutParams.width = DisplayUtils.getScreenWidth(mContext)-DisplayUtils.dp2px(mContext,30);
            layoutParams.height = (int) (layoutParams.width/3.45);
            viewHolder.imgBigTlk.setLayoutParams(layoutParams);

            GlideUtil.loadAllCornerNew(mContext,viewHolder.imgBigTlk, url,12);
        }




        NewModelBean newModelBean = list.get(position);



        // The returned row keeps its holder in the tag for the next reuse.
        return convertView;
    }


    /**
     * Static holder caching each row's two image views, so scrolling does not repeat findViewById.
     */
    public static class ViewHolder {
        private ImageView imgSmallerTlk;
        private ImageView imgBigTlk;


    }
}
