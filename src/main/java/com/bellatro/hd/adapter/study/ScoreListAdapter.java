/*
 * Fills score rule rows of a BaseListAdapter from ScoreBean entries, using layout item_score_ruler
 * and four TextViews looked up through findViewByVH. A value of -1 in frequency, singleNum or
 * times switches the matching cell from a number to a fixed label string.
 */
package com.bellatro.hd.adapter.study;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.bellatro.hd.R;
import com.bellatro.hd.adapter.BaseListAdapter;
import com.bellatro.hd.bean.study.ScoreBean;

public class ScoreListAdapter extends BaseListAdapter<ScoreBean> {

    public ScoreListAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindView(int position, View convertView, ScoreBean data) {
        TextView name = findViewByVH(convertView, R.id.name);
        TextView score = findViewByVH(convertView, R.id.score);
        TextView times = findViewByVH(convertView, R.id.times);
        TextView type = findViewByVH(convertView, R.id.type);

        // A frequency of -1 draws all four cells in the darker #333333, and any other frequency
        // uses #666666.
        if (data.getFrequency() == -1) {
            name.setTextColor(Color.parseColor("#333333"));
            score.setTextColor(Color.parseColor("#333333"));
            times.setTextColor(Color.parseColor("#333333"));
            type.setTextColor(Color.parseColor("#333333"));
        } else {
            name.setTextColor(Color.parseColor("#666666"));
            score.setTextColor(Color.parseColor("#666666"));
            times.setTextColor(Color.parseColor("#666666"));
            type.setTextColor(Color.parseColor("#666666"));
        }

        name.setText(data.getSourceName());

        // Any other singleNum gets a leading plus sign, so 5 shows as +5.
        if (data.getSingleNum() == -1) {
            score.setText("积分数");
        } else {
            score.setText("+" + data.getSingleNum());
        }

        // times is turned into text by string concatenation, so 3 shows as 3.
        if (data.getTimes() == -1) {
            times.setText("获取次数");
        } else {
            times.setText(data.getTimes() + "");
        }

        // Frequencies 1, 2 and 3 each map to their own fixed label, and -1 maps to the label-row
        // text.
        if (data.getFrequency() == 1) {
            type.setText("不限");
        } else if (data.getFrequency() == 2) {
            type.setText("仅一次");
        } else if (data.getFrequency() == 3) {
            type.setText("每天");
        } else if (data.getFrequency() == -1) {
            type.setText("积分项");
        }
    }

    @Override
    public int getLayoutResource() {
        return R.layout.item_score_ruler;
    }
}
