/*
 * Wraps the calendar library's DailyTodoBean list in a single immutable field.
 */
package com.teldatro.model.pending

import com.haibin.calendarview.DailyTodoBean

data class PendingCalendar(
    val dailyTodoList: List<DailyTodoBean>,
)
