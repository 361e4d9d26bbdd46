/*
 * Carries the parameters of a live transfer stream URL request: camera channel, stream type,
 * encryption and the proxy device binding.
 */
package com.lorreno.lcsdk.iot.request

/**
 * Only design has a default, "first", so callers must supply every other field.
 */
data class CMRealTransferStreamUrlRequest(
    val assistStream: String,
    val audioType: String,
    val encrypt: Int,
    val imageSize: Int,
    val skipAuth: String,
    val streamId: Int, //（录像）需要推流的摄像机通道号
    val type: String, // 实时流类型
    val design: String  = "first", // 通知业务，是否需要进行port配置。如是配置，需要封装configuration信息
    val quic: String,
    val bindDid: String, // 代理设备ID
    val bindPid: String, // 代理设备的所属平台
    val bindCid: String // 国别标识
)
