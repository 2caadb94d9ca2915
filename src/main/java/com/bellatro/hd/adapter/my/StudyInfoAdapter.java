/*
 * Binds one study record: the course title, the formatted study time, the progress as text and as
 * a bar, and the total study time in minutes.
 */
package com.bellatro.hd.adapter.my;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bellatro.hd.R;
import com.bellatro.hd.adapter.BaseListAdapter;
import com.bellatro.hd.bean.my.StudyItem;
import com.bellatro.hd.utils.chatrow.DateUtil;
import com.bellatro.hd.widget.OwnProgressBar;

public class StudyInfoAdapter extends BaseListAdapter<StudyItem> {


    public StudyInfoAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindView(int position, View convertView, StudyItem data) {
        TextView name = (TextView) findViewByVH(convertView, R.id.name);
        TextView time = (TextView) findViewByVH(convertView, R.id.time);
        TextView progress = (TextView) findViewByVH(convertView, R.id.progress);
        TextView study_long = (TextView) findViewByVH(convertView, R.id.study_long);
        OwnProgressBar ratePb = (OwnProgressBar) findViewByVH(convertView, R.id.ratePb);

        name.setText(data.getCourseTitle());
        time.setText(DateUtil.formateStringTime(data.getStudyTime()));
        progress.setText(data.getCourseProgress());
        // The duration is divided by 60 as a float and shown to one decimal place with the minutes
        // suffix, so 90 becomes "1.5" plus the suffix. String.format uses the default locale's
        // decimal separator.
        study_long.setText(String.format("%.1f", ((float) data.getTotalStudyDuration() / 60)) + "分钟");
        ratePb.setMax(100);
        // The progress text must contain "%" with an integer before it. "45%" gives the substring
        // "45" and a bar value of 45 out of 100. Without "%", indexOf returns -1 and substring
        // throws.
        ratePb.setProgress(Integer.parseInt(data.getCourseProgress().substring(0, data.getCourseProgress().indexOf("%"))));
    }

    @Override
    public int getLayoutResource() {
        return R.layout.item_study;
    }
}
