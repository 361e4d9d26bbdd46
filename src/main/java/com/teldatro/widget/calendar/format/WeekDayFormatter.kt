/*
 * Contract for the week-day header text, with a shared default built once from
 * CalendarUtils.getInstance() and exposed to Java as a static field.
 */
package com.teldatro.widget.calendar.format

import com.teldatro.widget.calendar.CalendarUtils

/**
 * 头部星期格式化
 */
interface WeekDayFormatter {
    fun format(dayOfWeek: Int): CharSequence?
    companion object {
        @JvmField
        val DEFAULT: WeekDayFormatter = CalendarWeekDayFormatter(CalendarUtils.getInstance())
    }
}
