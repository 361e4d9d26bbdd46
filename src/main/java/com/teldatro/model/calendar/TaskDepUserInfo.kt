package com.teldatro.model.calendar

import java.io.Serializable

/**
 * A user of a department (the manager or one of the members of TaskDepUserListData). No caller reads
 * its fields yet; id and name are kept so the parsed list identifies the people.
 */
class TaskDepUserInfo : Serializable {
    var id: Int = 0
    var name: String? = null
}
