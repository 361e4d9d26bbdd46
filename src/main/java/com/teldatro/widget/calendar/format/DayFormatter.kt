/*
 * Contract for turning a day into its label text, with one shared default implementation exposed
 * to Java as a static field.
 */
package com.teldatro.widget.calendar.format

import com.teldatro.widget.calendar.CalendarDay

/**
 * 时间格式化
 */
interface DayFormatter {

    fun format(day: CalendarDay): String?

    companion object {
        @JvmField
        val DEFAULT: DayFormatter = DateFormatDayFormatter()
    }
}
