package com.teldatro.lib_robot.model

/**
 * The default values make a ready subscribe request for the offset angle topic.
 */
data class AngleWifiInfo(
    var op: String = "subscribe",
    var topic: String? = "/offset_angle",
    var type: String? = "robot_sensors/OffsetAngle"
)
