/*
 * Mutable data holder tying one label to an application with its alarm status.
 */
package com.teldatro.model.problemaudit

data class TestStandardBean(
    var id: Int,
    var applicationId: Int,
    var labelId: Int,
    var labelNickname: String?,
    var alarmStatus: Int,
    var rangeType: Int?
)
