// Stand-in for com.videogo (EZVIZ Open SDK), not served by any registry: only the members this project calls.
package com.videogo.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class Utils {
    private Utils() { }

    /** "yyyyMMddHHmmss" to a calendar; null when the text does not parse. */
    public static Calendar convert14Calender(String time) {
        if (time == null) return null;
        try {
            Calendar c = Calendar.getInstance();
            c.setTime(new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).parse(time));
            return c;
        } catch (ParseException e) {
            return null;
        }
    }
}
