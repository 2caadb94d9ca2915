/*
 * Binds the home page grade grid, giving each NewModelBean entry an index_newgrades_item cell with
 * a title and an icon. getView reuses recycled cells through a ViewHolder tag, sets the title, and
 * loads the icon through Glide with a 1000ms cross-fade, fitted inside the view. Entries whose id
 * is 0 bypass Glide's memory and disk caches. No click handling is attached here.
 */
package com.bellatro.hd.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bellatro.hd.R;
import com.bellatro.hd.bean.NewModelBean;
import com.bellatro.hd.utils.GlideApp;

import java.util.ArrayList;

/**
 * 首页年级的适配器
 *
 */
public class IndexNewGradesAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Package-private list reference; null gives a count of zero.
     */
    ArrayList<NewModelBean> listDh;
    public IndexNewGradesAdapter(Context mContext,
                                 ArrayList<NewModelBean> listDh) {
        this.mContext = mContext;
        this.listDh = listDh;
    }

    @Override
    public int getCount() {
        return listDh == null ? 0 : listDh.size();
    }

    @Override
    public Object getItem(int arg0) {
        // getItem and getItemId answer null and 0 for every position.
        return null;
    }

    @Override
    public long getItemId(int arg0) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.index_newgrades_item, null);
            holder = new ViewHolder();
            holder.indexGradeImage=(ImageView)convertView.findViewById(R.id.index_grades_item_image);
            holder.indexGradeText=(TextView)convertView.findViewById(R.id.index_grades_item_text);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String imgUrl = listDh.get(position).imgUrl;
        String title = listDh.get(position).title;
        int id = listDh.get(position).id;
        holder.indexGradeText.setText(title);
        // A fresh RequestOptions is built per bind, so the cache bypass for one entry does not
        // carry over to the next.
        RequestOptions bitmapOptions = new RequestOptions();
        // For id 0, skipMemoryCache(true) together with DiskCacheStrategy.NONE makes Glide fetch
        // the image again on every bind instead of serving a stored copy; all other ids use the
        // default caching.
        if(id ==0){
            bitmapOptions.skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE);
        }
        // fitCenter scales the whole image to fit inside the view, and small_xue is shown while
        // loading and when a load fails.
        bitmapOptions.placeholder(R.mipmap.small_xue)
                .error(R.mipmap.small_xue)
                .fitCenter();

        // The cross-fade lasts 1000ms, twice as long as the 500ms fades in the category and course
        // adapters.
        DrawableCrossFadeFactory factory = new
                DrawableCrossFadeFactory.Builder(1000).setCrossFadeEnabled(true).build();
        GlideApp.with(mContext).load(imgUrl)
                .transition(DrawableTransitionOptions.with(factory)).apply(bitmapOptions).into(holder.indexGradeImage);
        return convertView;
    }

    /**
     * Caches the two views found when a cell is inflated, so rebinding a recycled cell needs no
     * lookups.
     */
    public static class ViewHolder {
        public TextView indexGradeText;
        public ImageView indexGradeImage;
    }
}
