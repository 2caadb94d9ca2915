package com.bellatro.hd.utils;

import android.content.Context;

/**
 * dp/px conversions, rounded to the nearest pixel as XgxUtils does them.
 */
public class PxToDpUtils {

    public static int dip2px(Context context, float dpValue) {
        return XgxUtils.dip2px(context, dpValue);
    }

    public static int px2dp(Context context, float pxValue) {
        return Math.round(XgxUtils.px2dip(context, pxValue));
    }
}
