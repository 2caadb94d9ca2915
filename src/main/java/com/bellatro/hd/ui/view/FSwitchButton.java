package com.bellatro.hd.ui.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The SwitchButton as placed in layouts (the points switch on the checkout page).
 */
public class FSwitchButton extends SwitchButton {

    public FSwitchButton(Context context) {
        super(context);
    }

    public FSwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FSwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
