package com.bellatro.hd.utils;

import android.content.Context;

/**
 * Screen helpers; the same conversions XgxUtils has.
 */
public class DisplayUtils {

    public static int dp2px(Context context, float dpValue) {
        return XgxUtils.dip2px(context, dpValue);
    }

    public static int getScreenWidth(Context context) {
        return XgxUtils.getScreenWidth(context);
    }
}
