/*
 * Declares a paged live player that mirrors the multi-window contract but keeps an LCRealSource
 * per window and adds slidePageAnimation for moving between pages. As in the multi-window
 * contract, winId defaults come from getSelectWinId() at call time. The auto-track group differs:
 * openAutoTrack, closeAutoTrack and swapAutoTrack take no window id, while
 * setMutiWindowAutoTrackEnable still names one.
 */
package com.lc.media.components.live

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lc.media.components.live.observer.LCLiveObserver
import com.lc.media.components.live.observer.LCMulPlayWindowObserver
import com.lc.media.components.live.source.LCRealSource
import com.lc.media.components.ui.adapter.LCCoverViewAdapter

interface ILCPageLivePlugin {

    /**
     * Here the optional argument is a winId defaulting to 0 instead of a single-window flag.
     */
    fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup,
        winId: Int = 0
    ): View

    fun addObserver(observer: LCLiveObserver)

    fun addMultiWindowObserver(observer: LCMulPlayWindowObserver)

    fun playStopAll(isKeepLastFrame: Boolean = false)

    /**
     * Only a direction flag is passed; no page index is taken.
     */
    fun slidePageAnimation(isNextPage: Boolean)

    fun <C : LCCoverViewAdapter<out LCCoverViewAdapter.LCCoverHolder>> setAdapter(coverViewAdapter: C)

    fun addLiveSource(realSource: LCRealSource)

    /**
     * Unlike the multi-window version, there is no isMaximized argument, only the list and an
     * index.
     */
    fun addLiveSources(soureList: List<LCRealSource>, index: Int)

    /**
     * getSelectWinId() is evaluated each time the default is needed, and overriding
     * implementations keep this default.
     */
    fun getStreamHandle(winId: Int=getSelectWinId()): LongArray?

    fun getPlaySource(winId: Int=getSelectWinId()): LCRealSource?

    fun getSelectWinId(): Int

    fun getWindowCount(): Int

    fun onDestroy()

    //--------------------   封装单个播放窗口接口   ------------------

    fun getPlayState(winId: Int = getSelectWinId()): String

    fun isMaximized(): Boolean

    fun startPlay(winId: Int)

    fun playStop(winId: Int = getSelectWinId(), isKeepLastFrame: Boolean = false)

    /**
     * prepareLiveSource and continuePlay require an explicit winId, with no selected-window
     * default.
     */
    fun prepareLiveSource(winId: Int, realSource: LCRealSource)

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

    /**
     * Takes only a container, with no winId as in the multi-window contract.
     */
    fun openChildView(container:ViewGroup)

    fun removePlayWindow(winId: Int)

    fun openAutoTrack()

    fun closeAutoTrack()

    fun swapAutoTrack()

    //设置MultTrackEnable 顺序 调用1，2，3即可，可判断状态
    // API
    //1、openAutoTrack 设置随动
    //2、closeAutoTrack 关闭所有随动
    //3、setMutiWindowAutoTrackEnable 设置随动中的一路为关闭状态
    fun setMutiWindowAutoTrackEnable(winId: Int,isEnable:Boolean, trackType:Int, senceType:Int)

}
