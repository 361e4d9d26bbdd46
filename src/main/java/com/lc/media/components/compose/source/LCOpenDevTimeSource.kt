package com.lc.media.components.compose.source

/**
 * 通过设备信息时间回放
 */
class LCOpenDevTimeSource() : LCOpenRecordSource() {

    /**
     * 播放录像开始时间
     */
    var startTime: Long = 0

    /**
     * 播放录像结束时间
     */
    var endTime: Long = 0

    /**
     * 播放辅码流 默认主码流
     */
    var isMainStream = true

    /**
     * 是否通过 tls 播放 默认 false
     */
    var isTls: Boolean = false

    /**
     * 是否强制mts格式 默认 false
     */
    var forceMts: Boolean = false

    /**
     * 超时时间 默认10s
     */
    var timeout: Int = 10 * 1000

}
