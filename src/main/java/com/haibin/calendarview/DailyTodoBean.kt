/*
 * Serializable record of one date's to-do count, with open and completed items in separate lists.
 */
package com.haibin.calendarview

import java.io.Serializable

data class DailyTodoBean(
    val date: String,
    val count: Int,
    val todoMessageList: List<PendingTodoMsgBean>,
    val completeTodoMessageList: List<PendingTodoMsgBean>
) : Serializable
