/*
 * Pairs a mutable PendingTodoMsgBean list with overdue and in-progress totals.
 */
package com.teldatro.model.pending

import com.haibin.calendarview.PendingTodoMsgBean

data class PendingDataBean(
    val data: MutableList<PendingTodoMsgBean>,
    val overdueTotal: Int,
    val inProgressTotal: Int,
)
