package com.teldatro.widget.calendar

/**
 * Index of the days in a date range
 */
internal interface DateRangeIndex {
    /**
     * @return number of days in the index
     */
    val count: Int

    /**
     * @param day the [CalendarDay] for which we need a index
     * @return the index found for [day] in this range
     */
    fun indexOf(day: CalendarDay): Int

    /**
     * @return the [CalendarDay] at [position]
     */
    fun getItem(position: Int): CalendarDay
}
