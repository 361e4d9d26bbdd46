/*
 * Declares live playback for the open SDK on top of IOpenMediaPlugin, addressing windows by
 * integer channel id cid: a caller builds the view with onCreateView, plays an LCOpenLiveSource
 * with playRtspReal and stops it with stopRtspReal, while LCOpenLiveObserver instances are added
 * and removed to follow events.
 */
package com.lc.media.components.openSDK

import android.view.ViewGroup
import com.lc.media.components.live.source.LCOpenLiveSource
import com.lc.media.components.openSDK.base.IOpenMediaPlugin
import com.lc.media.components.openSDK.observer.LCOpenLiveObserver

/**
 * playRtspReal may be called without a source, since its parameter defaults to null.
 */
interface ILCOpenMediaLivePlugin : IOpenMediaPlugin {
    /**
     * 设置主窗口
     */
    fun setMainWindow(cid: Int)
    /**
     * 支持电子放大
     */
    fun supportGestureZoom(cid: Int, support: Boolean)
    /**
     * 播放实况
     */
    fun playRtspReal(openLiveSource: LCOpenLiveSource? = null)
    /**
     * 停止播放
     */
    fun stopRtspReal(isKeepLastFrame:Boolean = false)
    /**
     * 添加操作监听
     */
    fun addLiveObserver(observer:LCOpenLiveObserver)
    /**
     * 删除操作监听
     */
    fun removeLiveObserver(observer:LCOpenLiveObserver)
    /**
     * 获取播放源
     */
    fun getPlaySource():LCOpenLiveSource?
    /**
     * 显示或隐藏小窗口
     */
    fun showLittleScreen(isShow:Boolean,isAnimator:Boolean = false)
    /**
     * 创建标签对应生命周期UI
     */
    fun onCreateView(container: ViewGroup, gradientColor: Int? = null)
    /**
     * 刷新窗口
     */
    fun refreshWindow()
    /**
     * 监测点数据
     */
    fun getPointChanged(): ((Int, Float, Float) -> Unit)?

    fun setPointChanged(value: ((Int, Float, Float) -> Unit)?)
    /**
     * 设置是否显示监测点
     */
    fun setWatchPoint(isOpen:Boolean)
    /**
     * 设置屏幕显示模式
     */
    fun getScreenMode(): Int

    /**
     * Counterpart of getScreenMode; the Int is not bounded by this signature.
     */
    fun setScreenMode(value: Int)
    /**
     * 展开窗口，其他窗口隐藏
     */
    fun expandWindow(cid: Int, isExpand: Boolean)
}
