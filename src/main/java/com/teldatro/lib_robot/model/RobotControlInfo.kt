/*
 * Wraps a Msg in a publish request whose defaults target /cmd_vel_app with a geometry_msgs/Twist
 * type.
 */
package com.teldatro.lib_robot.model

data class RobotControlInfo(
    var msg: Msg = Msg(),
    var op: String = "publish",
    var topic: String? = "/cmd_vel_app",
    var type: String? = "geometry_msgs/Twist"
)
