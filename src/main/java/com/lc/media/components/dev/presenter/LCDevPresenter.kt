/*
 * Adapts the device-playback calls to the shared play manager obtained from BasePlayPresenter.
 * Each start method reshapes its arguments for the manager: it packs encryption modes into SDK
 * parameter objects, merges server addresses, maps stream codes and fills fixed zero arguments.
 * Pause and resume notify the optional DevPlayListener before the manager acts. The only state
 * kept here is the last accepted speed, which setPlaySpeed reads and writes and getPlaySpeed
 * returns.
 */
package com.lc.media.components.dev.presenter

import com.lc.media.components.base.BasePlayPresenter
import com.lc.media.components.dev.listener.DevPlayListener
import com.lc.media.components.dev.source.LCFileDevSource
import com.lc.media.components.dev.source.LCTimeDevSource
import com.lc.media.components.utils.help.LCSDKPlayHelper
import com.lorreno.lcsdk.LCSDK_DevStreamByFileParam
import com.lorreno.lcsdk.LCSDK_DevStreamByTimeParam
import com.lorreno.lcsdk.LCSDK_Login
import com.lorreno.lcsdk.LCSDK_StatusCode
import kotlin.math.abs

/**
 * Dev Stream Presenter
 */
class LCDevPresenter : BasePlayPresenter<DevPlayListener>(), IDevpresenter {
    /**
     * Last speed accepted by setPlaySpeed, kept in the caller's signed form (for example -2, not
     * 0.5), starting at normal speed.
     */
    private var fastSpeed: Float = 1.0f

    override fun playDevRecordStreamByTime(
        timeDevSource: LCTimeDevSource,
        encryptMode_1: Int,
        encryptMode_2: Int,
        pid: String,
        did: String,
        cid: Int,
        bindPid: String,
        bindDid: String,
        bindCid: Int,
        streamType: String,
        userName: String,
        pwd: String,
        startTime: Long,
        endTime: Long,
        psk: String,
        isOpt: Int,
        forceMts: Boolean,
        isTls: Boolean,
        isThrowP2pAuthErr: Boolean,
        speed: Float,
        streamEntryAddr: String?,
        streamUrlV4: String?,
        salt: String?,
        quic: String?,
        fileType: Int,
    ) {
        // Only the two encryption modes and the device pid travel inside the parameter object, and
        // everything else is passed as separate arguments.
        val stream = LCSDK_DevStreamByTimeParam()
        stream.encryptMode_1 = encryptMode_1
        stream.encryptMode_2 = encryptMode_2
        stream.devicePid = pid
        // The manager expects bindDid before bindPid, and a literal 0 follows psk. The server
        // argument is built inside out: streamEntryAddr becomes a base parameter, which
        // createSeverParameterV4 then combines with streamUrlV4.
        getPlayManager().playDevRecordStreamByTime(
                stream,
                did,
                cid,
                bindDid,
                bindPid,
                bindCid,
                streamType,
                userName,
                pwd,
                startTime,
                endTime,
                psk,
                0,
                isOpt,
                forceMts,
                isTls,
                isThrowP2pAuthErr,
                speed,
                LCSDKPlayHelper.createSeverParameterV4(
                        streamUrlV4, LCSDKPlayHelper.createSeverParameter(
                        streamEntryAddr
                )
                ),
                salt,
                quic,
                fileType
        )
    }

    override fun playDevRecordStreamByFile(
        fileSource: LCFileDevSource,
        encryptMode_1: Int,
        encryptMode_2: Int,
        pid: String,
        did: String,
        cid: Int,
        bindPid: String,
        bindDid: String,
        bindCid: Int,
        fileName: String,
        userName: String,
        pwd: String,
        psk: String,
        offsetTime: Int,
        isOpt: Int,
        forceMts: Boolean,
        isTls: Boolean,
        isThrowP2pAuthErr: Boolean,
        speed: Float,
        streamEntryAddr: String?,
        streamUrlV4: String?,
        salt: String?,
        quic: String?,
    ) {
        // Same packing as the by-time call: the encryption modes and pid go in the parameter
        // object.
        val file = LCSDK_DevStreamByFileParam()
        file.encryptMode_1 = encryptMode_1
        file.encryptMode_2 = encryptMode_2
        file.devicePid = pid

        // Here the fixed argument is 0L, placed after forceMts, and offsetTime is passed through
        // unchanged.
        getPlayManager().playDevRecordStreamByFile(
                file,
                did,
                cid,
                bindDid,
                bindPid,
                bindCid,
                fileName,
                userName,
                pwd,
                psk,
                offsetTime,
                isOpt,
                forceMts,
                0L,
                isTls,
                isThrowP2pAuthErr,
                speed,
                LCSDKPlayHelper.createSeverParameterV4(
                        streamUrlV4, LCSDKPlayHelper.createSeverParameter(
                        streamEntryAddr
                )
                ),
                salt,
                quic,
        )
    }

    override fun playDHDevRecordStream(
        did: String,
        cid: Int,
        streamType: String?,
        startTime: Long,
        endTime: Long,
        userName: String,
        pwd: String,
        devP2PAk: String,
        devP2PSk: String
    ) {
        // The string stream code is turned into the SDK enum through getStreamMode, and a literal
        // 0 follows endTime.
        getPlayManager().playDHDevRecordStream(
                did,
                cid,
                getStreamMode(streamType),
                startTime,
                endTime,
                0,
                userName,
                pwd,
                devP2PAk,
                devP2PSk
        )
    }

    override fun playIPDevRecordStream(
        did: String,
        cid: Int,
        isMainStream: Boolean,
        authName: String,
        authPassword: String,
        localIP: String,
        localRtspPort: Int,
        localHttpPort: Int,
        isPrivate: Boolean,
        isTls: Boolean,
        startTime: Long,
        endTime: Long,
        messageTimeout: Int
    ) {
        // The boolean chooses only between the main stream and sub stream 1, so the other sub
        // streams cannot be requested this way.
        val streammode = if (isMainStream) LCSDK_StatusCode.STREAMMODE.STREAM_MAIN else LCSDK_StatusCode.STREAMMODE.STREAM_SUB1
        getPlayManager().playIPRecordStream(
                did,
                cid,
                streammode,
                authName,
                authPassword,
                localIP,
                localRtspPort,
                localHttpPort,
                isPrivate,
                isTls,
                startTime,
                endTime,
                messageTimeout
        )
    }

    override fun pauseAsync() {
        // The listener is told first so the UI can show the paused state before the asynchronous
        // pause completes, and the call is skipped when no listener is attached.
        getListener()?.onPlayPause()
        getPlayManager().pauseAsync()
    }

    override fun resumeAsync() {
        // Resuming shows a loading state rather than playing, because the stream has to refill
        // before frames appear.
        getListener()?.onPlayLoading()
        getPlayManager().resumeAsync()
    }

    override fun continuePlayAsync() {
        getPlayManager().continuePlayAsync()
    }

    override fun seekAsync(playTime: Long) {
        getPlayManager().seekAsync(playTime)
    }

    override fun setPlaySpeed(speed: Float, isRestartSpeed: Boolean) {
        // 负数倍速换算为其绝对值的倒数后交给lib库
        val libSpeed = if (speed < 0) 1f / abs(speed) else speed
        // The 0.0001 tolerance avoids exact float comparison. For example, with fastSpeed 1.0 and
        // speed -2: libSpeed is 1/2 = 0.5 and the difference is 3, so the listener gets (1.0, -2),
        // the library gets 0.5 and fastSpeed becomes -2. A second call with -2 does nothing unless
        // isRestartSpeed is true.
        if (abs(fastSpeed - speed) > 0.0001 || isRestartSpeed) {
            // The listener receives the old and new values in signed form, before the library is
            // changed.
            getListener()?.onPlaySpeedChanged(fastSpeed, speed)
            getPlayManager().setPlaySpeed(libSpeed)
            // Saved only after the change is applied, so the next comparison is against what the
            // library was last given.
            fastSpeed = speed
        }
    }

    override fun getPlaySpeed(): Float {
        // Returns the signed caller value, not the reciprocal sent to the library.
        return this.fastSpeed
    }

    private fun getStreamMode(streamType: String?): LCSDK_StatusCode.STREAMMODE {
        // Only the exact code "0" selects the main stream, so the codes "1", "2" and "3" produced
        // by LCNetDevSource all end up as sub stream 1.
        return if (streamType == "0") {
            LCSDK_StatusCode.STREAMMODE.STREAM_MAIN
        } else LCSDK_StatusCode.STREAMMODE.STREAM_SUB1
    }

    override fun getPlayLinkType(did: String, pid: String): String {
        var currentPlayLinkType = ""
        // Mode 0 is handled as a P2P link, so only in that case is the P2P link type looked up for
        // did and pid.
        if (getPlayManager().getCurStreamMode() == 0) {
            val type = LCSDK_Login.getInstance().getP2PLinkType(did, pid)
            currentPlayLinkType = when (type) {
                -1 -> "P2P_RELAY:"
                0 -> "P2P_LOCAL:"
                1 -> "P2P_P2P:"
                2 -> "P2P_RELAY:"
                else -> "P2P_NULL:"
            }
        } else if(getPlayManager().getCurStreamMode() == 3) {
            // Mode 3 is labelled as MTS over QUIC. Every mode other than 0 or 3 falls to plain
            // "MTS:".
            currentPlayLinkType = "MTS_QUIC:"
        } else {
            currentPlayLinkType = "MTS:"
        }
        return currentPlayLinkType
    }

    override fun getCurStreamMode(): Int {
        return getPlayManager().getCurStreamMode()
    }
}
