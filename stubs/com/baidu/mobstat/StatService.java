/*
 * Stand-in for Baidu mobstat (com.baidu.mobstat): analytics cannot be sent from here, so page and
 * event calls record nothing and never fail.
 */
package com.baidu.mobstat;

import android.content.Context;

import java.util.Map;

public class StatService {

    public static void onPageStart(Context context, String pageName) {
    }

    public static void onPageEnd(Context context, String pageName) {
    }

    public static void onEvent(Context context, String eventId, String label, int acc) {
    }

    public static void onEvent(Context context, String eventId, String label, int acc,
                               Map<String, String> attributes) {
    }
}
