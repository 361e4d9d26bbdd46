/*
 * Mutable settings for one live stream, extending LCRealSource with protocol, TLS, server address,
 * encryption and frame options. LCLivePresenter.playRealTimeStream reads its bind fields and
 * sample configs directly. The two sample configs are internal, so only code in this module can
 * set them.
 */
package com.lc.media.components.live.source

import com.lorreno.lc_common.talk.AudioSampleCfg
import com.lorreno.lc_common.talk.VideoSampleCfg

class LCLiveSource : LCRealSource() {
    var protocolMode: Int = 0
    var forceMts: Boolean = false
    var isSharedLinkMode: Boolean = false
    var isSkipAuth: Boolean = false
    var isTls: Boolean = false
    var streamEntryAddr: String? = null
    var streamUrlV4: String? = null
    var salt: String? = null
    var imageSize: Int = -1
    var streamName: String = ""
    var encryptMode: Int = 1
    var isQuic: Boolean = false
    internal var videoSampleCfg: VideoSampleCfg? = null
    internal var audioSampleCfg: AudioSampleCfg? = null

    //绑定通道
    val associcatChannels = arrayListOf<LCLiveSource>()

    //是否需要目标框
    var isSupportBoundingBox = false
    var isAssistFrame = false

    //调试选项--默认true
    var isThrowP2pAuthErr = true
    var streamHandler = 0L
    var playport: Long = 0

    /**
     * The text omits streamUrlV4, isQuic, isAssistFrame, associcatChannels and the sample configs.
     */
    override fun toString(): String {
        return "LCLiveSource(protocolMode=$protocolMode, forceMts=$forceMts, isSharedLinkMode=$isSharedLinkMode, isSkipAuth=$isSkipAuth, isTls=$isTls, isThrowP2pAuthErr=$isThrowP2pAuthErr, streamEntryAddr=$streamEntryAddr, salt=$salt, imageSize=${imageSize}, streamName='$streamName', encryptMode=$encryptMode, isSupportBoundingBox=$isSupportBoundingBox, psk=$psk, streamHandler=$streamHandler, playport=$playport)"
    }

}
