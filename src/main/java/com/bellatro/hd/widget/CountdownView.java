package com.bellatro.hd.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The course page's flash-sale countdown: the iwgang CountdownView (start(millis) counts down
 * and shows the time left), under the name the course page's layout uses.
 */
public class CountdownView extends cn.iwgang.countdownview.CountdownView {

    public CountdownView(Context context) {
        super(context);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountdownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
