package com.bellatro.hd.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Number and date conversions for values the server sends as strings.
 */
public class StringUtils {

    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";

    /**
     * The int value of str, or defValue when str is null or not an int.
     */
    public static int toInt(String str, int defValue) {
        if (str == null) {
            return defValue;
        }
        try {
            return Integer.parseInt(str.trim());
        } catch (NumberFormatException e) {
            return defValue;
        }
    }

    /**
     * The int value of str, or 0 when it is not an int.
     */
    public static int toInt(Object obj) {
        if (obj == null) {
            return 0;
        }
        return toInt(obj.toString(), 0);
    }

    /**
     * A "yyyy-MM-dd HH:mm:ss" (or "yyyy-MM-dd") time as epoch milliseconds in decimal; "" when
     * the text is empty or no such time.
     */
    public static String dayToData(String time) {
        Date date = parse(time);
        return date == null ? "" : String.valueOf(date.getTime());
    }

    /**
     * The time of a millisecond stamp as "yyyyMMddHHmmss", e.g. for cache-busting query values.
     */
    public static String stampToDate(long stamp) {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(new Date(stamp));
    }

    /**
     * Seconds from start to end, both "yyyy-MM-dd HH:mm:ss"; 0 when either cannot be read.
     */
    public static long calDateDifferent(String start, String end) {
        Date startDate = parse(start);
        Date endDate = parse(end);
        if (startDate == null || endDate == null) {
            return 0;
        }
        return (endDate.getTime() - startDate.getTime()) / 1000;
    }

    /**
     * True when the second "yyyy-MM-dd" date lies after the first one.
     */
    public static boolean compareDate(String first, String second) {
        Date firstDate = parse(first);
        Date secondDate = parse(second);
        return firstDate != null && secondDate != null && secondDate.after(firstDate);
    }

    private static Date parse(String time) {
        if (TextUtils.isEmpty(time)) {
            return null;
        }
        String pattern = time.trim().length() > 10 ? DATE_TIME : "yyyy-MM-dd";
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(time.trim());
        } catch (ParseException e) {
            return null;
        }
    }
}
