/*
 * Highlights one day with the start/end background drawable, today until setDay is called.
 * shouldDecorate matches only the stored day, and decorate sets the background.
 */
package com.teldatro.widget.calendar.decorator

import android.content.Context
import androidx.core.content.ContextCompat
import com.teldatro.lib_common.R
import com.teldatro.widget.calendar.CalendarDay
import com.teldatro.widget.calendar.DayViewDecorator
import com.teldatro.widget.calendar.DayViewFacade
import java.util.Date

class FirstDayDecorator constructor(private val mContext: Context) : DayViewDecorator {
    private var date: CalendarDay? = CalendarDay.today()

    override fun shouldDecorate(day: CalendarDay?): Boolean {
        return date != null && day == date
    }

    override fun decorate(view: DayViewFacade?) {
        // A new drawable is looked up on every decorate call, and the non-null assertion throws if
        // the resource cannot be loaded.
        val drawable = ContextCompat.getDrawable(mContext, R.drawable.select_start_end_day_style)
        view?.setBackgroundDrawable(drawable!!)
    }

    fun setDay(date: Date) {
        this.date = CalendarDay.from(date)
    }

    fun setDay(calendarDay: CalendarDay) {
        this.date = calendarDay
    }
}
