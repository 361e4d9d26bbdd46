package com.teldatro.widget.calendar

/**
 * Decorate several days
 */
interface DayViewDecorator {
    /**
     * @param day [CalendarDay] to possibly decorate
     * @return true if this decorator needs to decorate the day
     */
    fun shouldDecorate(day: CalendarDay?): Boolean

    /**
     * Slap some decorations on this facade... ONLY FOR VIEW PURPOSES, no logic
     * @param view View to decorate
     */
    fun decorate(view: DayViewFacade?)
}
