/*
 * Describes one camera by channel, device name and an integer online value, all null by default.
 */
package com.teldatro.model.robot

data class RobotCameraItemInfo(
    var channelName: String? = null,
    var deviceName: String? = null,
    var online: Int? = null
)
