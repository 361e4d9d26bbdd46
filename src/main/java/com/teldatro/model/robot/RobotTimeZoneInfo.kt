/*
 * Holds one time zone entry; its key, name and value are all nullable.
 */
package com.teldatro.model.robot

data class RobotTimeZoneInfo(
    var key: Int? = 0,
    var name: String? = "",
    var value: String? = ""
)
