/*
 * Builds a title-less dialog in code: a white, padded vertical layout holding a title and a
 * LineView chart inside a horizontal scroller, fed the label and value lists as given. The window
 * is made transparent and nine tenths of the screen wide, so only the white panel shows and a wide
 * chart scrolls sideways.
 */
package com.bellatro.hd.utils;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellatro.hd.widget.LineView;

import java.util.List;

/**
 * Shows one day's study time as a LineView chart: the labels (time slots) on the x axis and the
 * minutes studied in each slot, paired by position.
 */
public class StudyTimeDialog extends Dialog {

    public StudyTimeDialog(Activity activity, List<String> xValues, List<Float> yValues) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int padding = DisplayUtils.dp2px(activity, 16);
        // Horizontal space per label; it also sets the chart width below.
        int interval = DisplayUtils.dp2px(activity, 50);

        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        content.setPadding(padding, padding, padding, padding);

        TextView title = new TextView(activity);
        title.setText("学习时长（分钟）");
        title.setTextColor(Color.parseColor("#333333"));
        title.setTextSize(16);
        title.setGravity(Gravity.CENTER);
        content.addView(title);

        LineView chart = new LineView(activity);
        chart.setXValues(xValues);
        chart.setYValues(yValues);
        chart.setIntervalX(interval);
        HorizontalScrollView scroll = new HorizontalScrollView(activity);
        // One interval per label plus one spare: 7 labels at 50dp give a 400dp-wide, 200dp-high
        // chart, wider than the dialog on narrow screens, hence the scroller. xValues must not be
        // null here.
        scroll.addView(chart, new ViewGroup.LayoutParams(interval * (xValues.size() + 1),
                DisplayUtils.dp2px(activity, 200)));
        content.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(content);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Integer math: a 1080px-wide screen gives a 972px-wide dialog.
            window.setLayout(DisplayUtils.getScreenWidth(activity) * 9 / 10, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
