package com.teldatro.lib_robot.model

/**
 * The defaults alone form a full subscribe to /robot_control_state, typed std_msgs/Int32.
 */
data class ControlStateInfo(
    // 一个字符串，指示操作。 可以是“发布”，“订阅”，“调用服务”或“取消订阅”。
    var op: String = "subscribe",
    // 主题名称，如果operation是“ call_service”，则可以省略
    var topic: String? = "/robot_control_state",
    // 可选，该字段仅在您想先验证 Protocol buffer schema 时使用
    var type: String? = "std_msgs/Int32"
)
