/*
 * Holds a channel name, a command and three optional integer parameters, all null by default.
 */
package com.teldatro.lib_robot.model

data class MsgV2(
    var channelName: String? = null,
    var cmd: String? = null,
    var para1: Int? = null,
    var para2: Int? = null,
    var para3: Int? = null,
)
