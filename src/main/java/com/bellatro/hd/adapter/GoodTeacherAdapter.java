/*
 * A list adapter that always reports 30 rows and inflates R.layout.item_goodteacher for each new
 * row. Recycled rows are returned unchanged. No data is bound, so every row shows the layout as
 * inflated, and the empty ViewHolder only serves as the row's tag.
 */
package com.bellatro.hd.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bellatro.hd.R;

public class GoodTeacherAdapter extends android.widget.BaseAdapter {
    private Context mContext;

    public GoodTeacherAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        // The row count is fixed and does not depend on any data.
        return 30;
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
            convertView = View.inflate(mContext, R.layout.item_goodteacher, null);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        return convertView;
    }

    public static class ViewHolder {
    }
}
