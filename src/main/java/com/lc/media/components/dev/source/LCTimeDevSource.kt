package com.lc.media.components.dev.source

/**
 * Holds the options for playDevRecordStreamByTime. streamType starts as "0" and, unlike
 * LCNetDevSource, is stored unchanged, while fileType and encryptMode default to 1.
 */
class LCTimeDevSource : BaseDevSource() {

    //by time
    var startPlayTime: Long = 0
    var endPlayTime: Long = 0
    var streamType: String? = "0"
    var isForceMts = false
    var isOpt = 0
    var isTls = false
    var streamEntryAddr: String? = null
    var streamUrlV4: String? = null
    var salt: String? = null
    var isThrowP2pAuthErr = false

    // 存储类型
    var fileType = 1

    var encryptMode: Int = 1

    var isQuic = false

}
