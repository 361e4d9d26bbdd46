/*
 * Highlights one day with the start/end background drawable, starting with today. Either setDay
 * overload moves the highlight to another day, given as a Date or a CalendarDay, and
 * shouldDecorate matches only that stored day.
 */
package com.teldatro.widget.calendar.decorator

import android.content.Context
import androidx.core.content.ContextCompat
import com.teldatro.lib_common.R
import com.teldatro.widget.calendar.CalendarDay
import com.teldatro.widget.calendar.DayViewDecorator
import com.teldatro.widget.calendar.DayViewFacade
import java.util.Date

class EndDayDecorator constructor(private val mContext: Context) : DayViewDecorator {

    private var date: CalendarDay? = CalendarDay.today()

    override fun shouldDecorate(day: CalendarDay?): Boolean {
        // In Kotlin, == calls equals, so a null day never matches a stored date.
        return date != null && day == date
    }

    override fun decorate(view: DayViewFacade?) {
        val drawable = ContextCompat.getDrawable(mContext, R.drawable.select_start_end_day_style)
        view?.setBackgroundDrawable(drawable!!)
    }


    fun setDay(date: Date) {
        this.date = CalendarDay.from(date)
    }

    fun setDay(date: CalendarDay) {
        this.date = date
    }
}
