package com.teldatro.gallery.toolsfinal;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Date text for log lines and time labels. */
public class DateUtils {

    /** The date and time of day, "yyyy-MM-dd HH:mm:ss". */
    public static String getTime(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(date);
    }
}
