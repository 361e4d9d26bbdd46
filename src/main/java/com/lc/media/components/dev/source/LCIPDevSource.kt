package com.lc.media.components.dev.source

/**
 * Holds the local-network settings and playback time range for playIPDevRecordStream, defaulting
 * to the main stream, zero ports and no TLS.
 */
class LCIPDevSource : BaseDevSource() {
    var localHttpPort: Int = 0
    var localRtspPort: Int = 0
    var isTls = false
    var messageTimeout: Int = 0
    var isPrivate: Boolean = false
    var localIP = ""

    /**
     * 回放开始、结束时间
     */
    var startTime: Long = 0
    var endTime: Long = 0

    var isMainStream = true
}
