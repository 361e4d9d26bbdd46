/*
 * Serializable holder of two reminder flags and an initially empty, mutable list of appointed
 * users.
 */
package com.teldatro.model.calendar

import java.io.Serializable

class TaskExpireNotifyBean : Serializable {
    var remindCc = false
    var remindInspector = false
    var appointUserList: MutableList<TaskExpireUser> = arrayListOf()
}
