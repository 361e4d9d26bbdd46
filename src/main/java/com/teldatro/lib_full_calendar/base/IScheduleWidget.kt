/*
 * Describes a calendar widget that scrolls, handles touch events, exposes an optional renderer and
 * reports whether it shows one day or three.
 */
package com.teldatro.lib_full_calendar.base

import android.view.MotionEvent

/**
 * 界面小部件
 */
interface IScheduleWidget : ICalendarRender {

    fun getRenderRange(): RenderRange

    /**
     * 滚动到某个位置
     * @param x
     * @param y
     * @param duration
     */
    fun scrollTo(x: Int, y: Int, duration: Int = 250)

    /**
     * 布局滚动时调用 保证跟随页面联动
     */
    fun onScroll(x: Int,y : Int)

    fun getRender() : IScheduleRender?

    fun isScrolling(): Boolean
    fun onTouchEvent(motionEvent: MotionEvent): Boolean

    /**
     * Sealed, so a when over these two objects needs no else branch.
     */
    sealed interface RenderRange {
        object SingleDayRange : RenderRange
        object ThreeDayRange : RenderRange
    }

}
