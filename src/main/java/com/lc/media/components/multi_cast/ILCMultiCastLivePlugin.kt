/*
 * Declares the live counterpart of the multi-window player, built around LCLiveSource: sources
 * arrive in pairs through addLiveSources, startPlay and playStop drive playback, and
 * setPriorityWinId chooses which channel takes the large window. Beyond the recorded-stream
 * contract it adds a hardware or software decode switch, touch interception for the list view,
 * per-window snapshots and a hook for the system picture-in-picture event. Window and live events
 * reach callers through LCPlayWindowObserver and LCLiveObserver instances registered with the add
 * methods.
 */
package com.lc.media.components.multi_cast

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.lc.media.components.live.observer.LCLiveObserver
import com.lc.media.components.live.source.LCLiveSource
import com.lc.media.components.ui.adapter.LCCoverViewAdapter
import com.lc.media.components.ui.observer.LCPlayWindowObserver
import java.util.ArrayList

/**
 * 多通道-直播模式
 *
 */
interface ILCMultiCastLivePlugin {
    /**
     * 获取主播放源
     */
    fun getPlaySource(): LCLiveSource?
    /**
     * 获取所有播放源
     */
    fun getPlaySources(): ArrayList<LCLiveSource?>
    /**
     * 窗口间隔
     */
    fun setWindowSpace(windowSpace: Int)

    /**
     * 设置焦点样式
     * gradientColor 渐变颜色
     */
    fun onCreateView(inflater: LayoutInflater, container: ViewGroup, onQuaChanged: (Int) -> Unit = {}, gradientColor: Int? = null): View

    /**
     * Counterpart of onCreateView; implementations must override it under exactly this spelling.
     */
    fun onDestory()
    /**
     * 设置列表自定义适配器
     */
    fun <C : LCCoverViewAdapter<out LCCoverViewAdapter.LCCoverHolder>> setChildAdapter(coverViewAdapter: C)
    /**
     * Shares the generic bound of setChildAdapter, so any LCCoverViewAdapter subclass with an
     * out-projected holder is accepted without a cast.
     */
    fun <C: LCCoverViewAdapter<out LCCoverViewAdapter.LCCoverHolder>> setAdapter(coverViewAdapter: C)
    /**
     * 轨迹翻转
     */
    fun reverseQuadrant(toLeft: Boolean)
    /**
     * 设置支持交换
     */
    fun setSupportWindowSwap(support: Boolean)
    /**
     * 设置播放窗口交换时的回调
     */
    fun setSwapChangedListener(onSwapChanged: (List<Int>, List<Int>) -> Unit)
    /**
     * 设置播放窗口变化时的回调
     */
    fun setWindowChangedListener(onWindowChanged: (List<Int>, List<Int>, Boolean) -> Unit)
    /**
     * 设置四分屏
     */
    fun setQua(mQua: Int)

    /**
     * 是否画中画模式
     */
    fun setPipMode(isPip: Boolean)

    /**
     * Reads the flag written through setPipMode; setPipMode and onPictureInPictureModeChanged each
     * take their own Boolean, so the two states are passed in separately.
     */
    fun isPipMode(): Boolean
    /**
     * 选中的窗口，如果是小窗口表示最后一个大窗口的id
     */
    fun getSelectWinId(): Int
    /**
     * 小窗口对应的id
     */
    fun getSmallWinId():Int
    /**
     * 开始录像
     */
    fun startRecord(coverPath: String, filePath: String)
    /**
     * 停止录像
     */
    fun stopRecord()
    /**
     * 是否正在录像
     */
    fun isRecording():Boolean
    /**
     * 恢复电子放大，只有在waitForPaused和paused下才支持操作
     */
    fun recoverEZoom(winId: Int)
    /**
     * 设置优先窗口大窗
     */
    fun setPriorityWinId(cid: Int)
    /**
     * 获取调试信息
     */
    fun getDebugInfo():String
    /**
     * 设置是否渲染视频
     */
    fun renderVideo(bEnable: Boolean)
    /**
     * 播放实况
     */
    fun startPlay()
    /**
     * 停止播放
     */
    fun playStop(isKeepLastFrame:Boolean = false)
    /**
     * 播放音频
     */
    fun playAudio(isCallback:Boolean = true)
    /**
     * 停止播放音频
     */
    fun stopAudio(isCallback:Boolean = true)
    /**
     * 设置硬解或软解，true硬解，false软解
     */
    fun setEnableHWDecode(isEnable: Boolean):Boolean
    /**
     * 添加窗口监听
     */
    fun addWindowObserver(observer: LCPlayWindowObserver)
    /**
     * 添加直播监听
     */
    fun addObserver(observer: LCLiveObserver)
    /**
     * 是否允许拦截点击事件，让RV自己处理
     */
    fun isIntercepted(event: MotionEvent):Boolean
    /**
     * 截图
     */
    fun snapPic(filePath:String,isCallback:Boolean = true):Boolean
    /**
     * 获取播放状态
     */
    fun getPlayState():String
    /**
     * 添加直播源
     */
    fun addLiveSources(realSource:LCLiveSource, pairSource:LCLiveSource)
    /**
     * 截图指定窗口
     */
    fun snapPic(winId:Int, filePath:String,isCallback:Boolean = true):Boolean
    /**
     * 画中画事件
     */
    fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean)
}
