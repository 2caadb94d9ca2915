// Stand-in for the Aliyun (alivc) player's log helper, com.alivc.player.VcPlayerLog: writes to logcat.
package com.alivc.player;

import android.util.Log;

public class VcPlayerLog {

    private static boolean sEnabled;

    /** Turns on the debug lines the player writes; errors are always written. */
    public static void enableLog() {
        sEnabled = true;
    }

    public static void d(String tag, String msg) {
        if (sEnabled) {
            Log.d(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
