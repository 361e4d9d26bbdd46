/*
 * Declares recorded playback for the open SDK on top of IOpenMediaPlugin: a caller builds the
 * view, sets the number of paired windows with createPairWindow (two by default), plays an
 * LCOpenRecordSource and then pauses, resumes, seeks or stops it. Windows are addressed by integer
 * channel id, and LCOpenRecordObserver instances are added and removed to follow events.
 */
package com.lc.media.components.openSDK

import android.view.ViewGroup
import com.lc.media.components.compose.source.LCOpenRecordSource
import com.lc.media.components.openSDK.base.IOpenMediaPlugin
import com.lc.media.components.openSDK.observer.LCOpenRecordObserver

/**
 * Unlike the live variant, screen mode here is a mutable property rather than a getter and setter
 * pair, and playRecordStream requires a non-null source.
 */
interface ILCOpenMediaRecordPlugin: IOpenMediaPlugin {
    /**
     * 获取播放源
     */
    fun getPlaySource(): LCOpenRecordSource?

    /**
     * 基础布局初始化
     */
    fun onCreateView(container: ViewGroup, gradientColor: Int? = null)

    /**
     * 倍速
     */
    fun setPlaySpeed(speed: Float)

    /**
     * Reads the value passed to setPlaySpeed.
     */
    fun getPlaySpeed(): Float
    /**
     * 屏幕显示模式
     */
    var screenMode:Int
    /**
     * 配置窗口数
     */
    fun createPairWindow(pairCount: Int = 2)
    /**
     * 刷新主窗口
     */
    fun refreshWindow()
    /**
     * 设置主窗口
     */
    fun setMainWindow(cid: Int)
    /**
     * 支持电子放大
     */
    fun supportGestureZoom(cid: Int, support: Boolean)
    /**
     * 设置播放轨迹
     * isAnimator 是否开启动画，默认开启
     */
    fun reverseQuadrant(toLeft: Boolean,isAnimator:Boolean = true)
    /**
     * 支持平移
     */
    fun supportTranslate(support: Boolean)
    /**
     * 设置切换窗口时回调
     */
    fun setSwapChangedListener(onSwapChanged: (List<Int>, List<Int>) -> Unit)
    /**
     * 录像回放
     */
    fun playRecordStream(source: LCOpenRecordSource)
    /**
     * 停止播放
     */
    fun stopRecordStream(isKeepLastFrame:Boolean = false)
    /**
     * 添加操作监听
     */
    fun addRecordObserver(observer:LCOpenRecordObserver)
    /**
     * 移除操作监听
     */
    fun removeRecordObserver(observer:LCOpenRecordObserver)
    /**
     * 暂停播放
     */
    fun pauseAsync()
    /**
     * 继续播放
     */
    fun resumeAsync()
    /**
     * 显示或隐藏小窗口
     */
    fun showLittleScreen(isShow:Boolean,isAnimator:Boolean = false)
    /**
     * 展开窗口，其他窗口隐藏
     */
    fun expandWindow(cid: Int, isExpand: Boolean)
    /**
     * seek播放
     */
    fun seek(playTime:Int)
}
