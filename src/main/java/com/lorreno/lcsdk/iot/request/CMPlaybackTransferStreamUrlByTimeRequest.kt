package com.lorreno.lcsdk.iot.request

/**
 * Times are plain strings, so nothing here checks they are numeric or ordered.
 */
data class CMPlaybackTransferStreamUrlByTimeRequest(
    val streamId: String, // 流ID值
    val startTime: String, // 实时流起始时间(UTC,单位:毫秒)
    val endTime: String, // 实时流结束时间(UTC,单位:毫秒)
    val encrypt: Int, // 是否开启安全传输协议
    val type: String, // 实时流类型
    val quic: String, // 是否开启quic协议
    val fileType: Int, // 文件类
    val bindDid: String, // 代理设备ID
    val bindPid: String, // 代理设备的所属平台
    val bindCid: String // 国别标识
)
