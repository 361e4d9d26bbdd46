package com.lc.media.components.live

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.lc.media.components.live.observer.LCLiveObserver
import com.lc.media.components.live.observer.LCMulPlayWindowObserver
import com.lc.media.components.live.source.LCRealSource

/**
 * Multi-window live playback; most per-window operations are addressed by an Int window id.
 */
interface ILCPageLivePluginEx {

    fun setMargin(marginLeft: Int, marginTop: Int, marginRight: Int, marginBottom: Int)

    /**
     * Mutable property, so the handler taking an Int and two Floats can be swapped at runtime
     * rather than only set once.
     */
    var pointChanged: ((Int, Float, Float) -> Unit)?

    fun setFillViewColor(color: Int)
    fun setSupportWindowSwap(support: Boolean)

    val windowCount: Int

    /**
     * 添加播放源
     */
    fun addLiveSource(realSource: LCRealSource)

    /**
     * 批量添加播放源
     */
    fun addLiveSources(soureList: List<LCRealSource>, index: Int)

    /**
     * Read-only List type; callers add sources through addLiveSource or addLiveSources, not
     * through this property.
     */
    fun getPlaySources(): MutableList<LCRealSource?>

    /**
     * 添加播放状态观察者
     *
     * @param observer 播放状态观察者
     */
    fun addObserver(observer: LCLiveObserver)

    /**
     *  添加多窗口播放观察者
     */
    fun addMultiWindowObserver(observer: LCMulPlayWindowObserver)

    /**
     * 创建播放视图容纳器
     *
     * @param container 播放视图容纳器
     * @return 播放视图
     */
    fun onCastCreateView(container: ViewGroup, gradientColor: Int? = null, winId: Int = 0): View

    /**
     * 视频是否满屏放大
     */
    fun isMaximized(): Boolean

    fun isMainTrackWindow(): Boolean

    /**
     * 创建播放实例
     *
     * @param winId 窗口标识
     * @param realSource 播放信息
     */
    fun prepareLiveSource(winId: Int, realSource: LCRealSource)

    /**
     * 播放视频
     *在调用该接口前 需要添加播放源 addLiveSource
     */
    fun startPlayCurPage()

    /**
     * 播放视频
     *
     * @param winId 窗口标识
     */
    fun startPlay(winId: Int)

    /**
     * 播放视频
     *
     * @param winId 窗口标识
     */
    fun continuePlay(winId: Int)


    /**
     * 停止播放操作
     *
     * @param winId 窗口标识
     * @param isKeepLastFrame 是否保持最后一帧画面
     */
    fun playStop(winId: Int = selectWinId, isKeepLastFrame: Boolean = false)

    /**
     * 停止播放所有，默认不保留最后帧的影像
     */
    fun playStopAll(isKeepLastFrame: Boolean = false)

    /**
     * 开始录像
     *
     * @param coverPath 封面路径
     * @param filePath 文件路径
     */
    fun startRecord(coverPath: String, filePath: String, winId: Int = selectWinId)

    /**
     * Default window for every method below that declares winId = selectWinId. Kotlin evaluates
     * the default on each call, so an omitted winId means whichever window is selected at that
     * moment, not when the call was written.
     */
    val selectWinId: Int

    fun getSmallWinId(): Int


    /**
     * 停止录像
     *
     * @param winId 指定窗口标识
     */
    fun stopRecord(winId: Int = selectWinId)

    var screenMode: Int

    /**
     * 是否正在录像
     */
    fun isRecording(winId: Int = selectWinId): Boolean

    /**
     * 开启音频监听
     *
     * @param winId 窗口标识
     */
    fun playAudio(winId: Int = selectWinId, isCallback: Boolean = true)

    /**
     * 关闭音频监听
     * @param winId 窗口标识
     */
    fun stopAudio(winId: Int = selectWinId, isCallback: Boolean = true)

    fun setExIntelConsumed(isExIntelConsumed: Boolean)

    fun isIntercepted(event: MotionEvent): Boolean


    /**
     * winId has a default but comes before isEnable, which has none. A caller that wants the
     * default window must pass isEnable by name, as in setEnableHWDecode(isEnable = true).
     */
    fun setEnableHWDecode(winId: Int = selectWinId, isEnable: Boolean): Boolean

    /**
     * 抓拍图片
     *
     * @param filePath 文件路径
     * @param cid 通道标识
     */
    fun snapPic(filePath: String, cid: Int, isCallback: Boolean = true): Boolean

    /**
     * 录制到截图，如果不是播放状态抓不到
     * @param filePath 文件路径
     * @return 是否成功
     */
    fun snapPic(filePath: String, isCallback: Boolean = true): Boolean

    fun setRenderPrivateData(bEnable: Boolean)

    fun renderVideo(bEnable: Boolean)

    fun expandWindow(winId: Int, isExpand: Boolean)

    fun setP2PSwitch(isOpen: Boolean)

    /**
     * 进行播放窗口展示/隐藏控制
     * @param winId 窗口标识
     * @param isShow true展示 false隐藏
     * @param isAnimator 是否动画过渡 默认不需要
     */
    fun displayPlayWindow(winId: Int, isShow: Boolean, isAnimator: Boolean = false)

    /**
     * 删除播放窗口
     */
    fun removePlayWindow(winId: Int)

    /**
     * 刷新布局
     */
    fun refreshWindow()

    fun getEZoomScale(winId: Int): Float
    fun recoverEZoom(winId: Int)
    fun recoverEZooms()

    /**
     * 播放页切换动画
     */
    fun slidePageAnimation(isNextPage: Boolean)

    /**
     * 是否为小窗口
     *
     * @param winId 窗口标识
     * @return 是否为小窗口
     */
    fun isSmallWinId(winId: Int): Boolean

    /**
     * 获取播放源
     * @param winId 窗口标识
     * @return 播放源
     */
    fun getPlaySource(winId: Int = selectWinId): LCRealSource?

    fun getDebugInfo(winId: Int = selectWinId): String

    /**
     * Binds a request id to one window, unlike the talk plugin's variant, which takes no window.
     */
    fun setRequestId(winId: Int, requestId: String)

    fun onDestroy()

    fun supportGestureZoom(winId: Int, support: Boolean)


    fun getPlayState(winId: Int = selectWinId): String

    fun getStreamHandle(winId: Int = selectWinId): LongArray

}
