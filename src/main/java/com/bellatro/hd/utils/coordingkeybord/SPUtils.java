package com.bellatro.hd.utils.coordingkeybord;

import android.content.Context;

/**
 * Reads the study-circle screens' own preferences file (not SpUtils' one). Missing keys read
 * as "".
 */
public class SPUtils {

    private static final String FILE_NAME = "share_data";

    public static String getString(Context context, String key) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getString(key, "");
    }
}
