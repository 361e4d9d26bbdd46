/*
 * Declares what a multi-window player of recorded remote streams offers its host, with
 * RecordRemoteSource as the unit of media. A caller sets sources, speed, window spacing and cover
 * adapters, builds the view with onCreateView, then drives playback, audio, recording and
 * snapshots. Layout changes flow back through the swap and window-changed lambdas, and through
 * LCPlayWindowObserver and LCComObserver instances registered with the add methods. Default
 * arguments let Kotlin callers omit the quad-change callback, focus colour, callback flags, source
 * and keep-last-frame flag.
 */
package com.lc.media.components.multi_cast

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lc.media.components.compose.observer.LCComObserver
import com.lc.media.components.source.RecordRemoteSource
import com.lc.media.components.ui.adapter.LCCoverViewAdapter
import com.lc.media.components.ui.observer.LCPlayWindowObserver
import java.util.ArrayList

/**
 * 多通道-组合模式
 *
 */
interface ILCMultiCastComposePlugin {
    /**
     * 设置播放源
     */
    fun getPlaySource(): RecordRemoteSource?

    fun setPlaySource(source: RecordRemoteSource?)
    /**
     * Elements are nullable, so each entry needs a null check; getPlaySource gives the single
     * nullable source set through setPlaySource.
     */
    fun getPlaySources(): ArrayList<RecordRemoteSource?>
    /**
     * 设置播放速度
     */
    fun getPlaySpeed(): Float

    /**
     * Counterpart of getPlaySpeed; the Float carries no range in the signature, so any limits are
     * up to the implementation.
     */
    fun setPlaySpeed(speed: Float)
    /**
     * 窗口间隔
     */
    fun setWindowSpace(windowSpace: Int)
    /**
     * 设置焦点样式
     * gradientColor 渐变颜色
     */
    fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup,
        onQuaChanged: (Int) -> Unit = {},
        gradientColor: Int? = null
    ): View

    /**
     * Counterpart of onCreateView; implementations must override it under exactly this spelling.
     */
    fun onDestory()
    /**
     * 设置列表自定义适配器
     */
    fun <C : LCCoverViewAdapter<out LCCoverViewAdapter.LCCoverHolder>> setChildAdapter(coverViewAdapter: C)
    /**
     * Like setChildAdapter, the type parameter C accepts any LCCoverViewAdapter subclass whose
     * holder type is out-projected, so a concrete adapter is passed without a cast.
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
     * 支持指定区域平移-支持电子放大的窗口,且需要开启电子放大
     */
    fun supportTranslate(support: Boolean)
    /**
     * 设置四分屏
     */
    fun setQua(mQua: Int)
    /**
     * 是否画中画模式
     */
    fun setPipMode(isPipMode: Boolean)

    /**
     * Reads the flag written through setPipMode.
     */
    fun isPipMode(): Boolean
    /**
     * 选中的窗口，如果是小窗口表示最后一个大窗口的id
     */
    fun getWinId(): Int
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
     * 获取调试信息
     */
    fun debugInfo(): String
    /**
     * 获取调试信息
     */
    fun getDebugInfo(): String
    /**
     * 设置是否渲染视频
     */
    fun renderVideo(bEnable: Boolean)
    /**
     * 播放音频
     */
    fun playAudio(isCallback:Boolean = true)
    /**
     * 停止播放音频
     */
    fun stopAudio(isCallback:Boolean = true)
    /**
     * 流播放
     */
    fun playRecordStream(source:RecordRemoteSource? = null)
    /**
     * 停止播放
     */
    fun playStop(isKeepLastFrame: Boolean = false)
    /**
     * 暂停播放
     */
    fun pauseAsync()
    /**
     * 继续播放
     */
    fun resumeAsync()
    /**
     * 继续播放
     */
    fun continuePlay()
    /**
     * 停止播放
     */
    fun playStopAsync(isByUser:Boolean)
    /**
     * 添加窗口监听
     */
    fun addWindowObserver(observer: LCPlayWindowObserver)
    /**
     * 添加回放监听
     */
    fun addObserver(observer: LCComObserver)
    /**
     * 截图
     */
    fun snapPic(filePath:String,isCallback:Boolean = true):Boolean
    /**
     * 获取播放状态
     */
    fun getPlayState():String

}
