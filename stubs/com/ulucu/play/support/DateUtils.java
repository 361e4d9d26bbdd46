// Stand-in for com.ulucu.play (Ulucu cloud camera player SDK), not served by any registry: only the members this project calls.
package com.ulucu.play.support;

import java.util.Calendar;

public final class DateUtils {
    private DateUtils() { }

    public static Calendar getCalendarByMillisecond(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        return c;
    }
}
