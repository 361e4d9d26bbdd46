/*
 * Defines the contract for a host of several play windows, each addressed by an integer winId,
 * with onCreateView building them inside a given ViewGroup (winId defaults to 0). Sources can be
 * read for one window or as a list of nullable entries. Cover adapters, observers and layout
 * callbacks plug into it; the window-change callback reports window ids, tokens and a full-screen
 * flag. Windows can be shown, hidden, expanded, paired, swapped, zoomed and put into
 * picture-in-picture. Playback, audio, recording and snapshots are controlled through the same
 * object.
 */
package com.lc.media.components.compose

import android.view.MotionEvent
import android.view.ViewGroup
import com.lc.media.components.compose.observer.LCComObserver
import com.lc.media.components.source.RecordRemoteSource
import com.lc.media.components.ui.adapter.LCCoverViewAdapter
import com.lc.media.components.ui.observer.LCPlayWindowObserver

/**
 * 多窗口组合复用接口
 *
 */
interface ILCMultiComPlugin {

    /**
     * 获取调试修改后的 json
     */
    fun getDebugInfo(): String

    /**
     * Returns a window id as an Int, the same type that every winId parameter in this interface
     * takes.
     */
    fun getWinId(): Int

    /**
     * Returns a single window id as an Int; isSmallWinId further down tests an arbitrary id
     * instead.
     */
    fun getSmallWinId(): Int

    /**
     * 播放源
     */
    fun getPlaySource(): RecordRemoteSource?

    fun setPlaySource(source: RecordRemoteSource?)

    /**
     * 多窗口播放源
     */
    fun getPlaySources(): ArrayList<RecordRemoteSource?>

    /**
     * 播放速度
     */
    fun setPlaySpeed(speed: Float)

    /**
     * Reads the speed back as a Float; the declaration places no bound on the value.
     */
    fun getPlaySpeed(): Float

    /**
     *  0 -> 全屏，1 -> 半屏，2 -> 图文（报警）
     */
    var screenMode: Int

    /**
     * 播放器状态
     */
    fun getPlayState(): String

    /**
     * 播放器流句柄
     */

    fun getStreamHandle(): LongArray?

    /**
     *  创建窗口
     */
    fun onCreateView(container: ViewGroup, gradientColor: Int? = null, winId: Int = 0)

    /**
     * 获取播放源
     */
    fun getPlaySource(winId: Int): RecordRemoteSource?

    /**
     * 播放
     */
    fun playRecordStream(source: RecordRemoteSource)

    /**
     * 恢复播放，默认开始播放，如果只在当前预览页显示，则停留在当前播放位置，不跳转到缓存数据末尾
     * 如果用于录像回放界面，则是跳转到录像的结尾
     */
    fun continuePlay()

    /**
     * 播放音频
     */
    fun playAudio(isCallback: Boolean = true): Boolean

    /**
     * 停止播放
     */
    fun playStop(isKeepLastFrame: Boolean = false)

    /**
     * 异步暂停
     */
    fun pauseAsync()

    /**
     * 异步恢复
     */
    fun resumeAsync()

    /**
     * 异步停止
     */
    fun playStopAsync(isByUser: Boolean)

    /**
     * 停止音频
     */
    fun stopAudio(isCallback: Boolean = true): Boolean

    /**
     * 开始录像
     */
    fun startRecord(coverPath: String, filePath: String)

    /**
     * 结束录像
     */
    fun stopRecord()

    /**
     * 是否正在录像
     */
    fun isRecording(): Boolean

    /**
     * 抓拍
     */
    fun snapPic(filePath: String, isCallback: Boolean = true): Boolean

    /**
     * 添加窗口显示监听
     */
    fun addWindowObserver(observer: LCPlayWindowObserver)

    /**
     * 添加页面监听
     */
    fun addObserver(observer: LCComObserver)

    /**
     * 设置背景色
     */
    fun setFillViewColor(color: Int)

    /**
     * 窗口变形监听
     */
    fun setWindowChangedListener(onWindowChanged: (winIds: List<Int>, token: List<Int>, isFullScreen: Boolean) -> Unit)

    /**
     * Callback receives two lists of window ids, the source ids and the destination ids of a swap.
     */
    fun setSwapChangedListener(onSwapChanged: (srcIds: List<Int>, dstIds: List<Int>) -> Unit)

    /**
     * 设置适配器和集成复用控件
     */
    fun <C : LCCoverViewAdapter<out LCCoverViewAdapter.LCCoverHolder>> setAdapter(coverViewAdapter: C)

    /**
     * Unlike setAdapter, takes the adapter directly as a wildcard-typed LCCoverViewAdapter rather
     * than through a type parameter, so the caller's concrete adapter type is not carried into the
     * call.
     */
    fun setChildAdapter(coverViewAdapter: LCCoverViewAdapter<out LCCoverViewAdapter.LCCoverHolder>)

    /**
     * Lifecycle teardown call; the member name is spelled onDestory, so implementers must override
     * exactly that name.
     */
    fun onDestory()

    /**
     * 设置播放控件的布局参数
     */
    fun setPlayLayoutParams(params: ViewGroup.LayoutParams)

    /**
     * 设置播放控件的负边距
     */
    fun setMargin(marginLeft: Int = -1, marginTop: Int = -1, marginRight: Int = -1, marginBottom: Int = -1)

    /**
     * 设置消费
     */
    fun setExIntelConsumed(isExIntelConsumed: Boolean)

    /**
     * Returns whether the given touch event counts as intercepted.
     */
    fun isIntercepted(event: MotionEvent): Boolean

    /**
     * 支持窗口交换
     */
    fun setSupportWindowSwap(support: Boolean)

    /**
     * 窗口个数
     */
    fun setQua(mQua: Int)

    /**
     * 展开半屏
     */
    fun expandWindow(winId: Int, isExpand: Boolean)

    /**
     * 显示/隐藏播放窗口
     */
    fun displayPlayWindow(winId: Int, isShow: Boolean, isAnimator: Boolean = false)

    /**
     * 互换左右两侧
     */
    fun reverseQuadrant(toLeft: Boolean, isAnimator: Boolean = true)

    /**
     * 窗口配对
     */
    fun createPairWindow(pairCount: Int = 2)

    /**
     * 刷新窗口
     */
    fun refreshWindow()

    /**
     * 开启/关闭 数字电子放大
     */
    fun supportGestureZoom(winId: Int, support: Boolean)

    /**
     * 关闭或启动图像拖动功能
     */
    fun supportTranslate(support: Boolean)

    /**
     * Resets electronic zoom for the one window given by winId.
     */
    fun recoverEZoom(winId: Int)

    /**
     * Takes no window id, unlike recoverEZoom, so it names no single window to reset.
     */
    fun recoverEZooms()

    /**
     * 获取电子放大倍数
     */
    fun getEZoomScale(winId: Int): Float

    /**
     * A second string-returning debug accessor next to getDebugInfo; an implementation must
     * provide both members.
     */
    fun debugInfo(): String

    /**
     * Switches picture-in-picture mode on or off without naming a window.
     */
    fun setPipMode(isPip: Boolean)

    /**
     * Overload that also passes priorityWinId, a window id supplied along with the mode change.
     */
    fun setPipMode(isPip: Boolean, priorityWinId: Int)

    /**
     * Reports whether picture-in-picture mode is on.
     */
    fun isPipMode(): Boolean

    /**
     * Turns video rendering on or off with a single Boolean.
     */
    fun renderVideo(bEnable: Boolean)

    /**
     * Tests one window id and returns a Boolean; compare getSmallWinId, which returns a single id.
     */
    fun isSmallWinId(winId: Int): Boolean

    /**
     * Passes a request identifier string to the implementation.
     */
    fun setRequestId(requestId: String)
}
