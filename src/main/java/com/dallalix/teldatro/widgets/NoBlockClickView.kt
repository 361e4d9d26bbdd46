/*
 * Forwards every touch to a linked CalendarLayout while tracking upward swipes on itself. Each
 * event is copied, moved down by 580dp and dispatched to the calendar. The down point is then kept
 * so the onMove and onUp hooks fire.
 */
package com.dallalix.teldatro.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView
import com.haibin.calendarview.CalendarLayout
import com.teldatro.utils.DensityUtils as DensityUtil

class NoBlockClickView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : NestedScrollView(context, attrs, defStyleAttr) {
    var onMove: () -> Unit = {}
    var onUp: () -> Unit = {}
    var calendarLayout: CalendarLayout? = null
    var downY = 0f
    var isMove = false
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // 将触摸事件向下偏移 580dp 后转发给 CalendarLayout
        val calendarY = ev.y + DensityUtil.dip2px(context, 580f)
        // A copy is sent so the original event's coordinates stay unchanged; it is recycled once
        // the calendar is done with it.
        val obtain = MotionEvent.obtain(ev)
        obtain.setLocation(ev.x, calendarY)
        calendarLayout?.dispatchTouchEvent(obtain)
        obtain.recycle()

        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downY = ev.y
                isMove = false
            }
            MotionEvent.ACTION_MOVE -> {
                // Fires once the finger is more than 10px above the down point: downY 300 with y
                // 289 passes, y 290 does not, and it fires again on every later move past that
                // line.
                if (downY > ev.y + 10) {
                    isMove = true
                    onMove()
                }
            }
            MotionEvent.ACTION_UP -> {
                onUp()
            }
        }
        // Returning true without calling super takes every event in the sequence, and the scroll
        // view's own handling is skipped.
        return true
    }

}
