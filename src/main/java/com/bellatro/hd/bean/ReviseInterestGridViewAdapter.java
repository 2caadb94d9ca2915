/*
 * Adapter that feeds a grid of interest items, showing each item's name and styling it as selected
 * or normal. It keeps the caller's list and reads each item's selected flag each time a row is
 * bound. Rows are reused through a ViewHolder stored in the view tag.
 */
package com.bellatro.hd.bean;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellatro.hd.R;

import java.util.List;

public class ReviseInterestGridViewAdapter extends BaseAdapter {
    private Context mContext;

    /**
     * Kept by reference, so a change to an item's selected state shows only after the grid is
     * asked to redraw.
     */
    private List<InestingBean.ContentBean> interestsBeans;

    public ReviseInterestGridViewAdapter(Context context, List<InestingBean.ContentBean> list) {
        this.mContext = context;
        this.interestsBeans = list;
    }

    @Override
    public int getCount() {
        // A null list counts as zero items, so the grid shows nothing instead of indexing into
        // null.
        return interestsBeans == null ? 0 : interestsBeans.size();
    }

    @Override
    public Object getItem(int i) {
        // The framework asks only for positions below getCount, which is 0 when the list is null.
        return interestsBeans.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // A new view is inflated and its children are looked up once, then cached in the holder
        // via the tag; a recycled view skips both steps.
        if (view == null) {
            // With a null root, the item layout's own root layout params are not resolved against
            // a parent.
            view = View.inflate(mContext, R.layout.revise_interest_grid_view_item,null);
            holder = new ViewHolder();
            holder.gradeName = view.findViewById(R.id.revise_interest_select_text);
            holder.reviseGridViewItem = view.findViewById(R.id.revise_grid_view_item);
            view.setTag(holder);
        }else {
            holder = (ViewHolder) view.getTag();
        }
        InestingBean.ContentBean interestingBean = interestsBeans.get(i);
        holder.gradeName.setText(interestingBean.getName());
        // Both branches set the background and the text color, because a recycled view still
        // carries the styling of the item it showed before.
        if (interestingBean.isSelected()){//选中效果
            holder.reviseGridViewItem.setBackgroundResource(R.drawable.shape_revise_interest_select);
            holder.gradeName.setTextColor(Color.parseColor("#B4272D"));
        }else {//正常效果
            holder.reviseGridViewItem.setBackgroundResource(R.drawable.shape_revise_interest_normal);
            holder.gradeName.setTextColor(Color.parseColor("#9A9A9A"));
        }
        return view;
    }



    public static class ViewHolder {
        public RelativeLayout reviseGridViewItem;
        public TextView gradeName;
    }
}
