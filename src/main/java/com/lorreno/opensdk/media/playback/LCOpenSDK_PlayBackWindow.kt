/*
 * Wraps one PlayWindow render surface and sends record playback to one of two proxies: a cloud
 * proxy for cloud records and a device proxy for device records. initPlayWindow must run first,
 * because it builds the window, a shared LCMediaPlayListener and both proxies; later calls check
 * for these objects and mostly log an error when they are absent. playRecordStream picks the proxy
 * by the parameter's runtime type, subscribes only that proxy to the listener and stores the
 * choice in type, which deviceId and channelId read. Zoom and pan helpers act on the window
 * directly, and uninitPlayWindow queues the window teardown and saves interface statistics for
 * reporting.
 */
package com.lorreno.opensdk.media.playback

import android.content.Context
import android.view.ViewGroup

import com.lorreno.common.log.LCLogger
import com.lorreno.common.login.LoginManager
import com.lorreno.common.play.PlayManager
import com.lorreno.common.play.PlayWindow
import com.lorreno.opensdk.Loader
import com.lorreno.opensdk.api.client.AppContext
import com.lorreno.opensdk.base.LCOpenSDK_TouchListener
import com.lorreno.opensdk.data.InterfaceStatisticsData
import com.lorreno.opensdk.data.UserEnvironmentData
import com.lorreno.opensdk.data.ClientInfo
import com.lorreno.opensdk.media.LCMediaPlayListener
import com.lorreno.opensdk.media.LCOpenSDK_ParamCloudRecord
import com.lorreno.opensdk.media.LCOpenSDK_ParamDeviceRecord
import com.lorreno.opensdk.media.LCOpenSDK_ParamRecord
import com.lorreno.opensdk.media.cloud.PlayCloudProxy
import com.lorreno.opensdk.media.cloud.listener.LCOpenSDK_PlayBackListener
import com.lorreno.opensdk.media.dev.PlayDevProxy
import com.lorreno.opensdk.media.playback.listener.IPlayBackWindow
import com.lorreno.opensdk.media.rest.RunnableRest

class LCOpenSDK_PlayBackWindow : IPlayBackWindow {
    private var mPlayWin: PlayWindow? = null
    private var playCloudProxy: PlayCloudProxy? = null
    private var playDevProxy: PlayDevProxy? = null
    private var mPlayListener: LCMediaPlayListener? = null

    /**
     * preX, preY and mCurrentTime hold the last touch point and its time, so doTranslate can turn
     * each new point into a movement delta.
     */
    private var preX = 0f
    private var preY = 0f
    private var mCurrentTime: Long = 0

    /**
     * Marks the source last started by playRecordStream: 0 for cloud and 1 for device. It starts
     * at 0, so before any playback deviceId and channelId read the cloud proxy.
     */
    private var type = 0

    /**
     * Reports false when initPlayWindow has not run, because there is no device proxy yet.
     */
    override fun isP2P() = playDevProxy?.isP2P ?: false

    override fun initPlayWindow(context: Context, views: ViewGroup, index: Int, isUseSurfaceView: Boolean) {
        // Opens the statistics interval; uninitPlayWindow sets the matching endTime.
        InterfaceStatisticsData.getInstance().beginTime = System.currentTimeMillis().toString()

        mPlayWin = PlayWindow(context, views, isUseSurfaceView)
        mPlayListener = LCMediaPlayListener()
        mPlayWin!!.setListener(mPlayListener)
        // Both proxies wrap the same window and index. That is why playRecordStream has to switch
        // which proxy observes the shared listener.
        playCloudProxy = PlayCloudProxy(mPlayWin!!, index)
        playDevProxy = PlayDevProxy(mPlayWin!!, index)
        LoginManager.getInstance().configCPacket()

        // The user environment is queued for reporting only when a user is logged in.
        if (ClientInfo.getInstance().isLoggedIn) {
            RunnableRest.ReportDataList.getInstance().saveData(UserEnvironmentData.getInstance())
        }
    }

    override fun setStreamCallback(streamType: Int) {
        if (mPlayWin != null)
            mPlayWin!!.setStreamCallback(streamType)
        else
            LCLogger.e(TAG, "please first realization initPlayWindow() method")
    }

    /**
     * The same listener goes to both proxies, so callbacks arrive whichever source is playing.
     */
    override fun setPlayBackListener(listener: LCOpenSDK_PlayBackListener) {
        if (playDevProxy != null)
            playDevProxy!!.playListener = listener
        else
            LCLogger.e(TAG, "please first realization initPlayWindow() method")

        if (playCloudProxy != null)
            playCloudProxy!!.playListener = listener
        else
            LCLogger.e(TAG, "please first realization initPlayWindow() method")

    }

    override fun setTouchListener(listener: LCOpenSDK_TouchListener) {
        if (playDevProxy != null)
            playDevProxy!!.setOnTouchListener(listener)
        else
            LCLogger.e(TAG, "please first realization initPlayWindow() method")
        if (playCloudProxy != null)
            playCloudProxy!!.setOnTouchListener(listener)
        else
            LCLogger.e(TAG, "please first realization initPlayWindow() method")

    }

    /**
     * The state comes only from the cloud proxy. A missing proxy or a null state is reported as
     * "STOPPED".
     */
    override fun getPlayState(): String {
        var playState: String? = null
        if (playCloudProxy != null) {
            playState = playCloudProxy!!.playState
        }
        if (playState == null) {
            LCLogger.e(TAG, "please first realization initPlayWindow() method")
            playState = "STOPPED"
        }
        return playState
    }

    override fun playRecordStream(paramRecord: LCOpenSDK_ParamRecord) {
        if (paramRecord is LCOpenSDK_ParamCloudRecord) {
            if (playCloudProxy != null) {
                // The device proxy is unsubscribed first, so events from the shared window reach
                // only the cloud proxy. Without this step, both proxies would react to the same
                // events.
                if (playDevProxy != null && mPlayListener != null) {
                    mPlayListener!!.deleteObserver(playDevProxy)
                }

                if (mPlayListener != null) {
                    mPlayListener!!.addObserver(playCloudProxy)
                }

                // Records cloud as the current source, for deviceId, channelId and callers of
                // setReplay.
                type = 0
                playCloudProxy!!.playCloud(paramRecord, "playCloud_V3.10.0")
            } else {
                LCLogger.e(TAG, "please first realization initPlayWindow() method")
            }
        } else if (paramRecord is LCOpenSDK_ParamDeviceRecord) {
            if (playDevProxy != null) {
                if (playCloudProxy != null && mPlayListener != null) {
                    mPlayListener!!.deleteObserver(playCloudProxy)
                }

                if (mPlayListener != null) {
                    mPlayListener!!.addObserver(playDevProxy)
                }
                type = 1
                playDevProxy!!.playDevRecord(paramRecord, "playRtspPlayback_V3.10.0")
            } else {
                LCLogger.e(TAG, "please first realization initPlayWindow() method")
            }
        } else {
            // Any other LCOpenSDK_ParamRecord subtype is only logged; type and the observer set
            // stay as they were.
            LCLogger.e(TAG, "paramRecord is invalid")
        }
    }

    /**
     * Both proxies are stopped whatever type says, so the caller does not need to know which
     * source is playing.
     */
    override fun stopRecordStream(isKeepLastFrame: Boolean) {
        if (playCloudProxy != null) {
            playCloudProxy!!.stopCloud(isKeepLastFrame)
        } else {
            LCLogger.e(TAG, "please first realization initPlayWindow() method")
        }
        if (playDevProxy != null) {
            playDevProxy!!.stopDevRecord(isKeepLastFrame)
        } else {
            LCLogger.e(TAG, "please first realization initPlayWindow() method")
        }
    }

    /**
     * Speed is passed only to the cloud proxy; this method never calls the device proxy.
     */
    override fun setPlaySpeed(playSpeed: Float) {
        if (playCloudProxy != null) {
            playCloudProxy!!.setPlaySpeed(playSpeed)
        } else {
            LCLogger.e(TAG, "please first realization initPlayWindow() method")
        }
    }

    /**
     * Pause, resume and seek go to both proxies with the flag true. Before initPlayWindow the safe
     * calls do nothing and, unlike most methods here, log nothing.
     */
    override fun pauseAsync() {
        playCloudProxy?.pause(true)
        playDevProxy?.pause(true)
    }

    override fun resumeAsync() {
        playCloudProxy?.resume(true)
        playDevProxy?.resume(true)
    }

    override fun seek(seekSeconds: Long) {
        playCloudProxy?.seek(seekSeconds, true)
        playDevProxy?.seek(seekSeconds, true)
    }

    /**
     * Audio, snapshot and local recording all go through the cloud proxy even during device
     * playback. They return false when the proxy does not exist.
     */
    override fun playAudio(): Boolean {
        return if (playCloudProxy != null) {
            playCloudProxy!!.playAudio()
        } else {
            LCLogger.e(TAG, "please first realization initPlayWindow() method")
            false
        }
    }

    override fun stopAudio(): Boolean {
        return if (playCloudProxy != null) {
            playCloudProxy!!.stopAudio()
        } else {
            LCLogger.e(TAG, "please first realization initPlayWindow() method")
            false
        }
    }

    override fun stopAudioEx() {
        if (playCloudProxy != null)
            playCloudProxy!!.stopAudioEx()
        else
            LCLogger.e(TAG, "please first realization initPlayWindow() method")
    }

    override fun snapShot(filePath: String): Boolean {
        return if (playCloudProxy != null) {
            playCloudProxy!!.snapShot(filePath)
        } else {
            LCLogger.e(TAG, "please first realization initPlayWindow() method")
            false
        }
    }

    override fun startRecord(filePath: String, recordType: Int, spaceRemain: Long): Boolean {
        return if (playCloudProxy != null) {
           playCloudProxy!!.startRecord(filePath, recordType, spaceRemain)
        } else {
            LCLogger.e(TAG, "please first realization initPlayWindow() method")
            false
        }
    }

    override fun stopRecord(): Boolean {
        return if (playCloudProxy != null) {
            playCloudProxy!!.stopRecord()
        } else {
            LCLogger.e(TAG, "please first realization initPlayWindow() method")
            false
        }
    }

    override fun uninitPlayWindow() {
        // The window is copied to a local so the queued task keeps its own reference. Teardown
        // runs as a RunnableRest task keyed by the window handle plus "PlayWindow", not directly
        // on this thread.
        val playWin = mPlayWin
        if (playWin != null) {
            RunnableRest.addTask(object : RunnableRest() {
                override fun run(currentTime: Long) {
                    playWin.uninit()
                }
            }, playWin.handle.toString() + "PlayWindow", 0, 0)
        } else {
            LCLogger.e(TAG, "please first realization initPlayWindow() method")
        }

        if (mPlayListener != null) {
            // Drops every observer, so neither proxy receives further window events.
            mPlayListener!!.deleteObservers()
        }

        InterfaceStatisticsData.getInstance().endTime = System.currentTimeMillis().toString()
        val dataMap = InterfaceStatisticsData.getInstance().map
        // Statistics are queued for reporting only when something was recorded in the map.
        if (!dataMap.isEmpty()) {
            RunnableRest.ReportDataList.getInstance().saveData(InterfaceStatisticsData.getInstance())
        }
    }

    fun releaseSubView() {
        if (mPlayWin != null) {
            mPlayWin!!.releaseSubView()
        } else {
            LCLogger.e(TAG, "please first realization initPlayWindow() method")
        }
    }

    /**
     * Multiplies the current scale by the factor. If the result is at most 1, the view is reset to
     * identity instead of shrinking below full size. For example, scale 1.5 with factor 0.6 gives
     * 0.9, so the view resets; with factor 2 it gives 3, so onEZooming(2) runs and the translation
     * is closed.
     */
    fun doScale(scale: Float) {
        if (mPlayWin != null) {
            val dScale = mPlayWin!!.scale * scale
            if (dScale <= 1) {
                mPlayWin!!.setIdentity()
            } else {
                mPlayWin!!.onEZooming(scale)
                mPlayWin!!.onTranslateEnd()
            }
        } else {
            LCLogger.e(TAG, "please first realization initPlayWindow() method")
        }
    }

    /**
     * Returns 0 when there is no window, instead of logging.
     */
    val scale: Float
        get() = if (mPlayWin != null)
            mPlayWin!!.scale
        else
            0f

    /**
     * Pans within the zoomed image. When no window exists it silently does nothing.
     */
    fun doTranslate(x: Float, y: Float) {
        if (mPlayWin != null) {
            val currentTime = System.currentTimeMillis()
            // A touch arriving more than 300 ms after the last one starts a new drag. It only
            // records the point, so a stale preX/preY cannot cause a jump.
            if (currentTime > mCurrentTime + 300) {
                preX = x
                preY = y
                mCurrentTime = currentTime
                return
            }
            // Pixel movement becomes normalised units, where the full width spans 2, and Y is
            // inverted. For example, a 100 px move on a 1000 px surface gives deltaX 0.2.
            var deltaX = 2 * (x - preX) / mPlayWin!!.surfaceWidth
            var deltaY = -2 * (y - preY) / mPlayWin!!.surfaceHeight
            val dScale = mPlayWin!!.scale
            val dTranslateX = mPlayWin!!.translateX
            val dTranslateY = mPlayWin!!.translateY
            val dNewTranslateX = deltaX + dTranslateX
            // Translation is limited to ±(scale − 1). For example, at scale 2 with translateX 0.9,
            // a delta of 0.2 would reach 1.1, so deltaX becomes 0.1 and the pan stops exactly at
            // 1. At scale 1 the limit is 0, so every delta is cancelled back to the origin.
            if (Math.abs(dNewTranslateX) > dScale - 1) {
                if (dNewTranslateX > 0) {
                    deltaX = dScale - 1 - dTranslateX
                } else {
                    deltaX = 1 - dScale - dTranslateX
                }
            }
            val dNewTranslateY = deltaY + dTranslateY
            if (Math.abs(dNewTranslateY) > dScale - 1) {
                if (dNewTranslateY > 0) {
                    deltaY = dScale - 1 - dTranslateY
                } else {
                    deltaY = 1 - dScale - dTranslateY
                }
            }
            // The point and time are updated only after a real move, so the next delta is measured
            // from here.
            mPlayWin!!.onTranslating(deltaX, deltaY)
            preX = x
            preY = y
            mCurrentTime = currentTime
        }
    }

    fun setCleanScreenColor(red: Int, green: Int, blue: Int, alpha: Int) {
        if (mPlayWin != null) {
            // Passes the window's own handle along with the colour, then shows the renderer so the
            // colour becomes visible.
            mPlayWin!!.setCleanScreenColor(red, green, blue, alpha, mPlayWin!!.handle)
            mPlayWin!!.showPlayRander()
        } else {
            LCLogger.e(TAG, "PlayWindow is not initialization")
        }
    }

    val isRecording: Boolean
        get() = if (mPlayWin != null)
            mPlayWin!!.isRecording
        else {
            LCLogger.e(TAG, "PlayWindow is not initialization")
            false
        }

    fun doEZoomBegin() {
        if (mPlayWin != null) {
            mPlayWin!!.onEZoomBegin()
        } else {
            LCLogger.e(TAG, "PlayWindow is not initialization")
        }
    }

    /**
     * Unlike doTranslate, these gesture pass-throughs hand their values to the window with no
     * normalisation, clamping or timing.
     */
    fun doEZooming(scale: Float) {
        if (mPlayWin != null) {
            mPlayWin!!.onEZooming(scale)
        } else {
            LCLogger.e(TAG, "PlayWindow is not initialization")
        }
    }

    fun doEZoomEnd() {
        if (mPlayWin != null) {
            mPlayWin!!.onEZoomEnd()
        } else {
            LCLogger.e(TAG, "PlayWindow is not initialization")
        }
    }

    fun doTranslateBegin(): Boolean {
        return if (mPlayWin != null) {
            mPlayWin!!.onTranslateBegin()
        } else {
            LCLogger.e(TAG, "PlayWindow is not initialization")
            false
        }
    }

    fun doTranslating(x: Float, y: Float) {
        if (mPlayWin != null) {
            mPlayWin!!.onTranslating(x, y)
        } else {
            LCLogger.e(TAG, "PlayWindow is not initialization")
        }
    }

    fun doTranslateEnd(): Boolean {
        return if (mPlayWin != null) {
            mPlayWin!!.onTranslateEnd()
        } else {
            LCLogger.e(TAG, "PlayWindow is not initialization")
            false
        }
    }

    fun showPlayRander() {
        if (mPlayWin != null)
            mPlayWin!!.showPlayRander()
        else
            LCLogger.e(TAG, "PlayWindow is not initialization")
    }

    fun hidePlayRander() {
        if (mPlayWin != null)
            mPlayWin!!.hidePlayRander()
        else
            LCLogger.e(TAG, "PlayWindow is not initialization")
    }

    fun setSEnhanceMode(mode: Int): Boolean {
        return if (mPlayWin != null) {
            // Only modes −1 through 4 inclusive reach the window; any other value returns false
            // without a call.
            if (mode in -1..4) {
                mPlayWin!!.setSEnhanceMode(mode)
            } else {
                LCLogger.e(TAG, "mode Invalid parameter")
                false
            }
        } else {
            LCLogger.e(TAG, "PlayWindow is not initialization")
            false
        }
    }

    override val deviceId: String?
        get() {
            // Picks the proxy by type, so the value follows the last successfully started playback
            // rather than whichever proxy is currently active.
            return if (type == 0) {
                playCloudProxy?.deviceId
            } else {
                playDevProxy?.deviceId
            }
        }

    override val channelId: Int?
        get() {
            return if (type == 0) {
                playCloudProxy?.channelId
            } else {
                playDevProxy?.channelId
            }
        }

    override fun addToPlayGroup(groupId: Long, isGroupBase: Boolean) {
        // The handle is used only in the log line; the group call receives only groupId and
        // isGroupBase on the shared static PlayManager.
        val handel = if (mPlayWin == null) 0 else mPlayWin!!.handle
        mPlayManager.addPlayerGroup(groupId, isGroupBase)
        LCLogger.e(TAG, "addToPlayGroup groupId: $groupId" + "  isGroupBase:$isGroupBase" + "  handle:$handel")
    }

    fun setReplay(isReplay: Boolean, typeReplay: Int) {
        // 0 selects the cloud proxy and any other value selects the device proxy, matching the
        // values stored in type.
        if (typeReplay == 0) {
            playCloudProxy?.setReplay(isReplay)
        } else {
            playDevProxy?.setReplay(isReplay)
        }
    }

    override fun setRenderPrivateData(b: Boolean) {
        LCLogger.e(TAG, "setRenderPrivateData b:$b")
        if (mPlayWin != null) {
            mPlayWin!!.setRenderPrivateData(b)
        } else
            LCLogger.e(TAG, "PlayWindow 对象为null")
    }

    companion object {
        private val TAG = "LCOpenSDK_PlayBackWindow"
        /**
         * Shared by every instance, so player groups are managed in one PlayManager for the whole
         * process.
         */
        private val mPlayManager = PlayManager()

        /**
         * Runs once, when the class is first used. It calls Loader.init and then, if an app
         * context and an external cache directory exist, points logging at Logs/LCOpenSDK.log with
         * a 10 × 1024 × 1024 = 10,485,760 byte size argument.
         */
        init {
            Loader.init()
            if (AppContext.getContext() != null) {
                val dir = AppContext.getContext().getExternalCacheDir()
                if (dir != null) LCLogger.setLogFile("${dir.getPath()}/Logs/LCOpenSDK.log", 10 * 1024 * 1024, 1)
            }
        }

        /**
         * Mode 0 is Context.MODE_PRIVATE. commit writes synchronously, so the value is on disk
         * when the call returns.
         */
        private fun saveTerminalId(context: Context, terminalId: String) {
            context.getSharedPreferences("SHARED_InitInfo", 0).edit().putString("terminalId", terminalId).commit()
        }

        private fun getTerminalId(context: Context): String? {
            // Returns the empty string when no terminal id was ever saved.
            return context.getSharedPreferences("SHARED_InitInfo", 0).getString("terminalId", "")
        }
    }
}
