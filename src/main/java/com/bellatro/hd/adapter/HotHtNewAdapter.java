/*
 * Adapts a list of headline entries into list-view rows. Each row shows a new or hot badge and a
 * title, and gets its click handling from XgxUtils using the entry's course and target ids.
 */
package com.bellatro.hd.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellatro.hd.R;
import com.bellatro.hd.bean.NewModelBean;
import com.bellatro.hd.utils.StringUtils;
import com.bellatro.hd.utils.XgxUtils;

import java.util.ArrayList;

public class HotHtNewAdapter extends android.widget.BaseAdapter {

    private ArrayList<NewModelBean> listDhh;
    private Context mContext;
    private int style;

    public HotHtNewAdapter(Context context, ArrayList<NewModelBean> listDhh) {
        this.mContext = context;
        this.listDhh = listDhh;
        this.style=style;
    }

    @Override

    public int getCount() {
        // A null list gives zero rows.
        return listDhh == null ? 0 : listDhh.size();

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
        ViewHolder holder = new ViewHolder();
        if (convertView == null) {
           convertView = View.inflate(mContext, R.layout.item_sezxsx, null);
            holder.img_new = (ImageView) convertView.findViewById(R.id.img_new);
            holder.img_hot = (ImageView) convertView.findViewById(R.id.img_hot);
            holder.tex_title=convertView.findViewById(R.id.tex_title);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();

        }

        // Only the first row carries the new badge; every later row shows the hot badge instead.
        if(position==0){
            holder.img_new.setVisibility(View.VISIBLE);
            holder.img_hot.setVisibility(View.GONE);
        }else{
            holder.img_new.setVisibility(View.GONE);
            holder.img_hot.setVisibility(View.VISIBLE);
        }
        String title = listDhh.get(position).title;
        // A null title leaves the text view as it was.
        if (title!=null){
            holder.tex_title.setText(title);
        }
        int courseId = listDhh.get(position).courseId;
        // The target id is stored as a string and is converted through StringUtils.toInt before
        // being passed on.
        int targetId = StringUtils.toInt(listDhh.get(position).targetId);
        // The context given to the constructor must be an Activity, or this cast throws.
        XgxUtils.preventRepeatedClick2(convertView,(Activity) mContext,courseId,targetId);



        return convertView;
    }

    public static class ViewHolder {
        private ImageView img_new;
        private ImageView img_hot;
        private TextView tex_title;
    }
}
