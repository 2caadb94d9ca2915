package com.bellatro.hd.utils;

import android.content.Context;
import android.util.AttributeSet;

import com.bellatro.hd.widget.CircleImageView;

/**
 * The round avatar of the share posters: the same circle-clipped ImageView as CircleImageView.
 */
public class RoundImageView extends CircleImageView {

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
