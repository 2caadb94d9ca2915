/*
 * Supplies an AdapterView with NewModelBean banners, one index_newtlk row per bean. Each row holds
 * two ImageViews, and the type given to the constructor chooses which one is shown. A type of 1
 * shows the smaller view and any other value shows the bigger one. The visible view is sized to
 * the screen width minus 30dp and loaded through GlideUtil with a corner radius of 12. Every row
 * also gets a click handler from XgxUtils.preventRepeatedClick5, built from the bean's type and
 * targetId and the subModule from the constructor.
 */
package com.bellatro.hd.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bellatro.hd.R;
import com.bellatro.hd.bean.NewModelBean;
import com.bellatro.hd.ui.view.discussionavatarview.GlideUtil;
import com.bellatro.hd.utils.DisplayUtils;
import com.bellatro.hd.utils.XgxUtils;

import java.util.ArrayList;

public class NewTlkAdapter extends BaseAdapter {
    /**
     * Passed unchanged to the click handler of every row.
     */
    private int subModule;
    //适配器的context对象
    private Context mContext;

    //数据

    private ArrayList<NewModelBean> list;
    /**
     * 1 selects the smaller image with a height of width/5.75, and any other value selects the
     * bigger one with a height of width/3.45.
     */
    private int type;

    public NewTlkAdapter(Context context, ArrayList<NewModelBean> listdatas,int n, int subModule) {
        this.mContext = context;
        this.list = listdatas;
        this.type=n;
        this.subModule=subModule;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows.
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
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        // The holder is rebuilt on every call, but for a recycled row it is replaced by the one
        // stored in the row's tag.
        ViewHolder viewHolder = new ViewHolder();
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.index_newtlk, null);
            viewHolder.imgSmallerTlk = (ImageView) convertView.findViewById(R.id.img_smaller_tlk);
            viewHolder.imgBigTlk = (ImageView) convertView.findViewById(R.id.img_big_tlk);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        String recImgPath = list.get(i).imgUrl;
        RoundedCorners roundedCorners = new RoundedCorners(12);
        RequestOptions options = new RequestOptions();
        options
                .transforms(roundedCorners)
                //添加占位符图片
                .placeholder(R.mipmap.big_xue)
                .error(R.mipmap.big_xue);//异常时候显示的图片
        if(1==type){
            viewHolder.imgSmallerTlk.setVisibility(View.VISIBLE);
            // The cast assumes the image's parent in index_newtlk is a RelativeLayout.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewHolder.imgSmallerTlk.getLayoutParams();
            // For a 1080-pixel-wide screen at density 3, 30dp is 90 px, which gives a width of 990
            // px.
            params.width=DisplayUtils.getScreenWidth(mContext)-DisplayUtils.dp2px(mContext,30);//屏幕宽度减去30dp
           // The int cast truncates the height, so 990/5.75 = 172.17 becomes 172 px.
           params.height= (int) (params.width/5.75);//高度
           // Setting the params again makes the view lay out with the new size.
           viewHolder.imgSmallerTlk.setLayoutParams(params);
            viewHolder.imgBigTlk.setVisibility(View.GONE);
            GlideUtil.loadAllCornerNew(mContext, viewHolder.imgSmallerTlk,recImgPath,12);

        }else{
            RoundedCorners roundedCorners2 = new RoundedCorners(12);
            RequestOptions options2 = new RequestOptions();
            options2
                    .transforms(roundedCorners2)
                    //添加占位符图片
                    .placeholder(R.mipmap.big_xue)
                    .error(R.mipmap.big_xue);//异常时候显示的图片
            viewHolder.imgSmallerTlk.setVisibility(View.GONE);
            viewHolder.imgBigTlk.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewHolder.imgBigTlk.getLayoutParams();
            params.width=DisplayUtils.getScreenWidth(mContext)-DisplayUtils.dp2px(mContext,30);//屏幕宽度减去30dp

            // With the same 990-pixel width, 990/3.45 = 286.96 truncates to 286 px.
            params.height= (int) (params.width/3.45);//高度

            viewHolder.imgBigTlk.setLayoutParams(params);
            GlideUtil.loadAllCornerNew(mContext, viewHolder.imgBigTlk,recImgPath,12);

        }
        // The click handler is set on the whole row, and mContext is cast to Activity for it.
        NewModelBean data = list.get(i);
        //点击事件
        XgxUtils.preventRepeatedClick5(data.type,data.targetId,convertView,(Activity) mContext,subModule);
        // The same recycled row is returned with its image and click handler updated for position
        // i.
        return convertView;
    }

    public static class ViewHolder {
        private ImageView imgBigTlk;
        private ImageView imgSmallerTlk;
    }

}
