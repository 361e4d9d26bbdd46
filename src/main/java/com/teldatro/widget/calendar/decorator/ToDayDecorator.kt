/*
 * Emphasises one day, today unless setDate changes it. Its number is drawn bold at 1.4 times the
 * normal text size, and it gets the selected-day drawable as its selection drawable rather than as
 * its background.
 */
package com.teldatro.widget.calendar.decorator

import android.content.Context
import android.graphics.Typeface
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import androidx.core.content.ContextCompat
import com.teldatro.lib_common.R
import com.teldatro.widget.calendar.CalendarDay
import com.teldatro.widget.calendar.DayViewDecorator
import com.teldatro.widget.calendar.DayViewFacade
import java.util.Date

class ToDayDecorator constructor(private val mContext: Context) : DayViewDecorator {

    private var date: CalendarDay? = CalendarDay.today()

    override fun shouldDecorate(day: CalendarDay?): Boolean {
        return date != null && day == date
    }

    override fun decorate(view: DayViewFacade?) {
        view?.addSpan(StyleSpan(Typeface.BOLD))
        view?.addSpan(RelativeSizeSpan(1.4f))
        // The safe calls above already skip the spans when view is null, and this block skips the
        // drawable in the same way.
        if (view != null) {
            val drawable = ContextCompat.getDrawable(mContext, R.drawable.cruise_slelect_day)
            view.setSelectionDrawable(drawable!!)
        }
    }


    fun setDate(date: Date) {
        this.date = CalendarDay.from(date)
    }
}
