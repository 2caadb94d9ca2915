/*
 * Supplies a fixed number of rows to an AdapterView, each inflated from item_shops. getView
 * inflates a row only when no recycled view is passed in. It caches the title and image views in a
 * ViewHolder stored as the view's tag, and reads that holder back from the tag on reuse. No item
 * data is written into the views here.
 */
package com.bellatro.hd.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellatro.hd.R;
import com.bellatro.hd.bean.NewModelBean;

import java.util.ArrayList;

public class ShopsAdapter extends BaseAdapter {

    private Context mContext;
    private ArrayList<NewModelBean> listTl;
    private int style;

    public ShopsAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int getCount() {
        // The count is constant and does not depend on any list.
        return 7;
    }

    @Override
    public Object getItem(int position) {
        // No item objects or ids are exposed: every position gives null here and 0 from getItemId.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.item_shops, null);
            viewHolder.title = (TextView) convertView.findViewById(R.id.index_lesson_title);
            viewHolder.img_lesson = (ImageView) convertView.findViewById(R.id.img_lesson);
            convertView.setTag(viewHolder);

        } else {
            // A recycled row already carries its holder in the tag, so the view lookups are not
            // repeated.
            viewHolder = (ViewHolder) convertView.getTag();
        }



        return convertView;
    }

    public static class ViewHolder {
        public TextView title;
        public ImageView img_lesson;
    }
}
