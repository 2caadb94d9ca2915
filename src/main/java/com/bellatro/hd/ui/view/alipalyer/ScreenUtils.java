package com.bellatro.hd.ui.view.alipalyer;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * Screen size helpers for the player.
 */
public class ScreenUtils {

    /** Width in pixels of the activity's display. */
    public static int getWidth(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }
}
