package com.teldatro.widget.calendar.format

import com.teldatro.widget.calendar.CalendarDay
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Day text through a [DateFormat]; by default the day of month ("d").
 */
class DateFormatDayFormatter(private val dateFormat: DateFormat) : DayFormatter {

    constructor() : this(SimpleDateFormat("d", Locale.getDefault()))

    override fun format(day: CalendarDay): String? {
        return dateFormat.format(day.date)
    }
}
