package com.lc.media.components.compose.source

/**
 * 通过设备回放文件信息回放
 */
class LCOpenDevFileSource() : LCOpenRecordSource() {

    /**
     * 播放录像ID
     */
    var fileId: String = ""

    /**
     *设备录像片段偏移时间 默认值 0。
     * */
    var offsetTime: Int = 0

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
