/*
 * Turns a day into title text by passing its date to a DateFormat, which by default uses the
 * pattern year-month.
 */
package com.teldatro.widget.calendar.format

import com.teldatro.widget.calendar.CalendarDay
import java.text.DateFormat
import java.text.SimpleDateFormat

/**
 * 时间标题
 */
class DateFormatTitleFormatter(private val dateFormat: DateFormat) : TitleFormatter {

    constructor() : this(SimpleDateFormat("yyyy-MM"))

    override fun format(day: CalendarDay): CharSequence {
        return dateFormat.format(day.date)
    }
}
