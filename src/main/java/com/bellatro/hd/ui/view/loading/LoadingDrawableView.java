/*
 * Indeterminate ProgressBar that uses the platform's default progress bar style unless a caller
 * passes another, so it spins with no progress value to feed.
 */
package com.bellatro.hd.ui.view.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Spinning loading indicator, shown while audio or video is loading.
 */
public class LoadingDrawableView extends ProgressBar {

    public LoadingDrawableView(Context context) {
        this(context, null);
    }

    public LoadingDrawableView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.progressBarStyle);
    }

    public LoadingDrawableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Set after super, so an XML indeterminate attribute set to false is overridden.
        setIndeterminate(true);
    }
}
