/*
 * Adapts a list of grade entries into grid or list cells. Each cell shows a name and an image that
 * is center-cropped and then corner-rounded through GlideApp. Cells are recycled through a
 * ViewHolder kept in the view's tag.
 */
package com.bellatro.hd.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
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

public class IndexGradesAdapter extends android.widget.BaseAdapter {

    private Context mContext;
    /**
     * Package-private list read by position in getView. A null list gives zero cells.
     */
    List<IndexBean.ContentBean.ListBean>listDh;

    public IndexGradesAdapter(Context context, List<IndexBean.ContentBean.ListBean> listBeans) {
        this.mContext=context;
        this.listDh=listBeans;

    }

    @Override
    public int getCount() {
        return listDh==null?0:listDh.size();
    }

    @Override
    public Object getItem(int position) {

        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new holder is made only for a freshly inflated cell. Recycled cells reuse the holder
        // already stored in their tag.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.index_grades_item, null);
            holder = new ViewHolder();
            holder.indexGradeImage = (ImageView) convertView.findViewById(R.id.index_grades_item_image);
            holder.indexGradeText = (TextView) convertView.findViewById(R.id.index_grades_item_text);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String imageUrl = listDh.get(position).getPicUrl(); //图片地址
        String name = listDh.get(position).getName(); //名称
        holder.indexGradeText.setText(name);
        // Glide's RoundedCorners takes its radius in pixels, so the rounding is 30px at every
        // screen density.
        RoundedCorners roundedCorners = new RoundedCorners(30);
        RequestOptions options =new RequestOptions();
        // The transforms run in the order given: the image is cropped to fill the view first, then
        // its corners are rounded. Reversing the order would round corners that the crop then cuts
        // away.
        options.transforms(new CenterCrop(),roundedCorners).placeholder(R.mipmap.small_xue).error(R.mipmap.small_xue);
        DrawableCrossFadeFactory drawableCrossFadeFactory =
                new DrawableCrossFadeFactory.Builder(1000).setCrossFadeEnabled(true).build();
        // The image fades in over 1000 ms. The small placeholder also stands in when loading
        // fails.
        GlideApp.with(mContext).load(imageUrl).transition(DrawableTransitionOptions.with(drawableCrossFadeFactory)).apply(options) .into(holder.indexGradeImage);
        return convertView;
    }

    public static class ViewHolder {
        public ImageView indexGradeImage;
        public TextView indexGradeText;
    }
}
