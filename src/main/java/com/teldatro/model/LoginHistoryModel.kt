/*
 * One login history entry; remoteIp and deviceSerialNo are the only non-null fields.
 */
package com.teldatro.model

data class LoginHistoryModel(
    val deviceName: String?,
    val client: String?,
    val remoteIp: String,
    val createTime: String?,
    val deviceSerialNo: String
)
