/*
 * Declares the live-playback operations a presenter offers on top of IBasePresenter. Several entry
 * points start a real-time stream, each from a different input: loose arguments plus an
 * LCLiveSource, a stream handle and play port, a local IP and ports, a devP2PAk/devP2PSk pair, or
 * a whole LCOpenLiveSource. Other members query the stream mode, link type and handle state.
 * LCLivePresenter implements it by forwarding each call to its play manager.
 */
package com.lc.media.components.live.presenter

import com.lc.media.components.base.IBasePresenter
import com.lc.media.components.live.source.LCLiveSource
import com.lc.media.components.live.source.LCOpenLiveSource

interface ILivePresenter : IBasePresenter {
    /**
     * Only quic has a default, null; overriding implementations inherit that default and may not
     * restate it in Kotlin.
     */
    fun playRealTimeStream(
        liveSource: LCLiveSource,
        encryptMode_1: Int,
        encryptMode_2: Int,
        pid: String,
        did: String,
        cid: Int,
        imageSize: Int,
        authName: String,
        authPassword: String,
        isMainStream: Boolean,
        psk: String,
        protocolMode: Int,
        forceMts: Boolean,
        isSharedLinkMode: Boolean,
        isSkipAuth: Boolean,
        isTls: Boolean,
        isThrowP2pAuthErr: Boolean,
        streamEntryAddr: String?,
        streamUrlV4: String?,
        salt: String?,
        quic: String? = null
    )

    fun getStreamHandle(playPort: LongArray): Long

    fun playStreamByHandle(streamHandler: Long, playport: Long, optionalP2PUri: String, did: String, cid: Int, pid: String, forceMTS: Boolean)

    fun setRenderPrivateData(bEnable: Boolean)

    fun getCurStreamMode(): Int

    fun isOptHandleOK(handleKey: String): Boolean

    fun getPlayLinkType(did: String, pid: String): String

    fun playIPRTStream(
        did: String,
        cid: Int,
        isMainStream: Boolean,
        authName: String,
        authPassword: String,
        localIP: String,
        localRtspPort: Int,
        localHttpPort: Int,
        isPrivate: Boolean,
        isTls: Boolean
    )

    fun continuePlayAsync()

    fun playDHRTStream(
        did: String, cid: Int,
        isMainStream: Boolean,
        authName: String,
        authPassword: String,
        devP2PAk: String,
        devP2PSk: String
    )

    fun playOPSDStrean(
        openSource: LCOpenLiveSource
    )
}
