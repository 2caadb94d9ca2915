package com.bellatro.hd.utils.chatrow;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Time texts for lists: how long ago a post was made, and request time bounds.
 */
public class DateUtil {

    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";

    /**
     * A "yyyy-MM-dd HH:mm:ss" time as a friendly text, see formateStringTime(String, String).
     */
    public static String formateStringTime(String time) {
        return formateStringTime(time, DATE_TIME);
    }

    /**
     * time (in format) as "刚刚" under a minute ago, "n分钟前" under an hour, "n小时前" today,
     * "昨天 HH:mm" yesterday, "MM-dd HH:mm" this year and "yyyy-MM-dd" before. Text that does not
     * match format is returned as it is.
     */
    public static String formateStringTime(String time, String format) {
        if (time == null) {
            return "";
        }
        Date date;
        try {
            date = new SimpleDateFormat(format, Locale.getDefault()).parse(time);
        } catch (ParseException e) {
            return time;
        }
        long diff = System.currentTimeMillis() - date.getTime();
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        if (diff < 60 * 1000L) {
            return "刚刚";
        }
        if (diff < 60 * 60 * 1000L) {
            return diff / (60 * 1000L) + "分钟前";
        }
        if (isSameDay(now, then)) {
            return diff / (60 * 60 * 1000L) + "小时前";
        }
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        if (isSameDay(yesterday, then)) {
            return "昨天 " + new SimpleDateFormat("HH:mm", Locale.getDefault()).format(date);
        }
        if (now.get(Calendar.YEAR) == then.get(Calendar.YEAR)) {
            return new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(date);
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date);
    }

    private static boolean isSameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * This time of day, past days ago, as "yyyy-MM-dd HH:mm:ss".
     */
    public static String getPastDate(int past) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, -past);
        return new SimpleDateFormat(DATE_TIME, Locale.getDefault()).format(calendar.getTime());
    }

    /**
     * date as "yyyy-MM-dd HH:mm:ss".
     */
    public static String getNowTime(Date date) {
        return new SimpleDateFormat(DATE_TIME, Locale.getDefault()).format(date);
    }
}
