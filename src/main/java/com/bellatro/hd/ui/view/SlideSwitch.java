/*
 * Adapts SwitchButton's callback to a listener that takes only the new state. Setting a listener
 * replaces any callback set through setOnCheckedChangeCallback.
 */
package com.bellatro.hd.ui.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Switch that reports its new state to an OnStateChangedListener; the drawing and toggling are
 * SwitchButton's.
 */
public class SlideSwitch extends SwitchButton {

    public interface OnStateChangedListener {
        void onStateChanged(boolean state);
    }

    public SlideSwitch(Context context) {
        super(context);
    }

    public SlideSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlideSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnStateChangedListener(final OnStateChangedListener listener) {
        // A null listener clears the callback, so the inner class never calls a null listener.
        setOnCheckedChangeCallback(listener == null ? null : new OnCheckedChangeCallback() {
            @Override
            public void onCheckedChanged(boolean isChecked, SwitchButton v) {
                listener.onStateChanged(isChecked);
            }
        });
    }
}
