/*
 * Holds a subscribe request whose defaults point at the /led_status topic with a std_msgs/Bool
 * type.
 */
package com.teldatro.lib_robot.model

data class LightStateInfo(
    var op: String = "subscribe",
    var topic: String? = "/led_status",
    var type: String? = "std_msgs/Bool"
)
