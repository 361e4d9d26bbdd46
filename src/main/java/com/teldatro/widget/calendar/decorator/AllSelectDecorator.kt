/*
 * Gives every day in a caller-supplied list the same background drawable. setmCalendarDayList
 * stores the list, shouldDecorate tests whether a day is in it, and decorate sets the background.
 * Until the list is set it is empty, so no day matches.
 */
package com.teldatro.widget.calendar.decorator

import android.content.Context
import androidx.core.content.ContextCompat
import com.teldatro.lib_common.R
import com.teldatro.widget.calendar.CalendarDay
import com.teldatro.widget.calendar.DayViewDecorator
import com.teldatro.widget.calendar.DayViewFacade

class AllSelectDecorator constructor(private val mContext: Context) : DayViewDecorator {

    /**
     * Held by reference, so later changes the caller makes to a mutable list change which days
     * match.
     */
    private var mCalendarDayList: List<CalendarDay> = ArrayList()

    override fun shouldDecorate(day: CalendarDay?): Boolean {
        return mCalendarDayList.contains(day)
    }

    override fun decorate(view: DayViewFacade?) {
        val drawable = ContextCompat.getDrawable(mContext, R.drawable.cruise_select_all_day_style)
        view?.setBackgroundDrawable(drawable!!)
    }

    fun setmCalendarDayList(mCalendarDayList: List<CalendarDay>) {
        this.mCalendarDayList = mCalendarDayList
    }
}
