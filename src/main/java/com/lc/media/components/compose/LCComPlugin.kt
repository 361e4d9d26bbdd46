/*
 * Plays recorded video from three kinds of source (cloud records, device records of several types,
 * and the LCOpenRecordSource family) by checking each source's required fields and passing them to
 * LCComPresenter. At most one playSource and one openRecordSource are held at a time; the play
 * methods reuse the stored source when called with null. Each play call runs inside
 * isSurfaceValid, stops a running playback, stamps startPlayTime, applies noise-level and
 * hardware-decoding settings and arms a 35-second loading timeout. The observer registered in init
 * feeds results back: success turns the timestamp into elapsed time and reapplies the stored
 * speed, and speed changes are written back into the sources. The control methods act on the
 * presenter when the play state allows it, and otherwise restart playback according to the stored
 * source's type.
 */
package com.lc.media.components.compose

import android.content.Context
import android.text.TextUtils
import com.lc.media.components.base.BasePlayPlugin
import com.lc.media.components.cloud.LCCloudSource
import com.lc.media.components.compose.listener.ComPlayListener
import com.lc.media.components.compose.observer.LCComObserver
import com.lc.media.components.compose.presenter.LCComPresenter
import com.lc.media.components.compose.source.LCOpenCloudSource
import com.lc.media.components.compose.source.LCOpenDevFileSource
import com.lc.media.components.compose.source.LCOpenDevTimeSource
import com.lc.media.components.compose.source.LCOpenRecordSource
import com.lc.media.components.dev.source.BaseDevSource
import com.lc.media.components.dev.source.LCFileDevSource
import com.lc.media.components.dev.source.LCIPDevSource
import com.lc.media.components.dev.source.LCNetDevSource
import com.lc.media.components.dev.source.LCTimeDevSource
import com.lc.media.components.source.RecordRemoteSource
import com.lc.media.components.ui.LCGestureCallback
import com.lc.media.components.utils.MD5Helper
import com.lc.media.components.utils.LCMediaConfig
import com.lc.media.components.utils.help.LCSDKPlayHelper
import com.lorreno.lcsdk.Data.AnalysisData.PullStreamResult
import com.lorreno.lcsdk.LCSDK_Login

/**
 * playState, playWindow, presenter, playListener, handler, windowConfig and the isSurfaceValid,
 * isParamValid and showExcetion guards used below are not declared here, so they come from
 * BasePlayPlugin or ILCComPlugin.
 */
class LCComPlugin(context: Context) : BasePlayPlugin<LCComObserver, ComPlayListener, LCComPresenter>(context),
    ILCComPlugin {

    init {
        // Registered in init, before any play call, so every presenter result for this plugin
        // passes through these overrides after the super calls.
        internalObserver = object : LCComObserver() {
            override fun onPlaySuccess(winid: Int) {
                super.onPlaySuccess(winid)
                (playSource as? LCCloudSource)?.let {
                    // Clearing handle and port after a successful start means the next
                    // playCloudRecordStream on the same source sees handle == 0 and takes the
                    // normal request path instead of playStreamByHandle.
                    it.handle = 0
                }
                (playSource as? LCCloudSource)?.let {
                    it.port = 0
                }
                // The source's speed is kept current by onPlaySpeedChanged, so a replay of the
                // same source restores the last chosen speed; if both sources are set, the open
                // source's speed is applied last.
                playSource?.speed?.let { speed ->
                    presenter.setPlaySpeed(speed, true)
                }
                openRecordSource?.let { speed ->
                    presenter.setPlaySpeed(speed.speed, true)
                }
                //统计播放耗时
                startPlayTime = System.currentTimeMillis() - startPlayTime
            }

            override fun onPlaySpeedChanged(winid: Int, oSpeed: Float, nSpeed: Float) {
                super.onPlaySpeedChanged(winid, oSpeed, nSpeed)
                // Writing the new speed back into both sources lets onPlaySuccess and setPlaySpeed
                // restart at it later.
                playSource?.speed = nSpeed
                openRecordSource?.let {
                    it.speed = nSpeed
                }
            }

            override fun onPlayFailure(winid: Int, errCode: Int, errInfo: String?) {
                super.onPlayFailure(winid, errCode, errInfo)
                // Failures are reported through the presenter's error path; the listener receives
                // the failure through the super call chain, not from here.
                presenter.errorPlay()
            }

            override fun onComPlayFinished(winid: Int) {
                super.onComPlayFinished(winid)
                // End of stream stops through the presenter with (true, false), unlike the timeout
                // handlers, which call stopPlay(false).
                presenter.stopPlay(true, false)
            }
        }
        addObserver(internalObserver!!)
    }

    override fun createPresenter(): LCComPresenter {
        return LCComPresenter()
    }

    override fun createPlayListener(): ComPlayListener {
        return object : ComPlayListener(handler) {
            /**
             * Returns the SDK's last error number for playSource's device id, or "-1" when there
             * is no playSource or its did is null; openRecordSource is not consulted.
             */
            override fun getNETSDKError(): String {
                    return this@LCComPlugin.playSource?.did?.let {
                        LCSDK_Login.getInstance().getErrNo(it).toString()
                    } ?: "-1"
                }
        }
    }

    override fun createGestureCallback(): LCGestureCallback {
        // Falls back to window id 0 when no play window is attached yet.
        return LCGestureCallback(playWindow?.winId ?: 0, presenter, playListener)
    }

    /**
     * Source for cloud and device playback; setPlaySource also adopts its window config.
     */
    private var playSource: RecordRemoteSource? = null
    /**
     * Source for the open-record path; continuePlay, seekAsync and resumeAsync fall back to it
     * only when playSource is neither a cloud nor a device source.
     */
    private var openRecordSource: LCOpenRecordSource? = null

    fun getPlaySource(): RecordRemoteSource? {
        return playSource
    }

    fun setPlaySource(playSource: RecordRemoteSource?) {
        this.playSource = playSource
        // A null windowConfig on the source leaves the previously set windowConfig in place.
        playSource?.windowConfig?.let { windowConfig = it }

    }

    fun getOpenRecordSource(): LCOpenRecordSource? {
        return openRecordSource
    }

    fun setOpenRecordSource(openRecordSource: LCOpenRecordSource?) {
        this.openRecordSource = openRecordSource
        openRecordSource?.windowConfig?.let { windowConfig = it }
    }


    /**
     * Holds an absolute timestamp from the start of a play call until onPlaySuccess turns it into
     * elapsed milliseconds, e.g. started at 1,000,000 and succeeded at 1,002,500 gives 2500;
     * before success, debugInfo shows the raw timestamp.
     */
    internal var startPlayTime = 0L
    override var debugInfo = ""
        get() {
            // Only cloud, LCTimeDevSource and LCFileDevSource playSources produce text; open
            // sources, LCNetDevSource and LCIPDevSource yield an empty string.
            val buffer = StringBuffer()
            if (playSource is LCCloudSource) buffer.apply {
                // Example for a cloud source with hardware decoding and a stream mode other than
                // 4: "IOTH-No-AH-MTS:HTTPS:ENCRYPT-play耗时:2500".
                append("IOT").append(if (!playSource!!.isSupportHardDecoding) "S-" else "H-")
                    .append(if (presenter.getCurStreamMode() != 4) "No-AH-" else "AH-")
                    .append("MTS:HTTPS:ENCRYPT-play").append("耗时:" + startPlayTime)
            }
            else if (playSource is BaseDevSource) {
                if (playSource is LCTimeDevSource) buffer.apply {
                    append("IOT").append(if (!playSource!!.isSupportHardDecoding) "S-" else "H-")
                        .append(if (presenter.getCurStreamMode() != 4) "No-AH-" else "AH-")
                        .append(presenter.getPlayLinkType(playSource!!.did!!, playSource!!.pid))
                        .append(if ((playSource as LCTimeDevSource).isOpt != 1) "RTSP:" else "HTTPS:")
                        .append(if ((playSource as LCTimeDevSource).encryptMode != 0) "ENCRYPT-play" else "NO-ENCRYPT-play")
                        .append("耗时:" + startPlayTime)
                }
                else if (playSource is LCFileDevSource) buffer.apply {
                    append("IOT").append(if (!playSource!!.isSupportHardDecoding) "S-" else "H-")
                        .append(if (presenter.getCurStreamMode() != 4) "No-AH-" else "AH-")
                        .append(presenter.getPlayLinkType(playSource!!.did!!, playSource!!.pid))
                        .append(if ((playSource as LCFileDevSource).isOpt != 1) "RTSP:" else "HTTPS:")
                        .append(if ((playSource as LCFileDevSource).encryptMode != 0) "ENCRYPT-play" else "NO-ENCRYPT-play")
                        .append("耗时:" + startPlayTime)
                }
            }
            return buffer.toString()
        }

    override fun playOpenRecordStream(openCloudSource: LCOpenRecordSource?) {
        // With nothing to play, the exception is passed to showExcetion and the listener gets code
        // 100005 before returning.
        if (openCloudSource == null && openRecordSource == null) {
            showExcetion { throw NullPointerException("no playSource") }
            playListener.onPlayFailure(100005, "source is valid")
            return
        }

        // Passing null replays the last stored open source.
        if (openCloudSource != null)
            setOpenRecordSource(openCloudSource)

        isSurfaceValid {
            if (playState == "PLAYING")
                presenter.stopPlay()

            startPlayTime = System.currentTimeMillis()
            // The !! holds because the guard above ensures that either a new source was stored or
            // one already existed.
            presenter.setSEnhanceMode(openRecordSource!!.noiseLevel)
            presenter.setEnableHWDecode(openRecordSource!!.isSupportHardDecoding)
            // Unlike the cloud path, the timeout is armed before field validation; when 35000 ms
            // pass, the result is marked as timeout, playback stops and the listener gets 100001.
            playListener.onPlayLoading(PLAY_TIMEOUT) {
                presenter.setResult(PullStreamResult.timeout)
                presenter.stopPlay(false)
                playListener.onPlayFailure(100001, "timeout")
            }
            openRecordSource.let {
                when (it) {
                    is LCOpenCloudSource -> {
                        // Cloud open sources also need recordRegionId; the file and time variants
                        // below check only did, playToken, accessToken and psk.
                        isParamValid({ !TextUtils.isEmpty(it.did) && it.recordRegionId != null && !TextUtils.isEmpty(it.playToken)
                                && !TextUtils.isEmpty(it.accessToken) && it.psk != null }) {
                            this@LCComPlugin.presenter.playOpenCloudRecordStream(it)
                        }
                    }

                    is LCOpenDevFileSource -> {
                        isParamValid({ !TextUtils.isEmpty(it.did) && !TextUtils.isEmpty(it.playToken)
                                && !TextUtils.isEmpty(it.accessToken) && it.psk != null }) {
                            this@LCComPlugin.presenter.playDevRecordStreamByFile(it)
                        }
                    }

                    is LCOpenDevTimeSource -> {
                        isParamValid({ !TextUtils.isEmpty(it.did) && !TextUtils.isEmpty(it.playToken)
                                && !TextUtils.isEmpty(it.accessToken) && it.psk != null }) {
                            this@LCComPlugin.presenter.playDevRecordStreamByTime(it)
                        }
                    }

                    else -> {
                        // Any other LCOpenRecordSource subtype is reported through showExcetion.
                        showExcetion { throw IllegalArgumentException("source is invalid") }
                    }
                }
            }
        }
    }

    override fun playCloudRecordStream(cloudSource: LCCloudSource?) {
        if (cloudSource == null && playSource == null) {
            showExcetion { throw NullPointerException("no playSource") }
            playListener.onPlayFailure(100005, "source is valid")
            return
        }

        if (cloudSource != null)
            setPlaySource(cloudSource)

        isSurfaceValid {
            if (playState == "PLAYING")
                presenter.stopPlay()
            // continuePlay, seekAsync and resumeAsync call this with null only after checking that
            // playSource is an LCCloudSource.
            val source = (playSource as LCCloudSource)
            isParamValid({
                (TextUtils.isEmpty(source.did).not() && source.region != null
                        && source.recordPath != null && source.psk != null)
            }) {
                // Timing and decode settings are applied only after the source passes validation.
                startPlayTime = System.currentTimeMillis()
                presenter.setSEnhanceMode(source.noiseLevel)
                presenter.setEnableHWDecode(source.isSupportHardDecoding)
                //handle方式
                if (source.handle != 0L) {
                    playListener.onPlayLoading(PLAY_TIMEOUT) {
                        presenter.setResult(PullStreamResult.timeout)
                        presenter.stopPlay(false)
                        playListener.onPlayFailure(100001, "timeout")
                    }
                    presenter.playStreamByHandle(source.handle, source.port, source.did, source.cid, source.pid)//如果handle有效，先用handle方式尝试，失败的话结束
                    return@isParamValid
                }
                //普通方式
                playListener.onPlayLoading(PLAY_TIMEOUT) {
                    presenter.setResult(PullStreamResult.timeout)
                    presenter.stopPlay(false)
                    playListener.onPlayFailure(100001, "timeout")
                }

                // Cloud-disk playback passes bindDid and the source's encryptMode; ordinary cloud
                // playback passes 0 in that position plus the frame rate, m3u path and token
                // fields.
                if (source.isCloudDiskRecord) {//个人云播放
                    presenter.playCloudDiskRecordStream(source.pid, source.did, source.bindDid, source.cid, source.recordId, source.cloudRecordType
                        , source.region!!, source.recordPath!!, source.hlsType, source.offsetTime, source.encryptMode, source.timeout, source.speed, source.psk!!)
                } else
                    presenter.playCloudRecordStream(source.pid, source.did, source.cid, source.recordId, source.cloudRecordType
                        , source.region!!, source.recordPath!!, source.hlsType, source.offsetTime, 0, source.timeout, source.speed, source.psk!!
                        , source.playframeRate, source.m3uPath, source.uid, source.ak, source.fileToken, source.expireTime, source.streamAddr)
            }
        }
    }

    override fun playDeviceRecordStream(devSource: BaseDevSource?) {
        if (devSource == null && playSource == null) {
            showExcetion { throw NullPointerException("no playSource") }
            playListener.onPlayFailure(100005, "source is valid")
            return
        }

        if (devSource != null) setPlaySource(devSource)
        isSurfaceValid {
            if (playState == "PLAYING")
                presenter.stopPlay()
            // The device path arms the timeout before stamping the time and before validation.
            playListener.onPlayLoading(PLAY_TIMEOUT) {
                presenter.setResult(PullStreamResult.timeout)
                presenter.stopPlay(false)
                playListener.onPlayFailure(100001, "timeout")
            }
            startPlayTime = System.currentTimeMillis()
            // playSource!! holds for the same reason as in the open-record path.
            presenter.setSEnhanceMode(playSource!!.noiseLevel)
            presenter.setEnableHWDecode(playSource!!.isSupportHardDecoding)
            playSource.let {
                when (it) {
                    is LCFileDevSource -> {
                        isParamValid({
                            (it!!.fileName != null && it.authName != null && it.psk != null
                                    && it.authPassword != null && TextUtils.isEmpty(it.did).not())
                        }) {
                            // By default the psk is derived from did, psk and encryptMode through
                            // LCSDKPlayHelper; when LCMediaConfig.isEasy4ip is set, only the psk
                            // is hashed with MD5Helper.
                            val md5Psk = if (!LCMediaConfig.isEasy4ip) LCSDKPlayHelper.getMd5Psk(it.did, it.psk, it.encryptMode) else MD5Helper.encryptPsk(it.psk)
                            val encryptMode = LCSDKPlayHelper.getEncryptMode(it.encryptMode)
                            // devSourceMode is 4 for isAnHeng sources and otherwise the mapped
                            // encryptMode; both values are passed, and isQuic is sent as the
                            // string "1" or "0".
                            val devSourceMode = if (it!!.isAnHeng) 4 else encryptMode
                            presenter.playDevRecordStreamByFile(
                                    devSourceMode,
                                    encryptMode,
                                    it.pid, it.did, it.cid, it.bindPid, it.bindDid,
                                    it.bindCid, it.fileName!!, it.authName!!,
                                    it.authPassword!!,
                                    md5Psk, it.offsetTime,
                                    it.isOpt, it.isForceMts, it.isTls, it.isThrowP2pAuthErr,
                                    it.speed, it.streamEntryAddr, it.streamUrlV4, it.salt, if (it.isQuic) "1" else "0"
                            )
                        }
                    }

                    is LCTimeDevSource -> {
                        isParamValid({
                            (TextUtils.isEmpty(it.did).not() && it!!.streamType != null && it.authName != null
                                    && it.authPassword != null && it.psk != null)
                        }) {
                            // The psk and encrypt-mode derivation is the same as in the file
                            // branch.
                            val md5Psk = if (!LCMediaConfig.isEasy4ip) LCSDKPlayHelper.getMd5Psk(it.did, it.psk, it.encryptMode) else MD5Helper.encryptPsk(it.psk)
                            val encryptMode = LCSDKPlayHelper.getEncryptMode(it.encryptMode)
                            val devSourceMode = if (it!!.isAnHeng) 4 else encryptMode
                            presenter.playDevRecordStreamByTime(
                                    devSourceMode,
                                    encryptMode,
                                    it.pid, it.did, it.cid,
                                    it.bindPid, it.bindDid,
                                    it.bindCid, it.streamType
                                    ?: "0",
                                    it.authName!!, it.authPassword!!, it.startPlayTime, it.endPlayTime,
                                    md5Psk, it.isOpt, it.isForceMts, it.isTls, it.isThrowP2pAuthErr,
                                    it.speed, it.streamEntryAddr, it.streamUrlV4, it.salt, if (it.isQuic) "1" else "0", it.fileType
                            )
                        }
                    }

                    is LCNetDevSource -> {
                        // Net and IP device sources need only did and credentials; they take no
                        // psk or encryption mode.
                        isParamValid({
                            (it!!.authPassword != null && it.authName != null
                                    && it.did != null)
                        }) {
                            presenter.playDHDevRecordStream(it.did!!, it.cid,
                                    it.streamType, it.startPlayTime, it.endPlayTime, it.authName!!, it.authPassword!!,
                                    it.devP2PAk, it.devP2PSk)
                        }
                    }

                    is LCIPDevSource -> {
                        isParamValid({
                            (it!!.authPassword != null && it.authName != null
                                    && it.did != null)
                        }) {
                            presenter.playIPDevRecordStream(it.did!!, it.cid, it.isMainStream,
                                    it.authName!!, it.authPassword!!, it.localIP,
                                    it.localRtspPort, it.localHttpPort, it.isPrivate,
                                    it.isTls, it.startTime, it.endTime, it.messageTimeout)
                        }
                    }

                    else -> {
                        // An unsupported playSource type is reported as failure 100004, and the
                        // loading timeout armed above is not cancelled here.
                        playListener.onPlayFailure(100004, "timeout")
                    }
                }
            }

        }
    }

    /**
     * Returns [handle, port] only for a playing cloud source with a window: the presenter fills
     * handle[0] and returns the port. Otherwise it returns [0, 0].
     */
    override fun getStreamHandle(): LongArray {
        if (playSource is LCCloudSource && playState == "PLAYING" && playWindow != null) {
            val handle = longArrayOf(1)
            val port = presenter.getStreamHandle(handle)
            return longArrayOf(handle[0], port)
        }
        return LongArray(2)
    }

    override fun setPlaySpeed(cloudSpeed: Float) {
        // && binds tighter than ||, so this returns when both sources are null or when there is no
        // window.
        if (playSource == null && openRecordSource == null || playWindow == null) return
        playSource?.speed = cloudSpeed
        openRecordSource?.speed = cloudSpeed
        // The speed is stored in the sources before the presenter call so that a restart uses it;
        // the presenter is called without the second flag used in onPlaySuccess.
        presenter.setPlaySpeed(cloudSpeed)
    }

    override fun continuePlay() {
        // PLAYING or PAUSE continues in place; LOADING is ignored; any other state restarts from
        // the stored source, checking cloud, then device, then open.
        if (playState == "PLAYING" || playState == "PAUSE") {//继续
            presenter.continuePlayAsync()
            return
        }
        //重连
        if (playState == "LOADING") return
        if (playSource is LCCloudSource) playCloudRecordStream()
        else if (playSource is BaseDevSource) playDeviceRecordStream()
        else openRecordSource?.let { playOpenRecordStream() }
    }

    override fun getPlaySpeed(): Float {
        // Reports 1F (normal speed) when there is no source or window, without asking the
        // presenter.
        if (playSource == null && openRecordSource == null || playWindow == null) return 1F
        return presenter.getPlaySpeed()
    }

    override fun seekAsync(playTime: Long) {
        // Seeks only with a window in PLAYING or PAUSE; otherwise a restart begins from the
        // source's own offset, and playTime is not applied.
        if ((playState == "PLAYING" || playState == "PAUSE") && playWindow != null) {
            presenter.seekAsync(playTime)
            return
        }
        if (playState == "LOADING") return
        if (playSource is LCCloudSource) playCloudRecordStream()
        else if (playSource is BaseDevSource) playDeviceRecordStream()
        else openRecordSource?.let { playOpenRecordStream() }
    }

    override fun pauseAsync() {
        // Pausing is allowed only while PLAYING with a window; any other state goes to
        // showExcetion.
        if (playState == "PLAYING" && playWindow != null) {
            presenter.pauseAsync()
            return
        }
        showExcetion { throw RuntimeException("current not playing") }
    }

    override fun resumeAsync() {
        if (playState == "PAUSE" && playWindow != null) {
            presenter.resumeAsync()
            return
        }

        // Resume restarts playback only from states other than PAUSE, LOADING and PLAYING, or from
        // PAUSE when there is no window.
        if (playState == "LOADING" || playState == "PLAYING") return
        if (playSource is LCCloudSource) playCloudRecordStream()
        else if (playSource is BaseDevSource) playDeviceRecordStream()
        else openRecordSource?.let { playOpenRecordStream() }
    }

    companion object {
        /**
         * Loading timeout in milliseconds (35 seconds), shared by every play path.
         */
        private const val PLAY_TIMEOUT = 35000L
    }
}
