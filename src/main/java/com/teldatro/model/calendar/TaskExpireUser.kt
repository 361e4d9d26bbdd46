package com.teldatro.model.calendar

import java.io.Serializable

/**
 * A user appointed to be reminded when a task expires (appointUserList of TaskExpireNotifyBean and
 * TaskExpireUnInspectedNotifyBean). No caller reads its fields; id and name identify the person.
 */
class TaskExpireUser : Serializable {
    var id: Int = 0
    var name: String? = null
}
