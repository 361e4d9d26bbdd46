package com.teldatro.lib_robot.model

/**
 * Every default is filled except msg, so a default instance is already a publish to
 * /netcam_control.
 */
data class CameraAlignmentInfoV2(
    // 消息内容
    var msg: MsgV2 = MsgV2(),
    // 一个字符串，指示操作。 可以是“发布”，“订阅”，“调用服务”或“取消订阅”。
    var op: String = "publish",
    // 主题名称，如果operation是“ call_service”，则可以省略
    var topic: String? = "/netcam_control",
    // 可选，该字段仅在您想先验证 Protocol buffer schema 时使用
    var type: String? = "robot_sensors/NetworkCameraControl"
)
