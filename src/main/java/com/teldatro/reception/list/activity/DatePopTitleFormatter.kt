/*
 * Formats a calendar day as a year/month title such as 2024/05 for the date selection pop.
 */
package com.teldatro.reception.list.activity

import com.teldatro.widget.calendar.CalendarDay
import com.teldatro.widget.calendar.format.TitleFormatter

import java.text.SimpleDateFormat

/**
 * 日期选择Pop
 */
internal object DatePopTitleFormatter : TitleFormatter {

    override fun format(day: CalendarDay): CharSequence {
        // A new formatter is built on each call, so no formatter is shared between calls.
        val simpleDateFormat = SimpleDateFormat("yyyy/MM")
        return simpleDateFormat.format(day.date)
    }
}
