package com.teldatro.lib_robot.model

/**
 * args starts empty and must get two values: the state, then the seconds, e.g. listOf(state, 5).
 */
data class LightStateChangeInfo(
    // 一个字符串，指示操作。 可以是“发布”，“订阅”，“调用服务”或“取消订阅”。
    var op: String = "call_service",
    // 服务名称，如果operation是“ call_service”，则可以省略
    var service: String? = "/led_control",
    // 一个元组，指示要设置的灯的状态以及灯亮起的时间(s) : Int ,Int
    var args: List<Int> = listOf()
)
