/*
 * Shows one image per NewModelBean in a special-topic list, loading each bean's imgUrl into a
 * single ImageView with Glide. getView inflates item_new_zhuanti, keeps its img_back view in a
 * ViewHolder tag so recycled rows skip the lookup, then loads the image for the current position.
 */
package com.bellatro.hd.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bellatro.hd.R;
import com.bellatro.hd.bean.NewModelBean;
import com.bellatro.hd.utils.GlideApp;

import java.util.ArrayList;

/**
 * 专题模块 Adapter
 */

public class IndexNewZtkAdapter extends android.widget.BaseAdapter {

    private Context mContext;
    private ArrayList<NewModelBean> listTl;
    private int style;

    public IndexNewZtkAdapter(Context context, ArrayList<NewModelBean> listTl, int style) {
        this.mContext = context;
        this.listTl = listTl;
        this.style = style;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows.
        return listTl == null ? 0 : listTl.size();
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
        ViewHolder holder = null;
        View view = null;
        if (convertView == null) {
            holder = new ViewHolder();
            if (1 == style) {
                view = View.inflate(mContext, R.layout.item_new_zhuanti, null);
                holder.imgZt = view.findViewById(R.id.img_back);
            }
            view.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            view = convertView;
        }

        String imgUrl = listTl.get(position).imgUrl;
        // small_xue is shown while loading and big_xue if loading fails; fitCenter scales the
        // whole image to fit inside the view without cropping.
        GlideApp.with(mContext).load(imgUrl)
                .placeholder(R.mipmap.small_xue)
                .fitCenter()
                .error(R.mipmap.big_xue)
                .into(holder.imgZt);
        return view;
    }

    public static class ViewHolder {
        public ImageView imgZt;
    }

}
