package com.dallalix.teldatro.event

import com.haibin.calendarview.PendingTodoMsgBean

/**
 * Holds a mutable, non-null PendingTodoMsgBean taken from the calendarview package.
 */
class SimpleHomeToDoItemEvent(var pendingTodoMsgBean: PendingTodoMsgBean)
