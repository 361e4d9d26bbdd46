/*
 * Defaults describe a subscribe request for /signal_status, typed robot_sensors/SignalStatus.
 */
package com.teldatro.lib_robot.model

data class RobotWifiInfo(
    var op: String = "subscribe",
    var topic: String? = "/signal_status",
    var type: String? = "robot_sensors/SignalStatus"
)
