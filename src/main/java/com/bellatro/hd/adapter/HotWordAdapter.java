/*
 * Shows each hot word's name in one cell: getLayoutResource names the cell layout and onBindView
 * writes the name into it.
 */
package com.bellatro.hd.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bellatro.hd.R;
import com.bellatro.hd.bean.SearchHotBean;

/**
 * The hot search words, one word per cell.
 */
public class HotWordAdapter extends BaseListAdapter<SearchHotBean.ContentBean> {

    public HotWordAdapter(Context context) {
        super(context);
    }

    /**
     * convertView is cast straight to TextView, so the root of item_textview must be a TextView or
     * binding throws ClassCastException.
     */
    @Override
    public void onBindView(int position, View convertView, SearchHotBean.ContentBean data) {
        ((TextView) convertView).setText(data.getName());
    }

    @Override
    public int getLayoutResource() {
        return R.layout.item_textview;
    }
}
