package com.teldatro.member.reception.desk.helper

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.github.mikephil.charting.charts.PieChart

/**
 * The customer type pie chart. Its data is replaced on every update while a slice may still be
 * highlighted, so a tap can look up an entry that is no longer there: the chart drops such a touch
 * (IndexOutOfBoundsException) instead of crashing, as HackyViewPager does for its pages.
 */
class HackPieChart : PieChart {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return try {
            super.onTouchEvent(event)
        } catch (e: IndexOutOfBoundsException) {
            false
        }
    }
}
