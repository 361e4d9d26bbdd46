/*
 * Declares the contract of a media playing window. It covers camera quadrant and fisheye gesture
 * handling, cover-view adapters, margins and fill colour, gesture observers, rendering and
 * decoding, electronic zoom recovery, and snapshot, audio, recording and play state. Several
 * members take default arguments, so callers can leave those out.
 */
package com.lc.media.components.openSDK.base

import android.view.MotionEvent

import com.lc.media.components.openSDK.observer.LCOpenGestureObserver
import com.lc.media.components.ui.adapter.LCCoverViewAdapter

/**
 * Overrides inherit the default arguments of setMargin, snapShot, playAudio and stopAudio, and
 * Kotlin forbids restating them in an override. Callers of any implementation therefore get the
 * same defaults: -1 margins, which are ignored, and true for the callback flags.
 */
interface IOpenMediaPlugin {

    /**
     * 相机参数
     * mQua(0=第一象限 1=第二象限 2=第三象限 3=第四象限 4=普通相机
     */
    fun setQuadrant(mQua: Int)

    /**
     *  带交互的鱼眼，外部消费上下滑动事件
     *  @param isExIntelConsumed true(外部已消费，内部需要处理),flase(外部未消费，内部不需要处理)
     */
    fun setExIntelConsumed(isExIntelConsumed: Boolean)

    /**
     * 镜像或窗口大小发生变化监听
     */
    fun setWindowChangedListener(onWindowChanged: (List<Int>, List<Int>, Boolean) -> Unit)

    /**
     * 将四象限(0,1,2,3)合并返回,eg:0111、0100、0000
     */
    fun onQuaChanged(onQuaChanged: (Int) -> Unit)

    /**
     * 是否支持相机视图切换
     */
    fun setSupportWindowSwap(support: Boolean)

    /**子父类切换容器适配器*/
    fun <C : LCCoverViewAdapter<out LCCoverViewAdapter.LCCoverHolder>> setAdapter(coverViewAdapter: C)

    /**适用于父类-子类之间的适配器切换，涉及swap*/
    fun setChildAdapter(coverViewAdapter: LCCoverViewAdapter<out LCCoverViewAdapter.LCCoverHolder>)

    /**填充色，不同的分辨率下*/
    fun setFillViewColor(color: Int)

    /**动态为现有视图添加边距,<0,忽略处理*/
    fun setMargin(marginLeft: Int = -1, marginTop: Int = -1, marginRight: Int = -1, marginBottom: Int = -1)

    /**主要用于镜像后的鼠标处理*/
    fun isIntercepted(event: MotionEvent): Boolean

    /**设置手势监听*/
    fun addWindowObserver(observer: LCOpenGestureObserver)

    /**
     * Counterpart of addWindowObserver; it detaches an observer that was added before.
     */
    fun removeWindowObserver(observer: LCOpenGestureObserver)

    /**更新渲染方式 true：实时 false：停止*/
    fun renderVideo(bEnable: Boolean)

    /**暂停状态，继续播放*/
    fun continuePlay()

    /**释放窗口*/
    fun uninitPlayWindow()

    /**设置硬解*/
    fun setEnableHWDecode(isEnable: Boolean): Boolean

    /**递归恢复电子放大(针对子母窗口及多窗口的情况)*/
    fun recoverEZooms()

    /**
     * Restores electronic zoom for the single window cid, while recoverEZooms handles every
     * window.
     */
    fun recoverEZoom(cid: Int)

    /**
     * Returns the current electronic zoom scale of window cid.
     */
    fun getEZoomScale(cid: Int): Float
    /**
     * 当前播放的码流模式
     * @return  "MAIN":主码流，"AUX:辅码流"、"ERROR:错误码流"
     */

    fun getCurrentStreamMode(): String

    /***
     * 快照
     * 参数说明： isCallback:true时，会回调onSnapPicSuccess(int,String)，禁止回调false
     */
    fun snapShot(isCallback: Boolean = true): Boolean

    /**
     * 播放音频
     * 参数说明： isCallback:true时，会回调onSoundChanged
     */
    fun playAudio(isCallback: Boolean = true): Boolean

    /**停止音频*/
    fun stopAudio(isCallback: Boolean = true): Boolean

    /**开始录像*/
    fun startRecord()

    /**结束录像*/
    fun stopRecord()

    /**
     * 是否正在录像
     * @return
     */
    fun isRecording(): Boolean

    /**
     * 获取播放状态
     * @return  "START"：尚未播放,   "PLAYING"：播放中，"STOP"停止播放
     */
    fun getPlayState(): String
}
