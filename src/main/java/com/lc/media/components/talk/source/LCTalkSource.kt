/*
 * Holds talk settings for BaseTalkSource, with did and cid from the internal constructor and the
 * rest as mutable fields with defaults. The one derived value is encryptModeEx, which is worked
 * out from isAnHeng and encryptMode each time it is read.
 */
package com.lc.media.components.talk.source

import com.lc.media.components.source.BaseTalkSource
import com.lorreno.lc_common.talk.VideoSampleCfg

class LCTalkSource internal constructor(
        override var did: String, override var cid: Int
) : BaseTalkSource {

    /**
     * 鉴权信息
     */
    var pid: String = ""

    var bindDid: String = ""

    var bindCid: Int = 0

    var bindPid: String = ""

    /**
     * Defaults to 1. encryptModeEx returns this value unless isAnHeng is true. For example,
     * encryptMode 2 with isAnHeng false reads back as 2, and with isAnHeng true it reads as 4.
     */
    var encryptMode: Int = 1

    // 为真时固定返回扩展加密模式4，否则沿用encryptMode
    internal var encryptModeEx: Int = 1
        get() = if (this.isAnHeng) 4 else this.encryptMode
        set(value) {
            field = value
        }

    var psk: String = ""

    var isTls: Boolean = false

    var isTalkToChannel: Boolean = true

    var talkType: String = ""

    var protocolMode: Int = 0

    /**
     * salt, authName and authPassword are nullable and start as null, unlike the empty-string
     * defaults above.
     */
    var salt: String? = null

    var authName: String? = null

    var authPassword: String? = null

    var isMultiChannel: Boolean = false

    /**
     * Visible only within this module, and null until assigned.
     */
    internal var videoSampleCfg: VideoSampleCfg? = null

    /*
     * 为真时扩展加密模式固定为4
     */
    var isAnHeng: Boolean = false

    /*
     * 设备链路是否支持自定义链路模式或节点分配
     */
    var isSharedLinkMode: Boolean = false

    /*
     * 是否使用包含语音合并、音频编码在内的新辅助特性能力
     */
    var isAssistInfo: Boolean = false

    /*
     * 是否支持Quic/Wqtp协议
     */
    var isQuic: Boolean = false

    /*
     * 是否支持音频压缩编码能力
     */
    var isAudioEncode: Boolean = false

    /*
     * 是否强制使用MTS平台
     */
    var forceMts: Boolean = false

    /*
     * 是否用后向拾音
     */
    var supportBackAudio: Boolean = false

    /** 服务分配请求地址*/
    var streamUrlV4: String? = null
    /** 服务分配请求地址*/
    var streamEntryAddr: String? = null

    override var isSupportSoftWareAec: Boolean = false //是否支持软件回声抑制

}
