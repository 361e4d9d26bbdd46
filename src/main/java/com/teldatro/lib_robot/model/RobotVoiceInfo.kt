/*
 * Holds a mutable BroadcastStatus list, empty by default, and a nullable depId string.
 */
package com.teldatro.lib_robot.model

data class RobotVoiceInfo(
    var broadcastStatus: MutableList<BroadcastStatus>? = ArrayList(),
    var depId: String? = ""
)
