/*
 * Plays recorded cloud video through LCCloudPresenter and reports progress to CloudPlayListener.
 * An internal observer, registered at construction, reacts to presenter events: on success or
 * failure it clears the source's handle and port, on success it also reapplies the stored speed
 * and measures startup time, and on finish it stops playback. playCloudRecordStream checks the
 * source, stops any current playback and chooses one of three presenter calls from the handle and
 * cloud-disk flag, with a 25-second loading timeout. The seek, pause, speed and handle methods
 * first check playState and playWindow.
 */
package com.lc.media.components.cloud

import android.content.Context
import android.text.TextUtils
import com.lc.media.components.base.BasePlayPlugin
import com.lc.media.components.cloud.listener.CloudPlayListener
import com.lc.media.components.cloud.observer.LCCloudObserver
import com.lc.media.components.cloud.presenter.LCCloudPresenter
import com.lc.media.components.ui.LCGestureCallback
import com.lorreno.lcsdk.Data.AnalysisData

/**
 * 类描述：远程回放插件
 */
class LCCloudPlugin(context: Context) : BasePlayPlugin<LCCloudObserver, CloudPlayListener, LCCloudPresenter>(context), ILCCloudPlugin {

    /**
     * Assigning a source with a non-null windowConfig also replaces the plugin's windowConfig.
     */
    var playSource: LCCloudSource? = null
        set(value) {
            field = value
            value?.windowConfig?.let { windowConfig = it }
        }
    /*** 远程播放开始播放时间 */
    private var startPlayTime: Long = 0

    override var debugInfo: String = ""
        get() {
            val sb = StringBuffer()
            playSource?.run {
                sb.append("IOT")
                sb.append(if (playSource!!.isSupportHardDecoding) "H-" else "S-")
                // Stream mode 4 is shown as "AH-"; any other mode is shown as "No-AH-".
                sb.append(if (presenter.getCurStreamMode() == 4) "AH-" else "No-AH-")
                sb.append("MTS:HTTPS:ENCRYPT-play").append("耗时:" + startPlayTime)
            }
            return sb.toString()
        }

    companion object {
        private const val PLAY_TIMEOUT = 25000L
    }

    init {
        internalObserver = object : LCCloudObserver() {
            override fun onPlaySuccess(winId: Int) {
                super.onPlaySuccess(winId)
                // A zero handle makes the next playCloudRecordStream request the record from its
                // fields instead of reusing a stream handle.
                playSource?.handle = 0
                playSource?.port = 0
                // Restores the speed saved by setPlaySpeed or onPlaySpeedChanged, so a restarted
                // stream keeps its rate.
                playSource?.speed?.let {
                    presenter.setPlaySpeed(it, true)
                }
                startPlayTime = System.currentTimeMillis() - startPlayTime
            }

            override fun onPlaySpeedChanged(winId: Int, oSpeed: Float, nSpeed: Float) {
                super.onPlaySpeedChanged(winId, oSpeed, nSpeed)
                playSource?.speed = nSpeed
            }

            override fun onPlayFailure(winId: Int, code: Int, info: String?) {
                super.onPlayFailure(winId, code, info)
                presenter.errorPlay()
                playSource?.handle = 0
                playSource?.port = 0
            }

            override fun onCloudPlayFinished(winId: Int) {
                super.onCloudPlayFinished(winId)
                presenter.stopPlay(true, false)
            }
        }
        addObserver(internalObserver!!)
    }

    override fun createPresenter() = LCCloudPresenter()

    override fun createPlayListener() = CloudPlayListener(handler)

    override fun createGestureCallback() = LCGestureCallback(playWindow?.winId ?: 0, presenter, playListener)

    override fun playCloudRecordStream(cloudSource: LCCloudSource?) {
        // A null argument reuses the stored source; only when both are null does it fail with
        // 100005.
        if (cloudSource == null && playSource == null) {
            showExcetion { throw NullPointerException("no playSource") }
            playListener.onPlayFailure(100005, "source is valid")
            return
        }
        // Goes through the setter, so windowConfig is also copied.
        if (cloudSource != null) this.playSource = cloudSource
        isSurfaceValid {
            if (playState == "PLAYING") presenter.stopPlay()
            // These four fields must be present because the calls below force-unwrap region,
            // recordPath and psk.
            isParamValid({
                !TextUtils.isEmpty(playSource?.did) &&
                        playSource?.region != null &&
                        playSource?.recordPath != null &&
                        playSource?.psk != null
            }, {
                // Runs if loading exceeds PLAY_TIMEOUT: records a timeout result, stops playback
                // and reports 100001.
                val onTimeout: () -> Unit = {
                    presenter.setResult(AnalysisData.PullStreamResult.timeout)
                    presenter.stopPlay(false)
                    playListener.onPlayFailure(100001, "timeout")
                }
                playSource?.let {
                    startPlayTime = System.currentTimeMillis()
                    presenter.setSEnhanceMode(it.noiseLevel)
                    presenter.setEnableHWDecode(it.isSupportHardDecoding)
                    // Handle 0 requests the record by its fields; any other handle replays the
                    // existing stream with its port.
                    when (it.handle) {
                        0L -> {
                            playListener.onPlayLoading(PLAY_TIMEOUT, onTimeout)
                            // The cloud-disk request also passes bindDid and the source's
                            // encryptMode; the other request passes 0 for the encrypt mode and
                            // adds m3uPath, uid, ak, fileToken, expireTime and streamAddr.
                            if (it.isCloudDiskRecord)
                                presenter.playCloudDiskRecordStream(
                                    it.pid, it.did, it.bindDid, it.cid,
                                    it.recordId, it.cloudRecordType,
                                    it.region!!, it.recordPath!!, it.hlsType,
                                    it.offsetTime, it.encryptMode, it.timeout,
                                    it.speed, it.psk!!
                                )
                            else presenter.playCloudRecordStream(
                                it.pid, it.did, it.cid,
                                it.recordId, it.cloudRecordType,
                                it.region!!, it.recordPath!!, it.hlsType,
                                it.offsetTime, 0, it.timeout, it.speed, it.psk!!,
                                it.m3uPath, it.uid, it.ak, it.fileToken,
                                it.expireTime, it.streamAddr
                            )
                        }
                        else -> {
                            playListener.onPlayLoading(PLAY_TIMEOUT, onTimeout)
                            presenter.playStreamByHandle(it.handle, it.port, it.did, it.cid, it.pid)
                        }
                    }
                }
            })
        }
    }

    override fun getStreamHandle(): LongArray {
        if (playState != "PLAYING" || playWindow == null) {
            showExcetion { throw RuntimeException("window is not playing") }
            // A one-element array holding 2 signals the not-playing case to the caller.
            return longArrayOf(2) // 回调 2，代表播放错误
        }
        // Starts at 1; presenter.getStreamHandle may overwrite it, and the result is returned as
        // [rs[0], port].
        val rs = longArrayOf(1)
        val port = presenter.getStreamHandle(rs)
        return longArrayOf(rs[0], port)
    }

    override fun setPlaySpeed(cloudSpeed: Float) {
        if (playSource == null || playWindow == null) return
        // Stored on the source so onPlaySuccess can reapply it after a restart.
        playSource?.speed = cloudSpeed
        presenter.setPlaySpeed(cloudSpeed)
    }

    override fun getPlaySpeed(): Float {
        // Without a source or window, normal speed 1.0 is reported.
        if (playSource == null || playWindow == null) return 1.0f
        return presenter.getPlaySpeed()
    }

    override fun seekAsync(playTime: Long) {
        if (playState != "PLAYING" || playWindow == null) {
            showExcetion { throw RuntimeException("current not playing") }
            return
        }
        presenter.seekAsync(playTime)
    }

    override fun pauseAsync() {
        if (playState != "PLAYING" || playWindow == null) {
            showExcetion { throw RuntimeException("current not playing") }
            return
        }
        presenter.pauseAsync()
    }

    override fun resumeAsync() {
        when {
            playState == "PAUSE" && playWindow != null -> presenter.resumeAsync()
            // Any state other than LOADING or PLAYING, including PAUSE without a window, restarts
            // playback from the stored source; LOADING and PLAYING do nothing.
            playState != "LOADING" && playState != "PLAYING" ->
                playCloudRecordStream()
        }
    }

}
