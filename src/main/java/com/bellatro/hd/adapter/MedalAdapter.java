/*
 * Feeds an AdapterView with one cell per medal, showing its icon loaded by Glide and its integral
 * value as text. getView reuses cells handed back by the framework and caches their child views in
 * the cell's tag through ViewHolder. As a result, findViewById runs only when a cell is first
 * inflated.
 */
package com.bellatro.hd.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bellatro.hd.R;
import com.bellatro.hd.bean.MedalListBean;

import java.util.List;

public class MedalAdapter extends BaseAdapter {
    private Context mContext;
    private List<MedalListBean.ContentBean>list;

    public MedalAdapter(Context mContext, List<MedalListBean.ContentBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        // This fresh holder is kept only when a new cell is inflated; a recycled cell replaces it
        // with the holder stored in its tag.
        ViewHolder holder = new ViewHolder();
        if (convertView == null){
            convertView = View.inflate(mContext,R.layout.item_medal_list,null);
            holder.imgPerson = (ImageView) convertView.findViewById(R.id.img_medal);
            holder.index_lesson_title = (TextView) convertView.findViewById(R.id.tex_medai_jifen);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        String icon=list.get(position).getIconUrl();
        int integral=list.get(position).getIntegral();
        RequestOptions options = new RequestOptions();
        options.centerCrop().placeholder(R.mipmap. middle_xue)
                .error(R.mipmap. middle_xue)
                .fitCenter();
        Glide.with(mContext).load(icon).apply(options).transition(DrawableTransitionOptions.withCrossFade()).into(holder.imgPerson);
        // Concatenating with an empty string passes text, whereas setText with a bare int would be
        // read as a string resource id.
        holder.index_lesson_title.setText(""+integral);
        return convertView;
    }

    /**
     * Static, so it holds no reference to the adapter; its two fields are set once per inflated
     * cell.
     */
    public static class ViewHolder{
        private ImageView imgPerson;
        private TextView index_lesson_title;
    }
}
