/*
 * Marked deprecated in favour of VideoControlInfoV2; defaults publish a geometry_msgs/Twist to
 * /camera_vel.
 */
package com.teldatro.lib_robot.model

@Deprecated("请使用VideoControlInfoV2")
data class VideoControlInfo(
    var msg: Msg = Msg(),
    var op: String = "publish",
    var topic: String? = "/camera_vel",
    var type: String? = "geometry_msgs/Twist"
)
