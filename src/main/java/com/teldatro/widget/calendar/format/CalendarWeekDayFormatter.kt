package com.teldatro.widget.calendar.format

import java.util.Calendar
import java.util.Locale

/**
 * Week day label (short name in the default locale) from a [Calendar] moved to that day.
 */
class CalendarWeekDayFormatter(private val calendar: Calendar) : WeekDayFormatter {

    override fun format(dayOfWeek: Int): CharSequence? {
        calendar.set(Calendar.DAY_OF_WEEK, dayOfWeek)
        return calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault())
    }
}
