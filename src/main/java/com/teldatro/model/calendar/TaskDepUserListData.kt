/*
 * Holds an optional manager and a list of members.
 */
package com.teldatro.model.calendar

import java.io.Serializable

class TaskDepUserListData : Serializable {
    var manager: TaskDepUserInfo? = null
    /**
     * Starts empty rather than null.
     */
    var members : MutableList<TaskDepUserInfo>? = arrayListOf()

}
