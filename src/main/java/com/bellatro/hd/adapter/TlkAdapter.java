/*
 * Feeds an AdapterView with IndexBean.ContentBean.ListBean entries, inflating one index_tlk view
 * per item. getView reuses convertView when one is given, keeping the ViewHolder in the view's tag
 * so that findViewById runs only on first inflation. It then loads the picture with Glide and sets
 * the title and a view-count text.
 */
package com.bellatro.hd.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bellatro.hd.R;
import com.bellatro.hd.bean.IndexBean;
import com.bellatro.hd.utils.GlideApp;

import java.util.List;

/**
 * 自定义适配器
 */
public class TlkAdapter extends BaseAdapter {



    private Context mContext;
    private List<IndexBean.ContentBean.ListBean> list;
    private int type;



    public TlkAdapter(Context mContext, List<IndexBean.ContentBean.ListBean> list,int type) {
        this.mContext = mContext;
        this.list = list;
        this.type = type;
    }

    //得到item的总数
    @Override
    public int getCount() {
        //返回集合的长度
        return list == null ? 0 : list.size();
    }

    //得到item代表的对象
    @Override
    public Object getItem(int position) {
        return null;
    }

    //得到item的id
    @Override
    public long getItemId(int position) {
        return 0;
    }

    //得到item的View视图
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = new ViewHolder();
        // On first use the row is inflated without a parent, and its views are looked up once. The
        // holder is saved as the tag so that recycled rows skip the lookups.
        if (convertView == null) {
            //统一获取item布局并填充指定view
            convertView = View.inflate(mContext, R.layout.index_tlk, null);
            holder.img_tlk = convertView.findViewById(R.id.img_tlk);
            holder.tex_tlk = convertView.findViewById(R.id.tex_tlk);
            holder.tl_seed = convertView.findViewById(R.id.tl_seed);
            holder.tl = convertView.findViewById(R.id.tl);

            convertView.setTag(holder );
        }else {
            holder = (ViewHolder) convertView.getTag();

        }

        String photo = list.get(position).getPicUrl();
        String title = list.get(position).getTitle();
        int view = list.get(position).getCourseBrowsCount();
        list.get(position).getCourseUserLikeCount();
        list.get(position).getSellingPrice();

        // Glide center-crops the image and then rounds its corners with a 15 px radius. It
        // cross-fades over 1000 ms, and the same mipmap stands in as both placeholder and error
        // image.
        RoundedCorners rounded = new RoundedCorners(15);
        RequestOptions options = new RequestOptions();
        options.transforms(new CenterCrop(), rounded)
                .placeholder(R.mipmap.big_xue)
                .error(R.mipmap.big_xue);

        DrawableCrossFadeFactory factory =
                new DrawableCrossFadeFactory.Builder(1000).setCrossFadeEnabled(true).build();

        GlideApp.with(mContext)
                .load(photo)
                .transition(DrawableTransitionOptions.with(factory))
                .apply(options)
                .into(holder.img_tlk);

        holder.tl.setText(title);

        // Counts of 10000 or more are shown in units of ten thousand (w) with one truncated
        // decimal. For example, 12345 gives a=1 and b=2, so "1.2w人看过", while 10500 gives b=0, so
        // "1w人看过". Below 10000 the raw count is shown.
        if(view>=10000) {

            int a = view/10000 ;
            int b = (view-a*10000)/1000 ;
            if (b <= 0) {

                holder.tl_seed.setText(a + "w人看过");
            }else {
                holder.tl_seed.setText(a + "." + b + "w人看过");
            }
        }else {

            holder.tl_seed.setText(view + "人看过");
        }

        return convertView;
    }

    /**
     * Static nested class, so holders carry no reference to the adapter.
     */
    public static class ViewHolder{
        private ImageView img_tlk;
        private TextView tex_tlk,tl_seed,tl;
    }



}
