package com.teldatro.lib_robot.model

/**
 * The defaults alone form a full subscribe to /exploration_status, so no field needs setting.
 */
data class ExploreMappingStateInfo(
    // 一个字符串，指示操作。 可以是“发布”，“订阅”，“调用服务”或“取消订阅”。
    var op: String = "subscribe",
    // 主题名称，如果operation是“ call_service”，则可以省略
    var topic: String? = "/exploration_status",
    // 可选，该字段仅在您想先验证 Protocol buffer schema 时使用
    var type: String? = "explore/exploration_status"
)
