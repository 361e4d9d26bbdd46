/*
 * Holds the settings for fetching a thumbnail from a recorded file on a device: the file id,
 * stream addresses, stream index, encryption mode and flags for TLS, faster opening and QUIC.
 */
package com.lorreno.lcsdk.source

import com.lc.media.components.dev.source.BaseDevSource

class LCDevThumbFileSource : BaseDevSource() {

    var fileId: String? = null

    var streamEntryAddr: String? = null

    var streamUrlV4: String? = null

    var index: Int = 0

    /**
     * 码流名称转换为码流序号：main-0，extra1-1，extra2-2，extra3-3，其他-0
     */
    var streamType: String? = null
        set(value) {
            // Any value not listed, including null, is stored as "0". For example, "extra2"
            // becomes "2" and "sub" becomes "0". So the getter returns null only before the first
            // assignment.
            field = when (value) {
                "main" -> "0"
                "extra1" -> "1"
                "extra2" -> "2"
                "extra3" -> "3"
                else -> "0"
            }
        }
    /** 0-不加密，1-简单加密，3-强加密，4-国密加密  */
    /**
     * 加密模式
     */
    var encryptMode: Int = 1

    /**
     * 是否使用tls加密
     */
    var isTls = false

    /**
     * 是否优化加快打开
     */
    var isOpt: Int = 0

    /**
     * 是否有Quic协议
     */
    var isQuic = false

}
