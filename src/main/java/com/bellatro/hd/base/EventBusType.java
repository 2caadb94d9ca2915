/*
 * Holds a static string key, SHUAXIN, that code can reference instead of repeating the literal.
 */
package com.bellatro.hd.base;

public class EventBusType {
    public static String  SHUAXIN = "shuaxin";
}
