/*
 * BaseAdapter for icon grids. Each cell inflates item_icon_grid once and keeps its two views in a
 * ViewHolder set as the view's tag, so a recycled cell is refilled without new lookups. The list
 * may hold any Beauty subtype, which is how the grid adapters for the mine page's menus reuse it.
 */
package com.bellatro.hd.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellatro.hd.R;
import com.bellatro.hd.bean.Beauty;

import java.util.List;

/**
 * Grid of share channels, and of the mine page's menus: one icon and its name per cell.
 */
public class ShareAdapter extends android.widget.BaseAdapter {

    private List<? extends Beauty> data;
    private Activity mContext;

    public ShareAdapter(List<? extends Beauty> data, Activity mContext) {
        super();
        this.data = data;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        // A null list shows no cells; getItem and getView index it directly, so they are only
        // called when the count is above zero.
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so ids do not follow items when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holderView;
        if (null == convertView) {
            holderView = new ViewHolder();
            // The cell is inflated with no parent, so the grid lays it out with its own params.
            convertView = View.inflate(mContext, R.layout.item_icon_grid, null);
            holderView.imageItem = (ImageView) convertView.findViewById(R.id.image_item);
            holderView.nameItem = (TextView) convertView.findViewById(R.id.name_item);
            convertView.setTag(holderView);
        } else {
            // A recycled view already carries its ViewHolder tag from when it was created, so no
            // lookup is repeated.
            holderView = (ViewHolder) convertView.getTag();
        }
        Beauty item = data.get(position);
        holderView.nameItem.setText(item.getName());
        // 0 means no icon.
        if (0 != item.getImageId()) {
            holderView.imageItem.setImageResource(item.getImageId());
        } else {
            // The drawable is cleared so that a recycled cell does not keep the previous item's
            // icon.
            holderView.imageItem.setImageDrawable(null);
        }
        return convertView;
    }

    public static class ViewHolder {
        public ImageView imageItem;
        public TextView nameItem;
    }
}
