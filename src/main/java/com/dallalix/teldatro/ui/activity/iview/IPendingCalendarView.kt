/*
 * Delivers daily to-do entries, a nullable failure message and a batch-operation success flag.
 */
package com.dallalix.teldatro.ui.activity.iview

import com.haibin.calendarview.DailyTodoBean
import com.teldatro.ui.base.mvp.view.MvpView

interface IPendingCalendarView : MvpView {

    fun getTodoCalendar(dailyTodoList: List<DailyTodoBean>)

    fun getFailure(msg: String?)

    fun batchMessage(success: Boolean)

}
