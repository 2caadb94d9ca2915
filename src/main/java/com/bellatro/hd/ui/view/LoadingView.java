/*
 * Hides every child inflated from the layout and adds its own spinner, centred, on top.
 * showContentView reverses this by hiding the spinner and showing every other child.
 */
package com.bellatro.hd.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Frame around a page's content that shows a spinner, with the content hidden, until
 * showContentView() is called.
 */
public class LoadingView extends FrameLayout {

    private ProgressBar mProgressBar;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Created here but only added in onFinishInflate, which runs after XML inflation, so a
        // LoadingView built in code alone never shows it.
        mProgressBar = new ProgressBar(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs before the spinner is added, so only the layout's own children are hidden.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(View.GONE);
        }
        addView(mProgressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void showContentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Every non-spinner child becomes visible, including any the layout had marked gone.
            child.setVisibility(child == mProgressBar ? View.GONE : View.VISIBLE);
        }
    }
}
