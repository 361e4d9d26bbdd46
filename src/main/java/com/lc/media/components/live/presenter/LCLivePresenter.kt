/*
 * Implements ILivePresenter as a thin adapter that keeps no state of its own: each play method
 * reshapes its arguments into what playManager expects and forwards them. The shared step is
 * turning the isMainStream flag into an SDK stream mode. The real-time path also packs encryption
 * and image settings into an LCSDK_StreamRTParam and builds a server parameter from the entry and
 * V4 addresses. Queries go to playManager, the SDK login singleton or NativeShareLink, and
 * getPlayLinkType combines the first two into a readable label.
 */
package com.lc.media.components.live.presenter

import com.lc.media.components.base.BasePlayPresenter
import com.lc.media.components.live.listener.LivePlayListener
import com.lc.media.components.live.source.LCLiveSource
import com.lc.media.components.live.source.LCOpenLiveSource
import com.lc.media.components.utils.help.LCSDKPlayHelper
import com.lorreno.common.ShareMediaLink.NativeShareLink
import com.lorreno.lcsdk.LCSDK_Login
import com.lorreno.lcsdk.LCSDK_StatusCode
import com.lorreno.lcsdk.LCSDK_StreamRTParam

class LCLivePresenter : BasePlayPresenter<LivePlayListener>(), ILivePresenter {
    override fun playDHRTStream(
        did: String,
        cid: Int,
        isMainStream: Boolean,
        authName: String,
        authPassword: String,
        devP2PAk: String,
        devP2PSk: String
    ) {
        // A true isMainStream selects STREAM_MAIN and false selects STREAM_SUB1, so no other sub
        // stream is reachable here; playIPRTStream and playRealTimeStream repeat the same mapping.
        val streammode =
            if (isMainStream) LCSDK_StatusCode.STREAMMODE.STREAM_MAIN else LCSDK_StatusCode.STREAMMODE.STREAM_SUB1
        playManager.playDHRTStream(did, cid, streammode, authName, authPassword, devP2PAk, devP2PSk)
    }

    override fun playOPSDStrean(
        openSource: LCOpenLiveSource
    ) {
        // Every argument is read from openSource; authPassword is passed but no user name, and the
        // sample configs go video then audio, the reverse of the order playRealTimeStream uses.
        playManager.playOPSDStream(
            openSource.did,
            openSource.cid,
            openSource.pid,
            openSource.accessToken,
            openSource.playToken,
            openSource.playTokenKey,
            openSource.psk,
            openSource.isTls,
            openSource.imageSize,
            openSource.forceMts,
            openSource.isMainStream,
            openSource.authPassword,
            openSource.videoSampleCfg,
            openSource.audioSampleCfg
        )
    }

    override fun playIPRTStream(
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
    ) {
        val streammode =
            if (isMainStream) LCSDK_StatusCode.STREAMMODE.STREAM_MAIN else LCSDK_StatusCode.STREAMMODE.STREAM_SUB1
        playManager.playIPRTStream(
            did,
            cid,
            streammode,
            authName,
            authPassword,
            localIP,
            localRtspPort,
            localHttpPort,
            isPrivate,
            isTls
        )
    }

    override fun continuePlayAsync() {
        playManager.continuePlayAsync()
    }

    override fun playStreamByHandle(
        streamHandler: Long,
        playport: Long,
        optionalP2PUri: String,
        did: String,
        cid: Int,
        pid: String,
        forceMTS: Boolean
    ) {
        playManager.PlayStreamByHandle(
            streamHandler, playport,
            optionalP2PUri, did, cid, pid, forceMTS
        )
    }

    override fun setRenderPrivateData(bEnable: Boolean) {
        playManager.setRenderPrivateData(bEnable)
    }

    override fun playRealTimeStream(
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
        quic: String?
    ) {
        // The param object carries only the two encryption modes, the device pid and imageSize;
        // everything else travels as separate arguments.
        val param = LCSDK_StreamRTParam()
        param.encryptMode_1 = encryptMode_1
        param.encryptMode_2 = encryptMode_2
        param.devicePid = pid
        param.imageSize = imageSize
        val streammode =
            if (isMainStream) LCSDK_StatusCode.STREAMMODE.STREAM_MAIN else LCSDK_StatusCode.STREAMMODE.STREAM_SUB1

        // Only the bind fields and sample configs come from liveSource; did, cid, pid and the
        // options come from the explicit arguments, so callers must keep them consistent. The
        // shared-link flag is sent as 1 or 0, and the server parameter is built in two steps:
        // createSeverParameter wraps streamEntryAddr, then createSeverParameterV4 combines that
        // result with streamUrlV4.
        playManager.playRealTimeStream(
            param,
            did,
            cid,
            liveSource.bindDid,
            liveSource.bindPid,
            liveSource.bindCid,
            authName,
            authPassword,
            streammode,
            psk,
            protocolMode,
            forceMts,
            if (isSharedLinkMode) 1 else 0,
            isSkipAuth,
            isTls,
            isThrowP2pAuthErr,
            LCSDKPlayHelper.createSeverParameterV4(streamUrlV4, LCSDKPlayHelper.createSeverParameter(streamEntryAddr)),
            salt,
            quic,
            liveSource.audioSampleCfg,
            liveSource.videoSampleCfg
        )
    }

    override fun getStreamHandle(playPort: LongArray): Long {
        return playManager.getStreamHandle(playPort)
    }

    /**
     * Returns playManager's current stream mode, the same value that getPlayLinkType checks.
     */
    override fun getCurStreamMode(): Int {
        return playManager.getCurStreamMode()
    }

    override fun isOptHandleOK(handleKey: String): Boolean {
        // The check goes to the native share-link layer, with 1 always passed as the second
        // argument.
        return NativeShareLink.isOptHandleOKEx(handleKey, 1)
    }

    override fun getPlayLinkType(did: String, pid: String): String {
        // Every branch overwrites this initial value, and every result ends with a colon; for
        // example mode 0 with getP2PLinkType returning 2 gives "P2P_RELAY:", mode 3 gives
        // "MTS_QUIC:" and mode 5 gives "MTS:".
        var linkType = "P2P_NULL:"
        // stream mode 0 is P2P, 3 is MTS over QUIC, anything else is MTS
        if (playManager.getCurStreamMode() == 0) {
            // The SDK link type is consulted only in mode 0; -1 and 2 both count as relay, and any
            // unlisted value gives P2P_NULL.
            when (LCSDK_Login.getInstance().getP2PLinkType(did, pid)) {
                0 -> linkType = "P2P_LOCAL:"
                -1, 2 -> linkType = "P2P_RELAY:"
                1 -> linkType = "P2P_P2P:"
                else -> linkType = "P2P_NULL:"
            }
        } else if (playManager.getCurStreamMode() == 3) {
            linkType = "MTS_QUIC:"
        } else {
            linkType = "MTS:"
        }

        return linkType
    }
}
