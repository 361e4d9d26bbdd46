/*
 * Holds one robot device record with immutable fields, each defaulting to zero, empty text or
 * false, so a record can be built with no arguments.
 */
package com.teldatro.model.robot

/**
 * Since every field is a val, a changed record needs copy(...), unlike the push-data classes whose
 * var fields can be set in place.
 */
data class RobotSearchDeviceModel(
    val id: Int = 0,
    val userId: Int = 0,
    val puid: String = "",
    val channelId: Int = 0,
    val mac: String = "",
    val serialNo: String = "",
    val deviceType: String = "",
    val dType: Int = 0,
    val name: String = "",
    val ipAddress: String = "",
    val fwVersion: String = "",
    val latestVersion: String = "",
    val status: Int = 0,
    val thumbnail: String = "",
    val createTime: String = "",
    val password: String = "",
    /**   0 是别人的机器人 1 是我自己的机器人   **/
    val isMine: Boolean = false,
    /**   绑定机器人的平台 0 自己平台 1是格灵深瞳   **/
    val platformId: Int = 0,
)
