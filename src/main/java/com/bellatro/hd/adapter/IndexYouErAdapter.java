/*
 * Fills a grid of six cells that each show the same drawable cropped to a circle by Glide. It
 * reads no data list, and the text view found in each cell is kept in the holder but not written
 * here.
 */
package com.bellatro.hd.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bellatro.hd.R;
import com.bellatro.hd.utils.GlideApp;

public class IndexYouErAdapter extends android.widget.BaseAdapter {

    private Context mContext;

    public IndexYouErAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getCount() {
        // The cell count is fixed at six whatever data exists.
        return 6;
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
        ViewHolder viewHolder;
        // A cell is inflated only once; later calls reuse it and its holder through the view tag.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.index_youer_item, null);
            viewHolder = new ViewHolder();
            viewHolder.indexGradeImage = (ImageView) convertView.findViewById(R.id.index_grades_item_image);
            viewHolder.indexGradeText = (TextView) convertView.findViewById(R.id.index_grades_item_text);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // CircleCrop is applied through bitmapTransform, and small_xue is shown both while loading
        // and on error.
        GlideApp.with(mContext).load(R.drawable.backs).
                placeholder(R.mipmap.small_xue).
                error(R.mipmap.small_xue)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(viewHolder.indexGradeImage);

        return convertView;
    }

    public static class ViewHolder {
        public ImageView indexGradeImage;
        public TextView indexGradeText;
    }
}
