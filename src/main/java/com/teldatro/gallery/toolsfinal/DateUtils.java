package com.teldatro.gallery.toolsfinal;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Date formatting for logs, lists and request parameters (local time zone). */
public class DateUtils {

    public static final String DATE_FORMAT = "yyyy-MM-dd";
    public static final String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /** The date in the given SimpleDateFormat pattern. */
    public static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /** Same as {@link #format(Date, String)}. */
    public static String formatDateByFormat(Date date, String pattern) {
        return format(date, pattern);
    }

    /** yyyy-MM-dd (callers append " 00:00:00" / " 23:59:59"). */
    public static String formatDate(Date date) {
        return format(date, DATE_FORMAT);
    }

    /** yyyy-MM-dd HH:mm:ss, the time stamp written into log files. */
    public static String getTime(Date date) {
        return format(date, DATE_TIME_FORMAT);
    }

    /** yyyy-MM-dd HH:mm, a submit time shown on a form. */
    public static String getDateTime(Date date) {
        return format(date, "yyyy-MM-dd HH:mm");
    }

    /** Milliseconds since the epoch. */
    public static long getMillis(Date date) {
        return date.getTime();
    }

    /**
     * A server time given as "yyyy-MM-dd HH:mm:ss", with a "T", fraction of a second or zone after it
     * ("2021-03-04T10:20:30.000+0800"), shown as "yyyy-MM-dd HH:mm:ss". Null gives ""; other text is
     * returned as it is.
     */
    public static String handleIrregular(String time) {
        if (time == null) {
            return "";
        }
        String t = time.trim().replace('T', ' ');
        if (t.length() > 19 && t.charAt(4) == '-' && t.charAt(13) == ':') {
            t = t.substring(0, 19);
        }
        return t;
    }

    /**
     * How long ago a "yyyy-MM-dd HH:mm:ss" time was: 刚刚 under a minute, then minutes, hours and days
     * (under 30 days); older times give their date. Text that does not parse is returned as it is.
     */
    public static String getTimeInterval(String time) {
        if (time == null) {
            return "";
        }
        Date date;
        try {
            date = new SimpleDateFormat(DATE_TIME_FORMAT, Locale.getDefault()).parse(handleIrregular(time));
        } catch (ParseException e) {
            return time;
        }
        long seconds = (System.currentTimeMillis() - date.getTime()) / 1000;
        if (seconds < 60) {
            return "刚刚";
        } else if (seconds < 3600) {
            return seconds / 60 + "分钟前";
        } else if (seconds < 86400) {
            return seconds / 3600 + "小时前";
        } else if (seconds < 30L * 86400) {
            return seconds / 86400 + "天前";
        }
        return formatDate(date);
    }
}
