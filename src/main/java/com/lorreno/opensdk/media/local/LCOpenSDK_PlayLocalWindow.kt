/*
 * Plays a local media file inside a host ViewGroup by wrapping a PlayWindow, which handles
 * rendering, zoom and pan, and a PlayLocalProxy, which handles playback, audio, recording,
 * snapshots and seeking. initPlayWindow must be called first. It builds the window, makes an
 * LCMediaPlayListener the window's listener and registers the proxy as that listener's observer,
 * so window events reach the proxy. Before that call, each forwarding method logs an error or does
 * nothing, and returns false, "STOPPED" or no value. uninitPlayWindow queues the window's release
 * on a RunnableRest task, detaches the observers and saves the interface statistics.
 */
package com.lorreno.opensdk.media.local

import android.content.Context
import android.view.ViewGroup
import com.lorreno.common.log.LCLogger
import com.lorreno.common.login.LoginManager
import com.lorreno.common.play.IPlayListener
import com.lorreno.common.play.PlayManager
import com.lorreno.common.play.PlayWindow
import com.lorreno.opensdk.Loader
import com.lorreno.opensdk.api.client.AppContext
import com.lorreno.opensdk.base.LCOpenSDK_TouchListener
import com.lorreno.opensdk.data.ClientInfo
import com.lorreno.opensdk.data.InterfaceStatisticsData
import com.lorreno.opensdk.data.UserEnvironmentData
import com.lorreno.opensdk.media.LCMediaPlayListener
import com.lorreno.opensdk.media.local.listener.IPlayLocalWindow
import com.lorreno.opensdk.media.local.listener.LCOpenSDK_PlayLocalListener
import com.lorreno.opensdk.media.rest.RunnableRest
import java.util.Observer

class LCOpenSDK_PlayLocalWindow : IPlayLocalWindow {
    /**
     * Created only in initPlayWindow; every playback call goes through this proxy when it is
     * non-null.
     */
    private var playLocalProxy: PlayLocalProxy? = null
    private var mPlayWin: PlayWindow? = null
    private var mPlayListener: LCMediaPlayListener? = null
    /**
     * preX, preY and mCurrentTime hold the last point and time, in milliseconds, seen by
     * doTranslate, which uses them to join touch events into one drag.
     */
    private var preX = 0f
    private var preY = 0f
    private var mCurrentTime: Long = 0

    override fun initPlayWindow(
        context: Context,
        views: ViewGroup,
        index: Int,
        isUseSurfaceView: Boolean
    ) {
        // The begin time is stored as a millisecond string, and uninitPlayWindow stores the
        // matching end time, so the two bracket this window's lifetime in the statistics.
        val currentTimeMillis = System.currentTimeMillis()
        InterfaceStatisticsData.getInstance().setBeginTime(currentTimeMillis.toString())
        mPlayWin = PlayWindow(context, views, isUseSurfaceView)
        mPlayListener = LCMediaPlayListener()
        // The listener must be attached to the window before the proxy is added as its observer,
        // or window events would have no path to the proxy.
        mPlayWin!!.setListener(mPlayListener as IPlayListener?)
        playLocalProxy = PlayLocalProxy(mPlayWin!!, index)
        mPlayListener!!.addObserver(playLocalProxy as Observer?)
        LoginManager.getInstance().configCPacket()
        // Environment data is queued for reporting only when a client is logged in; otherwise
        // nothing is saved.
        if (ClientInfo.getInstance().isLoggedIn) RunnableRest.ReportDataList.getInstance()
            .saveData(UserEnvironmentData.getInstance())
    }

    /**
     * Goes straight to the window, not to the proxy, so it works as soon as the window exists.
     */
    override fun setStreamCallback(streamType: Int) {
        if (mPlayWin != null) mPlayWin!!.setStreamCallback(streamType) else LCLogger.e(
            TAG,
            "please first realization initPlayWindow() method"
        )
    }

    override fun setPlayLocalListener(listener: LCOpenSDK_PlayLocalListener) {
        if (playLocalProxy != null) playLocalProxy!!.setPlayListener(listener) else LCLogger.e(
            TAG,
            "please first realization initPlayWindow() method"
        )
    }

    override fun playFile(filePath: String) {
        if (playLocalProxy != null) playLocalProxy!!.playFile(filePath) else LCLogger.e(
            TAG,
            "please first realization initPlayWindow() method"
        )
    }

    override fun stopFilePlay(isKeepLastFrame: Boolean) {
        if (playLocalProxy != null) playLocalProxy!!.stopFilePlay(isKeepLastFrame) else LCLogger.e(
            TAG,
            "please first realization initPlayWindow() method"
        )
    }

    override fun setTouchListener(listener: LCOpenSDK_TouchListener?) {
        if (playLocalProxy != null) playLocalProxy!!.setOnTouchListener(listener) else LCLogger.e(
            TAG,
            "please first realization initPlayWindow() method"
        )
    }

    /**
     * The handle is read only for the log line and stays empty before init. The group is added on
     * the shared static PlayManager, so this call works even without a window.
     */
    override fun addToPlayGroup(groupId: Long, isGroupBase: Boolean) {
        var id = ""
        if (mPlayWin != null) {
            id = mPlayWin!!.handle
        }
        mPlayManager.addPlayerGroup(groupId, isGroupBase)
        LCLogger.e(
            TAG,
            "addToPlayGroup groupId: $groupId  isGroupBase:$isGroupBase  handle:$id"
        )
    }

    override fun setRenderPrivateData(b: Boolean) {
        LCLogger.e(TAG, "setRenderPrivateData b:$b")
        if (mPlayWin != null) mPlayWin!!.setRenderPrivateData(b) else LCLogger.e(
            TAG,
            "PlayWindow 对象为null"
        )
    }

    /**
     * Returns "STOPPED" both when there is no proxy and when the proxy reports null. In the second
     * case, the error is logged even though init has run.
     */
    override val playState: String
        get() {
            if (playLocalProxy != null) {
                val pstatus = playLocalProxy!!.playState
                if (pstatus != null) {
                    return pstatus
                }
            }
            LCLogger.e(TAG, "please first realization initPlayWindow() method")
            return "STOPPED"
        }

    /**
     * Returns false when uninitialized, so the caller sees the same result as a failed start.
     */
    override fun playAudio(): Boolean {
        if (playLocalProxy != null) return playLocalProxy!!.playAudio()
        LCLogger.e(TAG, "please first realization initPlayWindow() method")
        return false
    }

    override fun stopAudio(): Boolean {
        if (playLocalProxy != null) return playLocalProxy!!.stopAudio()
        LCLogger.e(TAG, "please first realization initPlayWindow() method")
        return false
    }

    override fun stopAudioEx() {
        if (playLocalProxy != null) playLocalProxy!!.stopAudioEx() else LCLogger.e(
            TAG,
            "please first realization initPlayWindow() method"
        )
    }

    /**
     * pauseAsync, resumeAsync and seek pass true to the proxy and, unlike the other forwarders, do
     * nothing and log nothing when the proxy is missing.
     */
    override fun pauseAsync() {
        if (playLocalProxy != null) {
            playLocalProxy!!.pause(true)
        }
    }

    override fun resumeAsync() {
        if (playLocalProxy != null) {
            playLocalProxy!!.resume(true)
        }
    }

    override fun snapShot(filePath: String): Boolean {
        if (playLocalProxy != null) return playLocalProxy!!.snapShot(
            filePath
        )
        LCLogger.e(TAG, "please first realization initPlayWindow() method")
        return false
    }

    override fun startRecord(filePath: String, recordType: Int, spaceRemain: Long): Boolean {
        if (playLocalProxy != null) return playLocalProxy!!.startRecord(
            filePath,
            recordType,
            spaceRemain
        )
        LCLogger.e(TAG, "please first realization initPlayWindow() method")
        return false
    }

    override fun stopRecord(): Boolean {
        if (playLocalProxy != null) return playLocalProxy!!.stopRecord()
        LCLogger.e(TAG, "please first realization initPlayWindow() method")
        return false
    }

    /**
     * The window is copied into a local value so the queued task releases this exact instance. The
     * task is named after the window's handle plus "PlayWindow", with both numeric arguments set
     * to 0.
     */
    override fun uninitPlayWindow() {
        if (mPlayWin != null) {
            val play: PlayWindow = mPlayWin!!
            val task: RunnableRest = object : RunnableRest() {
                override fun run(thread: Long) {
                    play.uninit()
                }
            }

            // 在任务队列中异步释放播放对象
            RunnableRest.addTask(task, "" + mPlayWin!!.handle + "PlayWindow", 0, 0)
        } else {
            LCLogger.e(TAG, "please first realization initPlayWindow() method")
        }
        // Removing the observers stops the proxy from getting further events from the listener.
        if (mPlayListener != null) {
            mPlayListener!!.deleteObservers()
        }
        val currentTimeMillis = System.currentTimeMillis()
        InterfaceStatisticsData.getInstance().setEndTime(currentTimeMillis.toString())
        val map = InterfaceStatisticsData.getInstance().map
        //保存打点数据
        if (!map.isEmpty()) RunnableRest.ReportDataList.getInstance()
            .saveData(InterfaceStatisticsData.getInstance())
    }

    fun releaseSubView() {
        if (mPlayWin != null) mPlayWin!!.releaseSubView() else LCLogger.e(
            TAG,
            "please first realization initPlayWindow() method"
        )
    }

    /**
     * Multiplies the window's current scale by the factor. If the result is 1 or less, the view is
     * reset to identity and no zoom is applied. For example, a scale of 1.5 with a factor of 0.6
     * gives 0.9, so the view resets. A scale of 1.5 with a factor of 2 gives 3.0, so onEZooming(2)
     * is called and then onTranslateEnd.
     */
    fun doScale(scale: Float) {
        if (mPlayWin != null) {
            val oldScale = mPlayWin!!.scale
            val currScale = oldScale * scale
            if (currScale <= 1) {
                mPlayWin!!.setIdentity()
                return
            }
            val scaleFactor = scale
            mPlayWin!!.onEZooming(scaleFactor)
            mPlayWin!!.onTranslateEnd()
        } else {
            LCLogger.e(TAG, "please first realization initPlayWindow() method")
        }
    }

    /**
     * Returns 0 when no window exists, not 1.
     */
    fun getScale(): Float {
        return if (mPlayWin != null) mPlayWin!!.scale else 0f
    }

    /**
     * Does nothing and logs nothing without a window.
     */
    fun doTranslate(dx: Float, dy: Float) {
        if (mPlayWin != null) {
            val nowTime = System.currentTimeMillis()
            // A gap of more than 300 ms starts a new drag. Only the point and time are recorded,
            // and nothing moves, so a stale preX or preY never causes a jump.
            if (nowTime > mCurrentTime + 300) {
                preX = dx
                preY = dy
                mCurrentTime = nowTime
                return
            }
            val scale = mPlayWin!!.scale
            val currX = mPlayWin!!.translateX
            val currY = mPlayWin!!.translateY
            var ratio = 2f
            // The finger movement is converted to render units by multiplying by 2 and dividing by
            // the surface size. The y value is negated, so a downward drag gives a negative
            // translation.
            var translateX = ratio * (dx - preX) / mPlayWin!!.surfaceWidth
            var translateY = ratio * -(dy - preY) / mPlayWin!!.surfaceHeight
            val willX = currX + translateX
            // Clamps the result so each axis stays within plus or minus (scale - 1). For example,
            // with a scale of 2, currX of 0.8, a width of 1000 and a movement of 200 px,
            // translateX is 0.4 and willX is 1.2, so translateX becomes 0.2 and X ends at 1.0. At
            // a scale of 1 the range is zero, so each axis is pinned to 0.
            if (Math.abs(willX) > scale - 1) {
                translateX = if (willX > 0) scale - 1 - currX else 1 - scale - currX
            }
            val willY = currY + translateY
            if (Math.abs(willY) > scale - 1) {
                translateY = if (willY > 0) scale - 1 - currY else 1 - scale - currY
            }
            mPlayWin!!.onTranslating(translateX, translateY)
            preX = dx
            preY = dy
            mCurrentTime = nowTime
        }
    }

    /**
     * The handle is passed along with the color, and the render is then shown so the color becomes
     * visible.
     */
    fun setCleanScreenColor(r: Int, g: Int, b: Int, alpha: Int) {
        if (mPlayWin != null) {
            mPlayWin!!.setCleanScreenColor(r, g, b, alpha, mPlayWin!!.handle)
            mPlayWin!!.showPlayRander()
        } else {
            LCLogger.e(TAG, "PlayWindow is not initialization")
        }
    }

    fun isRecording(): Boolean {
        if (mPlayWin != null) {
            return mPlayWin!!.isRecording
        }
        LCLogger.e(TAG, "PlayWindow is not initialization")
        return false
    }

    /**
     * doEZoomBegin, doEZooming and doEZoomEnd, and doTranslateBegin, doTranslating and
     * doTranslateEnd, forward raw gesture steps to the window without the clamping or the 300 ms
     * grouping done by doScale and doTranslate.
     */
    fun doEZoomBegin() {
        if (mPlayWin != null) mPlayWin!!.onEZoomBegin() else LCLogger.e(
            TAG,
            "PlayWindow is not initialization"
        )
    }

    fun doEZooming(scale: Float) {
        if (mPlayWin != null) mPlayWin!!.onEZooming(scale) else LCLogger.e(
            TAG,
            "PlayWindow is not initialization"
        )
    }

    fun doEZoomEnd() {
        if (mPlayWin != null) mPlayWin!!.onEZoomEnd() else LCLogger.e(
            TAG,
            "PlayWindow is not initialization"
        )
    }

    fun doTranslateBegin(): Boolean {
        if (mPlayWin != null) return mPlayWin!!.onTranslateBegin()
        LCLogger.e(TAG, "PlayWindow is not initialization")
        return false
    }

    fun doTranslating(x: Float, y: Float) {
        if (mPlayWin != null) mPlayWin!!.onTranslating(
            x,
            y
        ) else LCLogger.e(TAG, "PlayWindow is not initialization")
    }

    fun doTranslateEnd(): Boolean {
        if (mPlayWin != null) return mPlayWin!!.onTranslateEnd()
        LCLogger.e(TAG, "PlayWindow is not initialization")
        return false
    }

    fun showPlayRander() {
        if (mPlayWin != null) mPlayWin!!.showPlayRander() else LCLogger.e(
            TAG,
            "PlayWindow is not initialization"
        )
    }

    fun hidePlayRander() {
        if (mPlayWin != null) mPlayWin!!.hidePlayRander() else LCLogger.e(
            TAG,
            "PlayWindow is not initialization"
        )
    }

    fun setSEnhanceMode(mode: Int): Boolean {
        if (mPlayWin != null) {
            // Only modes -1 through 4, inclusive, reach the window. Any other value is logged and
            // returns false.
            if (mode >= -1 && mode <= 4) return mPlayWin!!.setSEnhanceMode(mode) else LCLogger.e(
                TAG,
                "mode Invalid parameter"
            )
        } else {
            LCLogger.e(TAG, "PlayWindow is not initialization")
        }
        return false
    }

    override fun seek(seekSeconds: Long) {
        if (playLocalProxy != null) {
            playLocalProxy!!.seek(seekSeconds, true)
        }
    }

    companion object {
        private const val TAG = "LCOpenSDK_PlayRealWindow"
        /**
         * Shared by every instance because it lives in the companion object.
         */
        private val mPlayManager = PlayManager()

        /**
         * Runs once when the class is initialized, before any instance is used.
         */
        init {
            Loader.init()
            val dir = AppContext.getContext()?.externalCacheDir
            if (dir != null) {
                val path = dir.path
                // The log size limit is 10 * 1024 * 1024 bytes, which is 10 MiB. No log file is
                // set when the app context or its external cache directory is null.
                LCLogger.setLogFile(path + "/Logs/LCOpenSDK.log", 10 * 1024 * 1024, 1)
            }
        }

        /**
         * Writes to the same preferences file and key that getTerminalId reads. commit() writes
         * synchronously, and its boolean result is ignored.
         */
        private fun saveTerminalId(con: Context, terminalId: String) {
            val preferences = con.getSharedPreferences(
                "SHARED_InitInfo", Context.MODE_PRIVATE
            )
            preferences.edit().putString("terminalId", terminalId).commit()
        }

        private fun getTerminalId(con: Context): String? {
            val preferences = con.getSharedPreferences(
                "SHARED_InitInfo", Context.MODE_PRIVATE
            )
            // Returns an empty string, not null, when no terminal id has been stored.
            return preferences.getString("terminalId", "")
        }
    }
}
