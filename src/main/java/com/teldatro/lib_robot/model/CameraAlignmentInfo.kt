package com.teldatro.lib_robot.model

/**
 * The defaults make a call_service request to /camera_srv with two integer args, both 0.
 */
data class CameraAlignmentInfo(
    var op: String = "call_service",
    var service: String? = "/camera_srv",
    var args: List<Int> = listOf(0,0)
)
