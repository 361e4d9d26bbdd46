package com.teldatro.widget.calendar;

import java.util.Calendar;

/** Calendar helpers of {@link MaterialCalendarView}. */
public class CalendarUtils {

    /** A Calendar at today's date, midnight. */
    public static Calendar getInstance() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        calendar.clear();
        calendar.set(year, month, day);
        return calendar;
    }
}
