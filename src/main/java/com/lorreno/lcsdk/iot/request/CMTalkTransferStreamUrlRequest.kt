package com.lorreno.lcsdk.iot.request

/**
 * 双向语音talkTransferStreamUrl接口请求参数
 *
 * @property type 请求类型
 * @property talkType 对讲类型
 * @property deviceType 设备类型
 * @property streamId 通道id
 * @property bindDid 对端id
 * @property quic QUIC模式
 * @property audioType 双向语音音频流传输格式
 * @property design 协议的参数设计字段
 * @property encrypt 是否对媒体流进行加密传输
 * @property bindCid 对端芯片类型
 * @property bindPid 对端类型
 * @property assistStream 主或者辅流扩展信息
 */
data class CMTalkTransferStreamUrlRequest (
    val assistStream: String,
    val audioType: String,
    val design: String,
    val encrypt: Int,
    val type: String,
    val talkType: String,
    val deviceType: String,
    val streamId: Int,
    val quic: String,
    val bindDid: String,
    val bindPid: String,
    val bindCid: String
)
