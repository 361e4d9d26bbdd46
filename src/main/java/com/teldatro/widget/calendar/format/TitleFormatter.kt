/*
 * Contract for producing the title text shown for a given day.
 */
package com.teldatro.widget.calendar.format

import com.teldatro.widget.calendar.CalendarDay

/**
 * 日历上方的标题
 */
interface TitleFormatter {
    fun format(day: CalendarDay): CharSequence
}
