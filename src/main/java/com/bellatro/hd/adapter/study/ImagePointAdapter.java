/*
 * Draws a row of indicator dots in a BaseListAdapter, one per item, and highlights the dot at the
 * index last passed to setPosition.
 */
package com.bellatro.hd.adapter.study;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bellatro.hd.R;
import com.bellatro.hd.adapter.BaseListAdapter;

public class ImagePointAdapter extends BaseListAdapter<Integer> {

    /**
     * Starts at 0, so the first dot is highlighted until setPosition is called.
     */
    private int pos;
    private Context context;

    public ImagePointAdapter(Context mContext) {
        super(mContext);
        context = mContext;
    }

    public void setPosition(int pos) {
        this.pos = pos;
        notifyDataSetChanged();
    }

    @Override
    public void onBindView(int position, View convertView, Integer item) {
        TextView textView = (TextView) findViewByVH(convertView, R.id.text);
        // For example, after setPosition(2) the third dot gets circle_white_shape6 and every other
        // dot gets circle_60_shape6.
        if (pos == position)
            textView.setBackground(context.getResources().getDrawable(R.drawable.circle_white_shape6));
        else
            textView.setBackground(context.getResources().getDrawable(R.drawable.circle_60_shape6));
    }

    @Override
    public int getLayoutResource() {
        return R.layout.itrem_point;
    }
}
