/*
 * Serializable mutable holder for a user's id, two names and optional thumbnail URL.
 */
package com.teldatro.model.calendar

import java.io.Serializable

class TaskExecutorUser : Serializable {
    var thumbUrl: String? = null
    var userId = 0
    var showName = ""
    var userName = ""
}
