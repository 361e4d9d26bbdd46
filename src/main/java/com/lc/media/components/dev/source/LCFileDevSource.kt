package com.lc.media.components.dev.source

/**
 * Holds the options for playing a device recording by file name. The fields mirror the parameters
 * of playDevRecordStreamByFile, with offsetTime starting at 0, encryptMode at 1 and isQuic off.
 * toString reports each field declared here and nothing from the base class.
 */
class LCFileDevSource : BaseDevSource() {
    //by file
    var isForceMts = false
    var isOpt = 0
    var isTls = false
    var streamEntryAddr: String? = null
    var streamUrlV4: String? = null
    var salt: String? = null
    var isThrowP2pAuthErr = false
    //设备文件名称
    var fileName: String? = null
    //文件偏移时长
    var offsetTime = 0

    var encryptMode: Int = 1

    var isQuic = false

    override fun toString(): String {
        return "LCFileDevSource(isForceMts=$isForceMts, isOpt=$isOpt, isTls=$isTls, streamEntryAddr=$streamEntryAddr, streamUrlV4=$streamUrlV4, salt=$salt, isThrowP2pAuthErr=$isThrowP2pAuthErr, fileName=$fileName, offsetTime=$offsetTime, encryptMode=$encryptMode, isQuic=$isQuic)"
    }
}
