/*
 * Holds the settings for fetching device thumbnails over a time range, given by thumbStartTime and
 * thumbEndTime, along with stream addresses, index, encryption mode and transport flags. The
 * fields are plain values with no checks, so nothing here keeps the end time after the start time.
 */
package com.lorreno.lcsdk.source

import com.lc.media.components.dev.source.BaseDevSource

class LCDevThumbTimeSource : BaseDevSource() {

    var streamEntryAddr: String? = null

    var streamUrlV4: String? = null

    var index = 0

    /**
     * 码流名称转换为码流序号：main-0，extra1-1，extra2-2，extra3-3，其他-0
     */
    var streamType: String? = null
        set(value) {
            // Any value not listed, including null, is stored as "0". For example, "extra3"
            // becomes "3" and "sub" becomes "0".
            field = when (value) {
                "main" -> "0"
                "extra1" -> "1"
                "extra2" -> "2"
                "extra3" -> "3"
                else -> "0"
            }
        }

    /**
     * 加密模式
     */
    var encryptMode: Int = 1

    /**
     * 开始时间间戳
     */
    var thumbStartTime: Long = 0L

    /**
     * 结束时间间戳
     */
    var thumbEndTime: Long = 0L

    /**
     * 是否使用tls加密
     */
    var isTls: Boolean = false

    /**
     * 是否优化加快打开
     */
    var isOpt: Int = 0

    /**
     * 是否有Quic协议
     */
    var isQuic: Boolean = false

}
