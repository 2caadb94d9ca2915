/*
 * Adds no behaviour of its own. Each constructor passes its arguments straight to MyGridView,
 * whose onMeasure lets the grid grow to the height of all its rows.
 */
package com.bellatro.hd.utils;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The interest picker's grid: a full-height grid like MyGridView.
 */
public class MyInterestGridView extends MyGridView {

    public MyInterestGridView(Context context) {
        super(context);
    }

    public MyInterestGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyInterestGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
