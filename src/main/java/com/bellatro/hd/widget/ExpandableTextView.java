package com.bellatro.hd.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The study circle's post text: any text set on it is shown folded to six lines with "...展开",
 * as ExpandTextView does, at the view's own width.
 */
public class ExpandableTextView extends ExpandTextView {

    private static final int FOLD_LINES = 6;

    public ExpandableTextView(Context context) {
        super(context);
        setMaxLines(FOLD_LINES);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMaxLines(FOLD_LINES);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setMaxLines(FOLD_LINES);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (settingOwnText) {
            super.setText(text, type);
        } else {
            setCloseText(text);
        }
    }
}
