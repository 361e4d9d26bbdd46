/*
 * Holds a nullable to-do count and three nullable PendingTodoMsgBean lists, defaulting to zero and
 * null.
 */
package com.teldatro.lib_data_board.model

import com.haibin.calendarview.PendingTodoMsgBean

class TodayTodoModel {
    var todoMessageCount: Int? = 0
    var enterpriseTodoList: List<PendingTodoMsgBean>? = null
    var recommendTodoList: List<PendingTodoMsgBean>? = null
    var completeTodoMessageList: List<PendingTodoMsgBean>? = null
}
