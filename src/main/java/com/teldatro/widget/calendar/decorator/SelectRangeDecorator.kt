/*
 * Colours the days strictly inside a selected range with the range background drawable.
 * setCalendarDayList copies the given days and drops the first and the last, and shouldDecorate
 * then matches only the days that remain.
 */
package com.teldatro.widget.calendar.decorator

import android.content.Context
import androidx.core.content.ContextCompat
import com.teldatro.lib_common.R
import com.teldatro.lib_utils.ListUtils
import com.teldatro.widget.calendar.CalendarDay
import com.teldatro.widget.calendar.DayViewDecorator
import com.teldatro.widget.calendar.DayViewFacade

class SelectRangeDecorator(private val mContext: Context) : DayViewDecorator {

    private var fristDay: CalendarDay? = null
    private var lastDay: CalendarDay? = null
    private val mCalendarDayList = ArrayList<CalendarDay>()

    override fun shouldDecorate(day: CalendarDay?): Boolean {
        // An empty list matches no day, as is the case before the first setCalendarDayList call.
        return if (!ListUtils.isEmpty(mCalendarDayList)) {
            mCalendarDayList.contains(day)
        } else false
    }

    override fun decorate(view: DayViewFacade?) {
        val drawable = ContextCompat.getDrawable(mContext, R.drawable.cruise_select_day_style)
        view?.setBackgroundDrawable(drawable!!)
    }

    // The first and last days are drawn by their own decorators, so only the days in between stay here
    fun setCalendarDayList(calendarDayList: List<CalendarDay>?) {
        mCalendarDayList.clear()
        // A null argument throws here because of the non-null assertion, so the list must be
        // non-null.
        mCalendarDayList.addAll(calendarDayList!!)
        // Example: days 1 to 5 leave 2, 3 and 4, and exactly two days leave an empty list. The
        // list needs at least two days, because with one or zero days a removeAt throws
        // IndexOutOfBoundsException.
        mCalendarDayList.removeAt(0)
        mCalendarDayList.removeAt(mCalendarDayList.size - 1)
    }
}
