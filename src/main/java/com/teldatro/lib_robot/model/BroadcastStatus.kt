package com.teldatro.lib_robot.model

/**
 * Holds mac, status and task name, all nullable, with defaults of empty strings and 0.
 */
data class BroadcastStatus(
    var mac: String? = "",
    var status: Int? = 0,
    var taskName: String? = ""
)
