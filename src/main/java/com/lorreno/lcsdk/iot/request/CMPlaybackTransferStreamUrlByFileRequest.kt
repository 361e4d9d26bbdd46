package com.lorreno.lcsdk.iot.request

/**
 * Every field is required with no defaults, so callers must pass all ten values.
 */
data class CMPlaybackTransferStreamUrlByFileRequest(
    val recordId: String, // 回放文件Id
    val encrypt: Int, // 是否开启安全传输协议
    val type: String, // 实时流类型
    val flowTimeLimit: String, // 流时长限制
    val flowMode: Int, // 流模式
    val quic: String, // 是否开启quic协议
    val fileType: Int, // 文件类
    val bindDid: String, // 代理设备ID
    val bindPid: String, // 代理设备的所属平台
    val bindCid: String // 国别标识
)
