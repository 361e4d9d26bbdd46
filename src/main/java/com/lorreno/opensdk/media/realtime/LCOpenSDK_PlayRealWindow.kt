/*
 * Wraps a PlayWindow render surface and a PlayRealProxy into one live-stream player window.
 * initPlayWindow builds the window, creates an LCMediaPlayListener registered on it, and adds the
 * proxy as an observer of that listener, so the proxy sees what the window reports. Later calls
 * forward either to the proxy (playback, audio, recording, snapshots, PTZ) or straight to the
 * window (zoom, pan, render options), and most of them log an error and return a default when
 * initPlayWindow has not run. uninitPlayWindow queues the window's teardown as a task, detaches
 * the listener's observers and hands any collected interface statistics to the report list. The
 * companion object runs the loader and log setup once and holds one PlayManager shared by every
 * instance.
 */
package com.lorreno.opensdk.media.realtime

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
import com.lorreno.opensdk.media.LCOpenSDK_ParamReal
import com.lorreno.opensdk.media.PTZControllerInfo
import com.lorreno.opensdk.media.realtime.listener.IPlayRealWindow
import com.lorreno.opensdk.media.realtime.listener.LCOpenSDK_PlayRealListener
import com.lorreno.opensdk.media.rest.RunnableRest
import kotlin.math.abs

/**
 * 直播--播放器窗口类
 *
 * 接口调用顺序应是:
 * [.initPlayWindow] ->初始化窗口
 * [.uninitPlayWindow] ->销毁窗口
 */
class LCOpenSDK_PlayRealWindow : IPlayRealWindow {

    companion object {
        private const val TAG = "LCOpenSDK_PlayRealWindow"


        /**
         * Shared by all windows in the process; only addToPlayGroup uses it, so group membership
         * is kept outside any single window.
         */
        private val mPlayManager = PlayManager()

        /**
         * Runs once per process when the class is first used. The log file is set only when an app
         * context and its external cache directory exist.
         */
        init {
            Loader.init()
            val dir = AppContext.getContext()?.externalCacheDir
            if (dir != null) {
                // The size argument is 10 * 1024 * 1024 = 10485760 bytes, computed as a Long and
                // narrowed to Int, which it fits without overflow.
                LCLogger.setLogFile(
                    dir.path + "/Logs/LCOpenSDK.log",
                    (10L * 1024 * 1024).toInt(), 1
                )
            }
        }

        /**
         * Writes to the same preference file and key that getTerminalId reads. commit() writes
         * synchronously, and its boolean result is ignored here.
         */
        private fun saveTerminalId(context: Context, terminalId: String) {
            val sp = context.getSharedPreferences(
                "SHARED_InitInfo",
                Context.MODE_PRIVATE
            )
            sp.edit().putString("terminalId", terminalId).commit()
        }

        /**
         * Returns the stored value, or the supplied default when nothing has been saved under the
         * key.
         */
        private fun getTerminalId(context: Context): String? {
            val sp = context.getSharedPreferences(
                "SHARED_InitInfo",
                Context.MODE_PRIVATE
            )
            return sp.getString("terminalId", "")
        }

    }

    /**
     * 播放器窗口
     */
    private var mPlayWin: PlayWindow? = null

    /**
     * 播放代理类，封装播放接口
     */
    private var playRealProxy: PlayRealProxy? = null

    /**
     * 播放回调
     */
    private var mPlayListener: LCMediaPlayListener? = null

    /**
     * Must run before any other method, since every other method checks the window or proxy it
     * creates. Calling it again replaces the window, listener and proxy with new objects. The
     * start time is stored as epoch milliseconds in text form, and uninitPlayWindow later stores
     * the matching end time.
     */
    override fun initPlayWindow(
        context: Context,
        views: ViewGroup,
        index: Int,
        isUseSurfaceView: Boolean
    ) {

        //记录开始初始化窗口时间
        InterfaceStatisticsData.getInstance().beginTime = System.currentTimeMillis().toString()

        //实例化播放窗口对象
        mPlayWin = PlayWindow(context, views, isUseSurfaceView)

        //实例化播放回调
        mPlayListener = LCMediaPlayListener()
        //向播放窗口注册回调
        mPlayWin!!.setListener(mPlayListener as IPlayListener?)

        //通过回调与代理建立关系 实现从mPlayWin对象中拿到的流数据传递给监听
        //实例化代理
        playRealProxy = PlayRealProxy(mPlayWin!!, index)
        // The proxy receives the listener's notifications only after this step; uninitPlayWindow
        // undoes it with deleteObservers.
        mPlayListener!!.addObserver(playRealProxy)

        LoginManager.getInstance().configCPacket()



        //已登录时保存用户环境数据，等待上报
        if (ClientInfo.getInstance().isLoggedIn) {
            // User environment data is queued for reporting only for a logged-in client; otherwise
            // nothing is saved.
            RunnableRest.ReportDataList.getInstance().saveData(UserEnvironmentData.getInstance())
        }
    }

    /**
     * Reports false before initPlayWindow rather than failing.
     */
    override val isP2P: Boolean
        get() = if (playRealProxy != null) {
            playRealProxy!!.isP2P
        } else false

    override fun setStreamCallback(streamType: Int) {
        if (mPlayWin != null) {
            mPlayWin!!.setStreamCallback(streamType)
        } else {
            LCLogger.e(TAG, "please first realization initPlayWindow() method")
        }
    }

    override fun setPlayRealListener(listener: LCOpenSDK_PlayRealListener) {
        if (playRealProxy != null) {
            playRealProxy!!.setPlayListener(listener)
        } else {
            LCLogger.e(TAG, "please first realization initPlayWindow() method")
        }
    }

    /**
     * 设置触摸监听回调
     *
     * @param listener touch监听回调
     */
    override fun setTouchListener(listener: LCOpenSDK_TouchListener?) {
        if (playRealProxy != null) {
            playRealProxy!!.setOnTouchListener(listener)
        } else {
            LCLogger.e(TAG, "please first realization initPlayWindow() method")
        }
    }

    /**
     * Returns "STOPPED" in two cases: no proxy yet, or a proxy whose state is null. The error line
     * is logged in both, even after initialization.
     */
    override val playState: String?
        get() {
            if (playRealProxy != null) {
                val state = playRealProxy!!.playState
                if (state != null) {
                    return state
                }
            }
            LCLogger.e(TAG, "please first realization initPlayWindow() method")
            return "STOPPED"
        }

    /**
     * 获取设备ID
     *
     * @return 设备ID
     */
    override val deviceId: String?
        get() = if (playRealProxy != null) {
            playRealProxy!!.deviceId
        } else null

    /**
     * 获取通道ID
     *
     * @return 通道ID
     */
    override val channelId: Int?
        get() = if (playRealProxy != null) {
            playRealProxy!!.channelId
        } else null

    /**
     * Returns false without touching audio when the window is not initialized, so false can mean
     * either a failed call or a missing init.
     */
    override fun playAudio(): Boolean {
        if (playRealProxy != null) {
            return playRealProxy!!.playAudio()
        } else {
            LCLogger.e(TAG, "please first realization initPlayWindow() method")
        }
        return false
    }

    override fun stopAudio(): Boolean {
        if (playRealProxy != null) {
            return playRealProxy!!.stopAudio()
        } else {
            LCLogger.e(TAG, "please first realization initPlayWindow() method")
        }
        return false
    }

    /**
     * Same guard as stopAudio, but gives no result to the caller.
     */
    override fun stopAudioEx() {
        if (playRealProxy != null) {
            playRealProxy!!.stopAudioEx()
        } else {
            LCLogger.e(TAG, "please first realization initPlayWindow() method")
        }
    }

    /**
     * 实时直播--截图抓拍
     *
     * @param filePath 图片存储位置
     * @return true:抓拍成功；false:截图失败
     */
    override fun snapShot(filePath: String): Boolean {
        // False both when the proxy reports failure and when initPlayWindow has not run.
        if (playRealProxy != null) {
            return playRealProxy!!.snapShot(filePath)
        } else {
            LCLogger.e(TAG, "please first realization initPlayWindow() method")
        }
        return false
    }

    /**
     * 实时直播--视频录制
     *
     * @param filePath 录像存储地址,不能为空
     * @param recordType 录像类型
     * @param spaceRemain 剩余空间
     * @return true:录制成功；false:录制失败
     */
    override fun startRecord(filePath: String, recordType: Int, spaceRemain: Long): Boolean {
        // Forwards all three arguments unchanged; no check on the path or the remaining space
        // happens here.
        if (playRealProxy != null) {
            return playRealProxy!!.startRecord(filePath, recordType, spaceRemain)
        } else {
            LCLogger.e(TAG, "please first realization initPlayWindow() method")
        }
        return false
    }

    override fun stopRecord(): Boolean {
        if (playRealProxy != null) {
            return playRealProxy!!.stopRecord()
        } else {
            LCLogger.e(TAG, "please first realization initPlayWindow() method")
        }
        return false
    }

    /**
     * Packs the legacy arguments into an LCOpenSDK_ParamReal, filling its other positions with
     * fixed values, and passes a different tag string than the parameter-object overload.
     */
    @Deprecated("此接口不再维护，建议使用传参为LCOpenSDK_ParamReal的接口")
    override fun playRtspReal(
        token: String,
        deviceID: String,
        decryptKey: String,
        channelID: Int,
        bateMode: Int,
        isOpt: Boolean
    ) {
        if (playRealProxy != null) {
            val paramReal = LCOpenSDK_ParamReal(
                token, deviceID, channelID,
                decryptKey, "", bateMode, isOpt, true, -1, ""
            )
            playRealProxy!!.playRtspReal(paramReal, "playRtspReal")
        } else {
            LCLogger.e(TAG, "please first realization initPlayWindow() method")
        }
    }

    /**
     * 实时直播：开始播放
     *
     * @param paramReal 播放参数
     */
    override fun playRtspReal(paramReal: LCOpenSDK_ParamReal) {
        LCLogger.d(TAG, "playRtspReal!")
        if (playRealProxy != null) {
            // Same proxy entry point as the deprecated overload, differing only in the tag string
            // passed along.
            playRealProxy!!.playRtspReal(paramReal, "playRtspReal_V3.10.0")
        } else {
            LCLogger.e(TAG, "please first realization initPlayWindow() method")
        }
    }

    override fun stopRtspReal(isKeepLastFrame: Boolean) {
        if (playRealProxy != null) {
            playRealProxy!!.stopRtspReal(isKeepLastFrame)
        } else {
            LCLogger.e(TAG, "please first realization initPlayWindow() method")
        }
    }

    /**
     * The window is copied to a local so the queued task keeps that exact object. The teardown
     * runs later as a RunnableRest task rather than inline. mPlayWin and playRealProxy are not
     * cleared, so later calls still reach the old objects.
     */
    override fun uninitPlayWindow() {
        val playWin = mPlayWin
        if (playWin != null) {
            val task = object : RunnableRest() {
                override fun run(thread: Long) {
                    playWin.uninit()
                }
            }
            // The task key joins the window handle and a suffix; for handle 42 the key is
            // "42PlayWindow".
            RunnableRest.addTask(task, playWin.handle.toString() + "PlayWindow", 0, 0)
        } else {
            LCLogger.e(TAG, "please first realization initPlayWindow() method")
        }
        if (mPlayListener != null) {
            // Removes every observer, the proxy included, so it gets no further callbacks from
            // this listener.
            mPlayListener!!.deleteObservers()
        }

        //记录销毁窗口时间
        InterfaceStatisticsData.getInstance().endTime = System.currentTimeMillis().toString()
        //上传缓存统计数据
        if (!InterfaceStatisticsData.getInstance().map.isEmpty()) {
            // Statistics are handed over only when the map has entries; an empty map is skipped.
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
     * 缩放 放大和缩小
     * 缩放后比例不大于1时恢复原图
     */
    fun doScale(scale: Float) {
        // The factor is relative to the current scale. For example, at scale 1.5 a factor of 0.6
        // gives 0.9, which is at most 1, so the view resets to identity. A factor of 2 gives 3, so
        // onEZooming(2) runs, followed by onTranslateEnd.
        if (mPlayWin == null) {
            LCLogger.e(TAG, "please first realization initPlayWindow() method")
            return
        }

        // scale <=1 恢复原图
        val afterScale = mPlayWin!!.scale * scale
        if (afterScale <= 1) {
            mPlayWin!!.setIdentity()
            return
        }
        mPlayWin!!.onEZooming(scale)
        mPlayWin!!.onTranslateEnd()
    }

    /**
     * Returns 0 before initialization.
     */
    fun getScale(): Float {
        if (mPlayWin != null) {
            return mPlayWin!!.scale
        }
        return 0f
    }

    /**
     * Last touch position and time used by doTranslate to turn absolute positions into per-move
     * deltas.
     */
    private var preX = 0f
    private var preY=0f

    private var mCurrentTime: Long = 0

    /**
     * 拖动图像
     *
     * @param x 当前水平位置
     * @param y 当前垂直位置
     */
    fun doTranslate(x: Float, y: Float) {
        // A call more than 300 ms after the previous one only records the position as a new drag
        // start. Otherwise the pixel delta is scaled by 2 / surface size, so 100 px on a 1000 px
        // wide surface gives 0.2. Y is negated to flip its sign relative to screen Y.
        if (mPlayWin != null) {
            val time = System.currentTimeMillis()
            if (time > mCurrentTime + 300) {
                preX = x
                preY = y
                mCurrentTime = time
            } else {
                var newX = x
                var newY = y
                val factor = 2.0f
                newX = (newX - preX) * factor / mPlayWin!!.surfaceWidth
                newY = (newY - preY) * factor / mPlayWin!!.surfaceHeight
                newY = -newY
                val scale = mPlayWin!!.scale
                val currTransX = mPlayWin!!.translateX
                val currTransY = mPlayWin!!.translateY
                var afterTransX = currTransX + newX
                // Keeps the total translation within ±(scale - 1). At scale 1.5 the bound is 0.5,
                // so with currTransX 0.4 a step of 0.2 is cut to 0.1. At scale 1 the bound is 0,
                // so any step is cut back to the position 0.
                if (abs(afterTransX) > scale - 1) {
                    newX = if (afterTransX > 0) {
                        scale - 1 - currTransX
                    } else {
                        -scale + 1 - currTransX
                    }
                }
                val afterTransY = currTransY + newY
                if (abs(afterTransY) > scale - 1) {
                    newY = if (afterTransY > 0) {
                        scale - 1 - currTransY
                    } else {
                        -scale + 1 - currTransY
                    }
                }
                mPlayWin!!.onTranslating(newX, newY)
                // Updating the reference point after each move makes the next call measure only
                // the new movement.
                preX = x
                preY = y
                mCurrentTime = time
            }
        }
    }

    /**
     * 检测窗口是否处于录像状态
     *
     * @return 录像状态标识
     */
    val isRecording: Boolean
        get() {
            if (mPlayWin != null) {
                return mPlayWin!!.isRecording
            } else {
                LCLogger.e(TAG, "PlayWindow is not initialization")
            }
            return false
        }

    /**
     * 设置清屏颜色
     */
    fun setCleanScreenColor(r: Int, g: Int, b: Int, a: Int) {
        // Passes the window's own handle along with the RGBA values, then shows the render layer.
        if (mPlayWin != null) {
            mPlayWin!!.setCleanScreenColor(r, g, b, a, mPlayWin!!.handle)
            mPlayWin!!.showPlayRander()
        } else {
            LCLogger.e(TAG, "PlayWindow is not initialization")
        }
    }

    /**
     * doEZoomBegin, doEZooming and doEZoomEnd forward a raw zoom gesture sequence. No ordering is
     * checked here, and unlike doScale there is no reset at scale 1 or below.
     */
    fun doEZoomBegin() {
        if (mPlayWin != null) {
            mPlayWin!!.onEZoomBegin()
        } else {
            LCLogger.e(TAG, "PlayWindow is not initialization")
        }
    }

    fun doEZooming(scale: Float) {
        if (null != mPlayWin) {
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
        if (mPlayWin != null) {
            return mPlayWin!!.onTranslateBegin()
        } else {
            LCLogger.e(TAG, "PlayWindow is not initialization")
        }
        return false
    }

    /**
     * Passes x and y straight to the window, without the time-based delta and the ±(scale - 1)
     * clamp that doTranslate applies.
     */
    fun doTranslating(x: Float, y: Float) {
        if (mPlayWin != null) {
            mPlayWin!!.onTranslating(x, y)
        } else {
            LCLogger.e(TAG, "PlayWindow is not initialization")
        }
    }

    fun doTranslateEnd(): Boolean {
        if (mPlayWin != null) {
            return mPlayWin!!.onTranslateEnd()
        } else {
            LCLogger.e(TAG, "PlayWindow is not initialization")
        }
        return false
    }

    /**
     * showPlayRander and hidePlayRander toggle the render layer on the window directly.
     */
    fun showPlayRander() {
        if (mPlayWin != null) {
            mPlayWin!!.showPlayRander()
        } else {
            LCLogger.e(TAG, "PlayWindow is not initialization")
        }
    }

    fun hidePlayRander() {
        if (mPlayWin != null) {
            mPlayWin!!.hidePlayRander()
        } else {
            LCLogger.e(TAG, "PlayWindow is not initialization")
        }
    }

    /**
     * 设置增强模式
     *
     * @param mode 取值范围 -1 到 4
     * @return 是否设置成功
     */
    fun setSEnhanceMode(mode: Int): Boolean {
        // The range check applies only once a window exists. For example, mode 5 logs "mode
        // Invalid parameter" and returns false, while any mode without a window returns false with
        // the initialization message.
        if (mPlayWin != null) {
            if (mode < -1 || mode > 4) {
                LCLogger.e(TAG, "mode Invalid parameter")
                return false
            }
            return mPlayWin!!.setSEnhanceMode(mode)
        }
        LCLogger.e(TAG, "PlayWindow is not initialization")
        return false
    }


    /**
     * PTZ控制
     */
    fun controlMovePTZ(info: PTZControllerInfo) {
        // PTZ commands go through the proxy, not the window, so they need initPlayWindow.
        if (playRealProxy != null) {
            playRealProxy!!.controlMovePTZ(info)
        } else {
            LCLogger.e(TAG, "PlayWindow is not initialization")
        }
    }

    override fun addToPlayGroup(groupId: Long, isGroupBase: Boolean) {
        // The group is registered on the shared manager even before initialization; the handle, 0
        // without a window, is only logged.
        val handle = if ((mPlayWin != null)) mPlayWin!!.handle else 0
        mPlayManager.addPlayerGroup(groupId, isGroupBase)
        LCLogger.e(
            TAG, "addToPlayGroup groupId: " + groupId + "  "
                    + "isGroupBase:" + isGroupBase + "  "
                    + "handle:" + handle
        )
    }

    override fun setRenderPrivateData(b: Boolean) {
        LCLogger.e(TAG, "setRenderPrivateData b:$b")
        if (mPlayWin != null) {
            mPlayWin!!.setRenderPrivateData(b)
        } else {
            LCLogger.e(TAG, "PlayWindow 对象为null")
        }
    }

    /**
     * pauseAsync and resumeAsync use safe calls, so before initialization they do nothing and log
     * nothing, unlike the other methods.
     */
    override fun pauseAsync() {
        playRealProxy?.pause(true)
    }

    override fun resumeAsync() {
        playRealProxy?.resume(true)
    }

}
