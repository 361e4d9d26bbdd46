package com.teldatro.timebar.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** Times of the video time bar (milliseconds since the epoch, local time zone) as text. */
public class DateUtils {

    private static String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /** yyyy-MM-dd HH:mm:ss */
    public static String getDateTime(long millis) {
        return format(millis, "yyyy-MM-dd HH:mm:ss");
    }

    /** HH:mm:ss (callers put a date in front of it). */
    public static String getTime(long millis) {
        return format(millis, "HH:mm:ss");
    }

    /** yyyy-MM-dd of the given time. */
    public static String getDateByCurrentTiem(long millis) {
        return format(millis, "yyyy-MM-dd");
    }

    /** Midnight (00:00:00.000) of the day of the given time. */
    public static long getTodayStart(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }
}
