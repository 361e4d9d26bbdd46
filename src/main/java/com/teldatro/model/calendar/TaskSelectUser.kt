/*
 * Serializable task user entry; objectId and objectName are nullable, and state starts at 1.
 */
package com.teldatro.model.calendar

import java.io.Serializable

class TaskSelectUser : Serializable {
    var taskRoleType: Int = 0
    var objectId: Int? = 0
    var objectName: String? = ""
    var state = 1 //1正常,0过滤用户
}
