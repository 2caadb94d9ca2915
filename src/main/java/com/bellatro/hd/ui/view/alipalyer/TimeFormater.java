package com.bellatro.hd.ui.view.alipalyer;

import java.util.Locale;

/**
 * Formats a time in milliseconds as mm:ss, or HH:mm:ss from one hour up. For example 65000 gives
 * "01:05" and 3725000 gives "01:02:05".
 */
public class TimeFormater {

    public static String formatMs(int ms) {
        int totalSeconds = Math.max(0, ms) / 1000;
        int hours = totalSeconds / 3600;
        int minutes = totalSeconds / 60 % 60;
        int seconds = totalSeconds % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }
}
