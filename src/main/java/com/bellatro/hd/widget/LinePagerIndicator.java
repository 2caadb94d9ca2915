package com.bellatro.hd.widget;

import android.content.Context;

/**
 * The find page's tab indicator: MagicIndicator's LinePagerIndicator (a line under the selected
 * title that follows the pager), under the app's own name.
 */
public class LinePagerIndicator extends net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator {

    public LinePagerIndicator(Context context) {
        super(context);
    }
}
