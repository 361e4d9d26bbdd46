/*
 * Declares a multi-window live player that builds its own view, holds one LCLiveSource per window
 * id and reports through LCLiveObserver and LCMulPlayWindowObserver. Most per-window calls default
 * their winId to getSelectWinId(), so leaving it out targets whichever window is selected when the
 * call is made. Operations that span windows, such as playStopAll, recoverEZooms and
 * startPlayCurPage, take no id.
 */
package com.lc.media.components.live

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lc.media.components.live.observer.LCLiveObserver
import com.lc.media.components.live.observer.LCMulPlayWindowObserver
import com.lc.media.components.live.source.LCLiveSource
import com.lc.media.components.ui.adapter.LCCoverViewAdapter

interface ILCMulLivePlugin {

    /**
     * isSingleWindow defaults to false, so callers who omit it get the non-single-window layout.
     */
    fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup,
        isSingleWindow: Boolean = false
    ): View

    fun addObserver(observer: LCLiveObserver)

    fun addMultiWindowObserver(observer: LCMulPlayWindowObserver)

    fun playStopAll(isKeepLastFrame: Boolean = false)

    fun setSupportWindowModeChanged(isSupport: Boolean)

    fun setSupportSlide(isSupportSlide: Boolean)

    fun setSupportLongClick(isSupport: Boolean)

    /**
     * The out-projected bound accepts an adapter built on any LCCoverHolder subtype, and C lets
     * the caller keep its concrete adapter type.
     */
    fun <C : LCCoverViewAdapter<out LCCoverViewAdapter.LCCoverHolder>> setAdapter(coverViewAdapter: C)

    fun addLiveSource(realSource: LCLiveSource)

    /**
     * Kotlin evaluates getSelectWinId() each time this default is used, and implementations
     * inherit the default without being able to redeclare it.
     */
    fun getStreamHandle(winId: Int=getSelectWinId()): LongArray?

    fun getPlaySource(winId: Int=getSelectWinId()): LCLiveSource?

    fun onPlayWindowChanged(width: Int, height: Int)

    fun getSelectWinId(): Int

    fun getWindowCount(): Int

    fun setMultiWindow(winId: Int=getSelectWinId())

    fun setSingleWindow(winId: Int=getSelectWinId())

    fun onDestroy()

    //--------------------   封装单个播放窗口接口   ------------------

    fun getPlayState(winId: Int = getSelectWinId()): String

    fun isMaximized(): Boolean

    fun startPlay(winId: Int)

    /**
     * Both parameters have defaults, so playStop() alone acts on the selected window with
     * isKeepLastFrame false.
     */
    fun playStop(winId: Int = getSelectWinId(), isKeepLastFrame: Boolean = false)

    fun prepareLiveSource(winId: Int, realSource: LCLiveSource)

    fun startPlayCurPage()

    fun continuePlay(winId: Int)

    fun renderVideo(bEnable: Boolean)

    /**
     * 抓拍
     */
    fun snapPic(filePath: String, winId: Int = getSelectWinId(), isCallback: Boolean = true): Boolean

    /**
     * 开始录制
     */
    fun startRecord(coverPath: String, filePath: String, winId: Int = getSelectWinId())

    /**
     * 停止录制
     */
    fun stopRecord(winId: Int = getSelectWinId())

    /**
     * 是否正在录制
     */
    fun isRecording(winId: Int = getSelectWinId()): Boolean

    /**
     * 选中窗口
     */
    fun selectWindowId(winId: Int)

    /**
     * 请求id
     */
    fun setRequestId(winId: Int, requestId: String)

    /**
     * 开启云台
     */
    fun setOpenPTZ(winId: Int, isOpenPTZ: Boolean)

    /**
     * 打开音频
     */
    fun playAudio(winId: Int = getSelectWinId(), isCallback: Boolean = true)

    /**
     * 关闭音频
     */
    fun stopAudio(winId: Int= getSelectWinId(), isCallback: Boolean = true)

    /**
     * EZoom 回收
     */
    fun recoverEZoom(winId: Int = getSelectWinId())

    /**
     * EZoom 回收
     */
    fun recoverEZooms()

    /**
     * 获取 EZoom 缩放值
     */
    fun getEZoomScale(winId: Int): Float

    /**
     * 设置是否开启硬解
     */
    fun setEnableHWDecode(winId: Int=getSelectWinId(), isEnable: Boolean):Boolean

    /**
     * 获取调试信息
     */
    fun getDebugInfo(winId: Int=getSelectWinId()): String

    fun openChildView(winId: Int,container: ViewGroup)

    fun removePlayWindow(winId: Int)

    fun setFreezeMode(isFreezeMode:Boolean)

    /**
     * swapAutoTrack is the only auto-track call here whose winId defaults to the selected window;
     * openAutoTrack and closeAutoTrack need it passed.
     */
    fun swapAutoTrack(winId: Int=getSelectWinId())

    //设置MultTrackEnable 顺序 调用1，2，3即可，可判断状态
    // API
    //1、openAutoTrack设置随动
    //2、closeAutoTrack 关闭所有随动
    //3、setMutiWindowAutoTrackEnable 设置随动中的一路为关闭状态

    fun openAutoTrack(winId: Int)

    fun closeAutoTrack(winId: Int)

    fun setMutiWindowAutoTrackEnable(winId:Int,isEnable:Boolean,trackType:Int,senceType:Int)

    fun isFreezeMode(): Boolean

    /**
     * Takes a whole list plus an index and a maximized flag, unlike addLiveSource, which takes a
     * single source.
     */
    fun addLiveSources(soureList:List<LCLiveSource>,index: Int,isMaximized:Boolean)
}
