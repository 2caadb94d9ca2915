package com.bellatro.hd.utils.chatrow;

import android.content.res.Resources;

/**
 * dp to px with the screen's density, for code that has no Context at hand.
 */
public class DensityUtil {

    public static int dip2px(int dpValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
