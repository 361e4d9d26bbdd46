/*
 * Starts, controls and reports on recorded-video playback from a device for one play window. A
 * play request takes the stored or newly given source, shows a loading state with a timeout and
 * then picks a presenter call by the source's concrete type: file, time range, net or IP. Each
 * branch checks its required fields before calling. The internal observer feeds play events back
 * into the source and presenter, keeping the source's speed and the start-up time current. Pause,
 * resume, seek and continue check the play state first, and resume or continue restart the whole
 * request when nothing is active.
 */
package com.lc.media.components.dev

import android.content.Context
import android.text.TextUtils
import com.lc.media.components.base.BasePlayPlugin
import com.lc.media.components.dev.listener.DevPlayListener
import com.lc.media.components.dev.observer.LCDevObserver
import com.lc.media.components.dev.presenter.LCDevPresenter
import com.lc.media.components.dev.source.BaseDevSource
import com.lc.media.components.dev.source.LCFileDevSource
import com.lc.media.components.dev.source.LCIPDevSource
import com.lc.media.components.dev.source.LCNetDevSource
import com.lc.media.components.dev.source.LCTimeDevSource
import com.lc.media.components.ui.LCGestureCallback
import com.lc.media.components.utils.LCMediaConfig
import com.lc.media.components.utils.MD5Helper
import com.lc.media.components.utils.help.LCSDKPlayHelper
import com.lorreno.common.log.LCLogger
import com.lorreno.lcsdk.Data.AnalysisData
import com.lorreno.lcsdk.LCSDK_Login

internal class LCDevPlugin : BasePlayPlugin<LCDevObserver, DevPlayListener, LCDevPresenter>,
    ILCDevPlugin {

    constructor(context: Context) : super(context)

    init {
        // Registered in init, so it sees every event of this plugin's window from construction on.
        internalObserver = object : LCDevObserver() {
            override fun onPlaySuccess(winId: Int) {
                super.onPlaySuccess(winId)
                // Re-applies the source's stored speed after each successful start, so a restarted
                // stream keeps the speed chosen before.
                if (playSource != null) {
                    val speed: Float = playSource!!.speed
                    presenter.setPlaySpeed(speed, true)
                }
                // time from the play request to the first successful frame
                startPlayTime = System.currentTimeMillis() - startPlayTime
            }

            override fun onPlaySpeedChanged(winId: Int, oSpeed: Float, nSpeed: Float) {
                super.onPlaySpeedChanged(winId, oSpeed, nSpeed)
                if (playSource == null) return
                // Writes the new speed back into the source, so a later restart through
                // playDeviceRecordStream() or onPlaySuccess reuses it.
                playSource!!.speed = nSpeed
            }

            override fun onPlayFailure(winId: Int, code: Int, info: String?) {
                super.onPlayFailure(winId, code, info)
                presenter.errorPlay()
            }

            override fun onDevPlayFinished(winId: Int) {
                super.onDevPlayFinished(winId)
                // Stops playback when the device reports the recording has ended.
                presenter.stopPlay(true,false)
            }
        }
        addObserver(internalObserver!!)
    }

    override fun createPlayListener(): DevPlayListener {
        return object : DevPlayListener(handler) {
            override val NETSDKError: String?
                get() {
                    // Reports the login layer's error number for the source's device id, or "-1"
                    // when there is no source or no id.
                    if (playSource != null) {
                        val s: String? = playSource!!.did
                        if (s != null) {
                            return LCSDK_Login.getInstance().getErrNo(s).toString()
                        }
                    }
                    return "-1"
                }
        }
    }

    override fun createPresenter(): LCDevPresenter {
        return LCDevPresenter()
    }

    var playSource: BaseDevSource? = null
        set(playSource) {
            field = playSource
            if (playSource != null) {
                val config = playSource.windowConfig
                if (config != null) {
                    windowConfig = config
                }
            }
        }
    /**
     * Holds the request timestamp while loading and the elapsed start-up time after the first
     * success. debugInfo prints whichever it holds at that moment.
     */
    private var startPlayTime: Long = 0

    override fun createGestureCallback(): LCGestureCallback {
        // Falls back to window id 0 when no play window is attached yet.
        return LCGestureCallback(if (playWindow == null) 0 else playWindow!!.winId, presenter, playListener)
    }

    override fun playDeviceRecordStream(devSource: BaseDevSource?) {
        // Only fails when there is no source at all. A null argument with a stored source replays
        // the stored one, which is how resumeAsync and continuePlay restart.
        if (devSource == null && playSource == null) {
            showExcetion {
                throw NullPointerException(
                    "no playSource"
                )
            }
            playListener.onPlayFailure(
                100005,
                "source is valid"
            )
            return
        }
        if (devSource != null) {
            // A non-null argument replaces the stored source and, through the setter, may replace
            // the window config.
            playSource = devSource
        }
        isSurfaceValid {
            // Stops an active stream before starting the new request, so two streams never run in
            // the same window.
            if (getPlayState() == "PLAYING") {
                presenter.stopPlay()
            }
            playListener.onPlayLoading(
                PLAY_TIMEOUT
            ) {
                presenter.setResult(AnalysisData.PullStreamResult.timeout)
                presenter.stopPlay(false)
                playListener.onPlayFailure(
                    100001,
                    "timeout"
                )
            }
            // Stamped just before the presenter call. onPlaySuccess subtracts it to get the
            // start-up time.
            startPlayTime = System.currentTimeMillis()
            presenter.setSEnhanceMode(playSource!!.noiseLevel)
            presenter.setEnableHWDecode(playSource!!.isSupportHardDecoding)
            // Each branch calls the presenter only if isParamValid's check holds, and a field the
            // check covers is then safe to unwrap with !!.
            if (this.playSource is LCFileDevSource) {
                val fileSource: LCFileDevSource =
                    this.playSource as LCFileDevSource
                isParamValid({ fileSource.fileName != null && fileSource.authName != null && fileSource.psk != null && fileSource.authPassword != null && !TextUtils.isEmpty(fileSource.did) }) {
                    // The psk passed on is derived, not the raw value. Easy4ip mode hashes only
                    // the psk, and other modes also mix in the device id and encrypt mode.
                    val psk: String =
                        if (!LCMediaConfig.isEasy4ip) LCSDKPlayHelper.getMd5Psk(
                            fileSource.did,
                            fileSource.psk,
                            fileSource.encryptMode
                        ) else MD5Helper.encryptPsk(
                            fileSource.psk
                        )
                    val encryptMode: Int =
                        LCSDKPlayHelper.getEncryptMode(fileSource.encryptMode)
                    LCLogger.e(
                        "306846",
                        "按文件播放录像 quic = " + fileSource.isQuic
                    )
                    presenter.playDevRecordStreamByFile(
                        fileSource,
                        // AnHeng sources always use mode 4
                        if (fileSource.isAnHeng) 4 else encryptMode,
                        encryptMode,
                        fileSource.pid,
                        fileSource.did,
                        fileSource.cid,
                        fileSource.bindPid,
                        fileSource.bindDid,
                        fileSource.bindCid,
                        fileSource.fileName!!,
                        fileSource.authName!!,
                        fileSource.authPassword!!,
                        psk,
                        fileSource.offsetTime,
                        fileSource.isOpt,
                        fileSource.isForceMts,
                        fileSource.isTls,
                        fileSource.isThrowP2pAuthErr,
                        fileSource.speed,
                        fileSource.streamEntryAddr,
                        fileSource.streamUrlV4,
                        fileSource.salt,
                        if (fileSource.isQuic) "1" else "0"
                    )
                }
            } else if (this.playSource is LCTimeDevSource) {
                val timeDevSource: LCTimeDevSource =
                    this.playSource as LCTimeDevSource
                isParamValid({ !TextUtils.isEmpty(timeDevSource.did) && timeDevSource.streamType != null && timeDevSource.authName != null && timeDevSource.authPassword != null && timeDevSource.psk != null }) {
                    val psk: String =
                        if (!LCMediaConfig.isEasy4ip) LCSDKPlayHelper.getMd5Psk(
                            timeDevSource.did,
                            timeDevSource.psk,
                            timeDevSource.encryptMode
                        ) else MD5Helper.encryptPsk(
                            timeDevSource.psk
                        )
                    val encryptMode: Int =
                        LCSDKPlayHelper.getEncryptMode(timeDevSource.encryptMode)
                    LCLogger.e(
                        "306846",
                        "按时间播放录像 quic = " + timeDevSource.isQuic
                    )
                    presenter.playDevRecordStreamByTime(
                        timeDevSource,
                        // AnHeng sources always use mode 4
                        if (timeDevSource.isAnHeng) 4 else encryptMode,
                        encryptMode,
                        timeDevSource.pid,
                        timeDevSource.did,
                        timeDevSource.cid,
                        timeDevSource.bindPid,
                        timeDevSource.bindDid,
                        timeDevSource.bindCid,
                        timeDevSource.streamType ?: "0",
                        timeDevSource.authName!!,
                        timeDevSource.authPassword!!,
                        timeDevSource.startPlayTime,
                        timeDevSource.endPlayTime,
                        psk,
                        timeDevSource.isOpt,
                        timeDevSource.isForceMts,
                        timeDevSource.isTls,
                        timeDevSource.isThrowP2pAuthErr,
                        timeDevSource.speed,
                        timeDevSource.streamEntryAddr,
                        timeDevSource.streamUrlV4,
                        timeDevSource.salt,
                        if (timeDevSource.isQuic) "1" else "0",
                        timeDevSource.fileType
                    )
                }
            } else if (playSource is LCNetDevSource) {
                val netSource: LCNetDevSource =
                    playSource as LCNetDevSource
                // Net and IP sources skip psk and encrypt-mode handling and pass credentials and
                // addressing straight to the presenter.
                isParamValid({ netSource.authPassword != null && netSource.authName != null && netSource.did != null }) {
                    presenter.playDHDevRecordStream(
                        netSource.did!!,
                        netSource.cid,
                        netSource.streamType,
                        netSource.startPlayTime,
                        netSource.endPlayTime,
                        netSource.authName!!,
                        netSource.authPassword!!,
                        netSource.devP2PAk,
                        netSource.devP2PSk
                    )
                }
            } else if (playSource is LCIPDevSource) {
                val ipSource: LCIPDevSource = playSource as LCIPDevSource
                isParamValid({ ipSource.authPassword != null && ipSource.authName != null && ipSource.did != null }) {
                    presenter.playIPDevRecordStream(
                        ipSource.did!!,
                        ipSource.cid,
                        ipSource.isMainStream,
                        ipSource.authName!!,
                        ipSource.authPassword!!,
                        ipSource.localIP,
                        ipSource.localRtspPort,
                        ipSource.localHttpPort,
                        ipSource.isPrivate,
                        ipSource.isTls,
                        ipSource.startTime,
                        ipSource.endTime,
                        ipSource.messageTimeout
                    )
                }
            } else {
                // Reached for any other source type.
                playListener.onPlayFailure(
                    100004,
                    "timeout"
                )
            }
        }
    }

    override fun setPlaySpeed(devSpeed: Float) {
        // Does nothing without a source or a window, so a speed set before a source exists is not
        // kept.
        if (playSource == null || playWindow == null) {
            return
        }
        if (playSource != null) {
            // Stored on the source so that onPlaySuccess re-applies it after a restart.
            playSource!!.speed = devSpeed
        }
        presenter.setPlaySpeed(devSpeed)
    }

    override fun getPlaySpeed(): Float =
        if (playSource == null || playWindow == null) 1F else presenter.getPlaySpeed()

    override fun seekAsync(playTime: Long) {
        // Seeking needs an actively playing stream. In any other state it goes to showExcetion
        // instead of the presenter.
        if (getPlayState() == "PLAYING" && playWindow != null) {
            presenter.seekAsync(playTime)
        } else {
            showExcetion { throw RuntimeException("current not playing") }
        }
    }

    override fun pauseAsync() {
        if (getPlayState() == "PLAYING" && playWindow != null) {
            presenter.pauseAsync()
        } else {
            showExcetion { throw RuntimeException("current not playing") }
        }
    }

    override fun resumeAsync() {
        // A paused stream resumes in place. Any state other than PLAYING or LOADING restarts from
        // the stored source. PLAYING and LOADING are left as they are.
        if (getPlayState() == "PAUSE" && playWindow != null) {
            presenter.resumeAsync()
        } else if (getPlayState() != "PLAYING"
            && getPlayState() != "LOADING"
        ) {
            playDeviceRecordStream()
        }
    }

    override fun continuePlay() {
        // Playing or paused streams continue through the presenter. LOADING is left alone so a
        // pending request is not started twice. Any other state restarts from the stored source.
        if (getPlayState() == "PLAYING"
            || getPlayState() == "PAUSE"
        ) {
            presenter.continuePlayAsync()
        } else if (getPlayState() != "LOADING") {
            playDeviceRecordStream()
        }
    }

    override var debugInfo: String = ""
        get() {
            val buffer = StringBuffer()
            if (playSource is LCTimeDevSource) {
                buffer.append("IOT")
                    .append(if ((playSource!!).isSupportHardDecoding) "H-" else "S-")
                    .append(if (presenter.getCurStreamMode() == 4) "AH-" else "No-AH-")
                    .append(
                        presenter.getPlayLinkType(
                            (playSource!!).did!!, (playSource!!).pid
                        )
                    )
                    .append(if ((playSource as LCTimeDevSource).isOpt == 1) "HTTPS:" else "RTSP:")
                    .append(if ((playSource as LCTimeDevSource).encryptMode == 0) "NO-ENCRYPT-play" else "ENCRYPT-play")
                    .append("耗时:$startPlayTime")
            } else if (playSource is LCFileDevSource) {
                buffer.append("IOT")
                    .append(if ((playSource!!).isSupportHardDecoding) "H-" else "S-")
                    .append(if (presenter.getCurStreamMode() == 4) "AH-" else "No-AH-")
                    .append(
                        presenter.getPlayLinkType(
                            (playSource!!).did!!, (playSource!!).pid
                        )
                    )
                    .append(if ((playSource as LCFileDevSource).isOpt == 1) "HTTPS:" else "RTSP:")
                    .append(if ((playSource as LCFileDevSource).encryptMode == 0) "NO-ENCRYPT-play" else "ENCRYPT-play")
                    .append("耗时:$startPlayTime")
            }
            // Net, IP or no source yields an empty string.
            return buffer.toString()
        }

    companion object {
        /**
         * Passed to onPlayLoading as the time limit before the timeout callback in
         * playDeviceRecordStream runs.
         */
        private const val PLAY_TIMEOUT = 35000L
    }
}
