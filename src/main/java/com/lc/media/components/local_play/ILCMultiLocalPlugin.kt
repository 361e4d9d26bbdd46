package com.lc.media.components.local_play

import android.view.MotionEvent
import android.view.ViewGroup
import com.lc.media.components.local_play.observer.LCLocalObserver
import com.lc.media.components.ui.adapter.LCCoverViewAdapter
import com.lc.media.components.ui.adapter.LCCoverViewAdapter.LCCoverHolder
import com.lc.media.components.ui.observer.LCPlayWindowObserver

/**
 * Local playback contract that can take a paired source together with the main one. Both are
 * optional in playLocalStream.
 */
interface ILCMultiLocalPlugin {

    /**
     * 播放
     * @param source 本地源信息对象
     * @param pairSource 关联源信息对象
     */
    fun playLocalStream(source : LCLocalSource? = null, pairSource : LCLocalSource? = null)

    /**
     * 播放静默
     * @param isByUser 是否跟随用户操作
     * **/
    fun playStopAsync(isByUser: Boolean)

    /**
     * 播放静默
     * **/
    fun playStop(isKeepLastFrame: Boolean = false)


    /**
     * 暂停
     * @description 异步回调，PauseCallback **/
    fun pause()

    /**
     * 恢复
     * @description 异步回调，ResumeCallback **/
    fun resume()

    /**
     * 播放状态
     * */
    fun getPlayState(): String

    /**
     * 返回播放信息
     * @return
     */
    fun getPlaySource(): LCLocalSource?
    fun getPlaySources(): ArrayList<LCLocalSource>


    /**
     * 带参追加观察者对象
     * **/
    fun addWindowObserver(observer: LCPlayWindowObserver)


    /**
     * 追加观察者对象
     * **/
    fun addObserver(observer: LCLocalObserver)

    /**
     * 创建播放窗口
     */
    fun onCreateView(
        container: ViewGroup,
        gradientColor: Int? = null,
        winId: Int = 0
    )

    /** 销毁 **/
    fun onDestory()


    /**
     * 窗口id
     */
    fun getWinId(): Int

    /**
     * 是否为小窗口
     */
    fun isSmallWinId(winId: Int): Boolean

    /**
     * 设置播放数据源
     * **/
    fun setPlaySource(source : LCLocalSource)


    /** 窗口变化回调 **/
    fun setWindowChangedListener(onWindowChanged: (pairs: List<Int>, details: List<Int>, isSwapRenderer: Boolean) -> Unit)

    /**
     * Unlike the window-changed listener, this callback receives only the pairs and details lists,
     * with no isSwapRenderer flag.
     */
    fun setSwapChangedListener(onSwapChanged: (pairs: List<Int>, details: List<Int>) -> Unit)

    /**
     * 是否支持窗口切换
     */
    fun setSupportWindowSwap(support: Boolean)

    /** 设置图像变换，0，默认四直角图像；1，逆时针用户自定义90度；2,逆时针用户自定义180度；3，逆时针用户自定义270度 **/
    fun setQua(mQua: Int)

    /** 是否渲染视频 **/
    fun renderVideo(bEnable: Boolean)


    /**
     * 翻转象限 当currentwindowId为0时，象限会执行改动，当x 和  y!=0时，象限坐标会动态计算
     * @param toLeft 翻转到左 还是右，当currentwindowId为0可选择，x！=0, y!=0时表达进画面移动方向
     */
    fun reverseQuadrant(toLeft: Boolean, isAnimator: Boolean = true)

    /**
     * 设置大综合区随主屏那角落动,在windowChangedListener执行后
     * @param isPip 是否大综合区随主屏移动
     * @param priorityWinId 随哪个位置移动，大于-1 代表主屏高优先, 为-1 代表原来画面高优先
     */
    fun setPipMode(isPip: Boolean, priorityWinId: Int)

    /**
     * 是否需要回调OnOpenVideoRatio事件
     */
    fun setExIntelConsumed(isExIntelConsumed: Boolean)



    /**
     * Returns the current EZoom scale for the window with this winId.
     */
    fun getEZoomScale(winId: Int): Float

    /**
     * Resets EZoom for the single window with this winId.
     */
    fun recoverEZoom(winId: Int)

    /**
     * Counterpart of recoverEZoom(winId) that takes no winId.
     */
    fun recoverEZooms()

    /**
     * 支持拖动窗口
     * @param support 是否支持
     */
    fun supportTranslate(support: Boolean)

    /**
     * Takes an adapter with any LCCoverHolder subtype, or null.
     */
    fun setChildAdapter(coverViewAdapter: LCCoverViewAdapter<out LCCoverHolder>)

    /**
     * Generic form of setChildAdapter: C keeps the caller's concrete adapter type.
     */
    fun <C : LCCoverViewAdapter<out LCCoverHolder>> setAdapter(coverViewAdapter: C)

    /** 是否被拦截 **/
    fun isIntercepted(event: MotionEvent): Boolean

    /** 大综合区随主屏(上左下右)角落动 **/
    fun isPipMode(): Boolean

    /** 设置请求的requestId**/
    fun setRequestId(requestId: String)

    /** 调试信息 **/
    fun debugInfo(): String

    /**
     * Returns debug text, next to debugInfo().
     */
    fun getDebugInfo(): String

    /**
     * 同时播放视频画面与音频
     *
     * 同时播放视频画面与音频，创建多窗口播放参数中播放窗口数大于1的情况下，仅有一个窗口能播放音频，需要在播放UI界面中通过切换声音按钮进行设置；如果发现在本接口调用之前调用过playAudio()来打开了别的窗口的声音播放，则会先将之前打开的音频播放关闭，并且按钮状态复原
     *
     * **/
    fun playAudio(isCallback: Boolean = true): Boolean

    /**
     * 停止播放音频
     * **/
    fun stopAudio(isCallback: Boolean = true): Boolean

    /**
     * 拍照
     * @param filePath 存储路径 注意后缀名为jpg
     * **/
    fun snapPic(filePath: String, isCallback: Boolean = true): Boolean

    /**
     * 录像
     * @param coverPath 封面图片存储路径
     * @param filePath 录像存储路径
     * */
    fun startRecord(coverPath: String, filePath: String)

    /** 停止录像 **/
    fun stopRecord()

    /** 正在录像 **/
    fun isRecording() : Boolean
}
