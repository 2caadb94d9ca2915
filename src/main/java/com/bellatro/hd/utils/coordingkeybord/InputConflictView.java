package com.bellatro.hd.utils.coordingkeybord;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The vertical layout that holds the article page together with its comment input bar; the
 * page hides the soft keyboard through this view's window.
 */
public class InputConflictView extends LinearLayout {

    public InputConflictView(Context context) {
        super(context);
    }

    public InputConflictView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InputConflictView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
