/*
 * Keeps its own list of items and builds each tag as a TextView styled in code. Selection shows
 * through the view's selected state, which swaps both the text colour and the border colour
 * through state lists. setSelected only records a position. That position is drawn on the next
 * getView, and FlowTagLayout reads it through isSelectedPosition when it rebuilds after
 * onlyAddAll's notifyDataSetChanged.
 */
package com.bellatro.hd.utils.flowtag;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Tags for a FlowTagLayout: each item is shown as a rounded label with its toString() text; the
 * position given to setSelected is drawn as selected (-1: none).
 */
public class TagAdapter<T> extends BaseAdapter {

    private static final int COLOR_NORMAL = 0xFF666666;
    private static final int COLOR_SELECTED = 0xFFC30D23;

    private final Context mContext;
    private final List<T> mDataList = new ArrayList<>();
    private int selected = -1;

    public TagAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public T getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled TextView is reused; anything else gets a new styled one.
        TextView textView = convertView instanceof TextView ? (TextView) convertView : createTagView();
        textView.setText(String.valueOf(mDataList.get(position)));
        textView.setSelected(position == selected);
        return textView;
    }

    private TextView createTagView() {
        TextView textView = new TextView(mContext);
        float density = mContext.getResources().getDisplayMetrics().density;
        int horizontal = (int) (12 * density);
        int vertical = (int) (5 * density);
        textView.setPadding(horizontal, vertical, horizontal, vertical);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        // The selected state set comes first because lookups take the first matching entry, and
        // the empty set matches every state.
        textView.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{COLOR_SELECTED, COLOR_NORMAL}));
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[]{android.R.attr.state_selected}, tagShape(COLOR_SELECTED, density));
        // Same ordering rule as for the colours; unselected tags get a light grey border.
        background.addState(new int[]{}, tagShape(0xFFDDDDDD, density));
        textView.setBackground(background);
        return textView;
    }

    private static GradientDrawable tagShape(int strokeColor, float density) {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(0xFFFFFFFF);
        shape.setCornerRadius(14 * density);
        // The stroke is at least 1px wide; for example, density 0.75 gives 1 and density 3 gives
        // 3.
        shape.setStroke((int) Math.max(1, density), strokeColor);
        return shape;
    }

    /**
     * Replaces the tags with datas and redraws.
     */
    public void onlyAddAll(List<T> datas) {
        // The items are copied into the adapter's own list, and datas must not be null.
        // notifyDataSetChanged then makes an observing FlowTagLayout rebuild every tag.
        mDataList.clear();
        mDataList.addAll(datas);
        notifyDataSetChanged();
    }

    public void setSelected(int position) {
        // This sends no notification, so it only shows on the next rebuild, for example when set
        // before onlyAddAll.
        this.selected = position;
    }

    boolean isSelectedPosition(int position) {
        return position == selected;
    }
}
