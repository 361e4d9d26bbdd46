/*
 * Drives real-time device video playback. A play source is stored and its window config is copied
 * into the plugin. playDeviceRTStream checks the credentials that the source's subtype needs, then
 * calls the matching presenter method. An internal observer, registered at construction, clears a
 * one-shot stream handle on both success and failure, forwards render private data flags, and
 * turns startPlayTime from a start timestamp into an elapsed duration. getStreamHandle exposes the
 * live handle for reuse, and debugInfo builds a summary string from source and presenter state.
 */
package com.lc.media.components.live

import android.content.Context
import android.text.TextUtils
import android.util.Log
import com.lc.media.components.base.BasePlayPlugin
import com.lc.media.components.live.listener.LivePlayListener
import com.lc.media.components.live.observer.LCLiveObserver
import com.lc.media.components.live.presenter.LCLivePresenter
import com.lc.media.components.live.source.LCDHLiveSource
import com.lc.media.components.live.source.LCIPLiveSource
import com.lc.media.components.live.source.LCLiveSource
import com.lc.media.components.live.source.LCOpenLiveSource
import com.lc.media.components.live.source.LCRealSource
import com.lc.media.components.log.LCMediaLogger
import com.lc.media.components.ui.live.LCLiveGestureCallback
import com.lc.media.components.utils.LCMediaConfig
import com.lc.media.components.utils.LCMediaLog
import com.lc.media.components.utils.MD5Helper
import com.lc.media.components.utils.help.LCSDKPlayHelper
import com.lorreno.lcsdk.Data.AnalysisData
import com.lorreno.lcsdk.LCSDK_Login
import com.lorreno.lcsdk.utils.Utils

open class LCLivePlugin(context: Context) :
    BasePlayPlugin<LCLiveObserver, LivePlayListener, LCLivePresenter>(context), ILCLivePlugin {

    /**
     * Holds the wall-clock millisecond time when playback is requested, then the elapsed time once
     * onPlaySuccess subtracts it. For example, a start at 1000 and success at 1800 leaves 800.
     */
    private var startPlayTime = 0L
    companion object {
        private const val PLAY_TIMEOUT = 35000L
        private const val TAG = "LCLivePlugin"
    }

    /**
     * The setter copies windowConfig only when the new source carries one, so assigning null or a
     * source without a config keeps the previous windowConfig.
     */
    internal var playSource: LCRealSource? = null
        set(value) {
            field = value
            field?.windowConfig?.let { config->
                windowConfig = config
            }
        }

    fun getPlaySource(): LCRealSource? = playSource

    fun setPlaySource(source: LCRealSource?) {
        playSource = source
    }

    init {
        // Kept in internalObserver and registered below, so the plugin reacts to play results
        // before or alongside any other observers.
        internalObserver = object : LCLiveObserver() {
            override fun onPlayFailure(winId: Int, code: Int, info: String?) {
                super.onPlayFailure(winId, code, info)
                presenter.errorPlay()
                (playSource as? LCLiveSource)?.run {
                    // Zeroing the handle and port makes the next playDeviceRTStream on this source
                    // take the playRealTimeStream path instead of reusing a handle that is no
                    // longer valid.
                    streamHandler = 0L
                    playport = 0L
                }
            }

            override fun onPlaySuccess(winId: Int) {
                super.onPlaySuccess(winId)
                (playSource as? LCLiveSource)?.run {
                    streamHandler = 0L
                    playport = 0L
                    // Bounding-box rendering follows the source flag only after the stream is up.
                    presenter.setRenderPrivateData(isSupportBoundingBox)
                }
                (playSource as? LCOpenLiveSource)?.run {
                    presenter.setRenderPrivateData(targetDetectFrame)
                }
                // Turns the timestamp stored in playDeviceRTStream into the duration from request
                // to first success, which debugInfo reports.
                startPlayTime =  System.currentTimeMillis() - startPlayTime
            }
        }
        addObserver(internalObserver!!)
    }

    override fun createPlayListener(): LivePlayListener {
        return object : LivePlayListener(handler) {
            /**
             * Reports the login layer's last error number for the source's device id, or "-1" when
             * there is no source or no device id.
             */
            override fun getNETSDKError(): String = playSource?.did?.let {
                LCSDK_Login.getInstance().getErrNo(it).toString()
            } ?: "-1"
        }
    }

    override fun createPresenter(): LCLivePresenter {
        return LCLivePresenter()
    }

    override fun createGestureCallback(): LCLiveGestureCallback {
        // Falls back to window id 0 when no play window is attached yet.
        return LCLiveGestureCallback(playWindow?.winId ?: 0, presenter, playListener)
    }

    /**
     * Only stores the source and signals readiness; playback starts on a later playDeviceRTStream
     * or continuePlay call.
     */
    override fun prepareLiveSource(realSource: LCRealSource) {
        playSource = realSource
        playListener.onPrepareSuccess()
    }

    override fun setRenderPrivateData(bEnable: Boolean) {
        presenter.setRenderPrivateData(bEnable)
    }

    override fun playDeviceRTStream(realSource: LCRealSource?) {
        // With no new source and none stored, play cannot start, so the failure is reported with
        // code 100005 and the method returns.
        if (realSource == null && playSource == null) {
            showExcetion {
                throw NullPointerException("no playSource")
            }
            playListener.onPlayFailure(100005, "source is valid")
            return
        }
        // A non-null argument replaces the stored source. A null argument replays the stored one,
        // which is how continuePlay restarts.
        realSource?.apply { playSource = this }
        isSurfaceValid {
            // Stops any stream already playing so the new request does not run alongside it.
            if (playState == "PLAYING") {
                presenter.stopPlay()
            }
            (playListener as LivePlayListener).onPlayLoading(PLAY_TIMEOUT) {
                presenter.setResult(AnalysisData.PullStreamResult.timeout)
                presenter.stopPlay(false)
                playListener.onPlayFailure(100001, "timeout")
            }
            // Set after the timeout is armed. onPlaySuccess later converts it into an elapsed
            // time.
            startPlayTime = System.currentTimeMillis()
            presenter.setSEnhanceMode(playSource!!.noiseLevel)
            presenter.setEnableHWDecode(playSource!!.isSupportHardDecoding)
            // The order of these type checks decides which path a source matching several types
            // takes.
            if (playSource is LCIPLiveSource) {
                (playSource as LCIPLiveSource).apply {
                    // Needs non-null credentials plus a non-empty device id and local IP before
                    // the local-network stream call runs.
                    isParamValid({
                        authName != null && psk != null &&  authPassword != null &&
                        !TextUtils.isEmpty(did) &&
                        !TextUtils.isEmpty(localIP)
                    }) {
                        presenter.playIPRTStream(did, cid, isMainStream,
                            authName!!, authPassword!!, localIP, localRtspPort, localHttpPort, isPrivate, isTls
                        )
                    }
                }
            } else if (playSource is LCDHLiveSource) {
                (playSource as LCDHLiveSource).apply {
                    // Same credential check as the IP path, without the local IP requirement.
                    isParamValid({
                        authName != null && psk != null &&  authPassword != null &&
                        !TextUtils.isEmpty(did)
                    }) {
                        presenter.playDHRTStream(did, cid, isMainStream,
                            authName!!, authPassword!!, devP2PAk, devP2PSk
                        )
                    }
                }
            } else if (playSource is LCLiveSource) {
                (playSource as LCLiveSource).apply source@{
                    LCMediaLog.showLog {
                        Log.e("LCLivePlugin----306846", toString())
                    }
                    isParamValid({
                        authName != null && psk != null && authPassword != null && did != null
                    }) {
                        // Maps the source's encryptMode to the media mode used for both the handle
                        // path and the real-time path.
                        LCSDKPlayHelper.getEncryptMode(encryptMode).apply {
                            val mediaMode = this
                            // A non-zero handle, obtained earlier through getStreamHandle, is
                            // replayed directly. The URI encodes main stream as 0 and sub stream
                            // as 1.
                            if (streamHandler != 0L) {
                                presenter.playStreamByHandle(streamHandler, playport,
                                    Utils.buildOptionalP2PUri(
                                        cid, if (isMainStream) 0 else 1, mediaMode, isSharedLinkMode, 0, imageSize, 1
                                    ), did, cid, pid, forceMts
                                )
                            } else {
                                // The psk is hashed one of two ways depending on the global
                                // Easy4ip setting. Only the real-time path sends it, not the
                                // handle path.
                                val isEasy4ip = if (LCMediaConfig.isEasy4ip) {
                                    MD5Helper.encryptPsk(psk)
                                } else {
                                    LCSDKPlayHelper.getMd5Psk(
                                        did,
                                        psk,
                                        encryptMode
                                    )
                                }
                                // AnHeng devices always play with stream mode 4
                                val enableSS = if (isAnHeng) {
                                    4
                                } else {
                                    mediaMode
                                }
                                presenter.playRealTimeStream(this@source,
                                    enableSS,
                                    mediaMode,
                                    pid,
                                    did,
                                    cid,
                                    imageSize,
                                    authName!!,
                                    authPassword!!,
                                    isMainStream,
                                    isEasy4ip,
                                    protocolMode,
                                    forceMts,
                                    isSharedLinkMode,
                                    isSkipAuth,
                                    isTls,
                                    isThrowP2pAuthErr,
                                    streamEntryAddr,
                                    streamUrlV4,
                                    salt,
                                    if (isQuic) "1" else "0"
                                )
                            }
                        }
                    }
                }
            } else if (playSource is LCOpenLiveSource) {
                (playSource as LCOpenLiveSource).apply {
                    // Open-platform playback needs a non-empty device id, play token and access
                    // token.
                    isParamValid({
                        !TextUtils.isEmpty(did) && !TextUtils.isEmpty(playToken) && !TextUtils.isEmpty(accessToken)
                    }) {
                        presenter.playOPSDStrean(this)
                    }
                }
            }
        }
    }

    /**
     * Returns [playport, handle] only while PLAYING with a window attached; otherwise it returns
     * [0, 0]. The one-element array is an out parameter that the presenter fills with the port.
     */
    override fun getStreamHandle(): LongArray {
        val window = if (playState == "PLAYING" && playWindow != null) {
            this@LCLivePlugin
        } else {
            null }
        return window?.run {
            // Render private data is switched off before the handle is handed out.
            presenter.setRenderPrivateData(false)
            val playport = longArrayOf(1L)
            val handle = presenter.getStreamHandle(playport)
            longArrayOf(playport[0], handle)
        } ?: let {
            showExcetion { throw RuntimeException("window is not playing") }
            LongArray(2)
        }
    }

    /**
     * 设置开启或者关闭ptz 控制
     */
    override fun setOpenPTZ(isOpenPTZ: Boolean) {
        LCMediaLogger.log(Log.INFO, TAG, "setOpenPTZ:$isOpenPTZ  winId:${getWinId()}")
        (gestureCallback as? LCLiveGestureCallback)?.isOpenPTZ = isOpenPTZ
    }

    override fun continuePlay() {
        // While PLAYING, only resumes the current stream. Otherwise it restarts from the stored
        // source, unless a load is already in progress.
        takeIf { playState == "PLAYING" }?.run {
            presenter.continuePlayAsync()
        } ?: run {
            if (playState != "LOADING") {
                playDeviceRTStream()
            }
        }
    }

    /**
     * The getter rebuilds the string on every read. The string is "IOT", then H-/S- for hardware
     * or software decoding, AH-/No-AH- for stream mode 4, the link type, and -0/-1 for main or sub
     * stream. For example, hardware decoding, mode 4 and main stream give
     * "IOTH-AH-<link>-0耗时:800".
     */
    override var debugInfo: String = ""
        get() {
            val buffer = StringBuffer()
            when(playSource) {
                is LCIPLiveSource -> {
                    buffer.apply {
                        append("IOT")
                        append(if (playSource!!.isSupportHardDecoding) "H-" else "S-")
                        append(if (presenter.getCurStreamMode() == 4) "AH-" else "No-AH-")
                        append(presenter.getPlayLinkType(playSource!!.did!!, playSource!!.pid))
                        append(if ((playSource!! as LCIPLiveSource).isMainStream) "-0" else "-1")
                        append("耗时:${startPlayTime}")
                    }
                }
                is LCDHLiveSource -> {
                    buffer.apply {
                        append("IOT")
                        append(if (playSource!!.isSupportHardDecoding) "H-" else "S-")
                        append(if (presenter.getCurStreamMode() == 4) "AH-" else "No-AH-")
                        append(presenter.getPlayLinkType(playSource!!.did!!, playSource!!.pid))
                        append(if ((playSource!! as LCDHLiveSource).isMainStream) "-0" else "-1")
                        append("耗时:${startPlayTime}")
                    }
                }
                is LCLiveSource-> {
                    buffer.apply {
                        append("IOT")
                        append(if (playSource!!.isSupportHardDecoding) "H-" else "S-")
                        append(if (presenter.getCurStreamMode() == 4) "AH-" else "No-AH-")
                        append(presenter.getPlayLinkType(playSource!!.did!!, playSource!!.pid))
                        // Only the LCLiveSource branch adds protocol and encryption markers:
                        // protocolMode 1 is shown as HTTPS, encryptMode 0 as unencrypted.
                        append(if ((playSource!! as LCLiveSource).protocolMode == 1) "HTTPS:" else "RTSP:")
                        append(if ((playSource!! as LCLiveSource).encryptMode == 0) "NO-ENCRYPT-play" else "ENCRYPT-play")
                        append(if ((playSource!! as LCLiveSource).isMainStream) "-0" else "-1")
                        append("耗时:${startPlayTime}")
                    }
                }
            }
            // Any other source type, or no source at all, yields an empty string.
            return buffer.toString()
        }
}
