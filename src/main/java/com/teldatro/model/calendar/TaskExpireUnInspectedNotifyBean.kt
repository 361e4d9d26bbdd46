/*
 * Same shape as TaskExpireNotifyBean plus a third flag, remindSuperior; appointUserList starts
 * empty and can be added to.
 */
package com.teldatro.model.calendar

import java.io.Serializable

/**
 *  已过期未验收的任务通知人员
 */
class TaskExpireUnInspectedNotifyBean : Serializable {
    var remindCc = false
    var remindInspector = false
    var remindSuperior = false
    var appointUserList: MutableList<TaskExpireUser> = arrayListOf()
}
