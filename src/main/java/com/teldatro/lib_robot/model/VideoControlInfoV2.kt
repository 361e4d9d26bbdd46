/*
 * Defaults publish a MsgV2 payload to /netcam_control as robot_sensors/NetworkCameraControl.
 */
package com.teldatro.lib_robot.model

data class VideoControlInfoV2(
    var msg: MsgV2 = MsgV2(),
    var op: String = "publish",
    var topic: String? = "/netcam_control",
    var type: String? = "robot_sensors/NetworkCameraControl"
)
