/*
 * Declares what a play-window plugin offers its host: building its view, attaching cover adapters
 * and observers, setting gesture and window behaviour, and driving playback, snapshots, recording,
 * audio and auto tracking. The type parameter is declared out yet used as the addObserver
 * parameter, which @UnsafeVariance permits. Default arguments let Kotlin callers omit flags,
 * giving callbacks on and the last frame not kept.
 */
package com.lc.media.components.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.lc.media.components.ui.adapter.CoverViewAdapter
import com.lc.media.components.ui.adapter.LCCoverViewAdapter
import com.lc.media.components.ui.config.LCWindowConfig
import com.lc.media.components.ui.interface_.LCChildWindowListener
import com.lc.media.components.ui.observer.LCPlayWindowObserver

/**
 * 播放控件插件能力基类
 */
interface IBasePlayPlugin<out T> {

    fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, winId: Int = 0): View?

    fun <C : LCCoverViewAdapter<out LCCoverViewAdapter.LCCoverHolder>> setAdapter(coverViewAdapter: C)

    fun clearAdapter()

    fun addObserver(observer: @UnsafeVariance T)

    fun addWindowObserver( observer: LCPlayWindowObserver)

    fun setExIntelConsumed(isExIntelConsumed: Boolean)

    fun openChildView(container: ViewGroup, coverViewAdapter: CoverViewAdapter? = null,childWindowListener: LCChildWindowListener? = null): View?

    fun setWindowConfig(windowConfig: LCWindowConfig)

    fun getWinId() : Int

    fun setFreezeMode(isFreezeMode: Boolean)

    fun isFreezeMode(): Boolean

    fun setSupportSlide(isSupportSlide: Boolean)

    fun supportGestureZoom(support: Boolean)

    fun getEZoomScale(): Float

    fun recoverEZoom()

    fun supportTranslate(support: Boolean)

    fun setSupportLongClick(isSupport: Boolean)

    fun setSupportDoubleClick(isSupport: Boolean)

    fun getPlayState(): String

    fun isRecording(): Boolean

    fun playStop(isKeepLastFrame: Boolean = false,isCallback: Boolean = true)

    fun playStopAsync(isKeepLastFrame: Boolean = false, isCallback: Boolean = true)

    fun snapPic(filePath: String, isCallback: Boolean = true): Boolean

    fun stopRecord()

    fun playAudio(isCallback: Boolean = true): Boolean

    fun stopAudio(isCallback: Boolean = true): Boolean

    fun displayPlayWindow(isShow: Boolean,isAnimator: Boolean = false)

    fun isMainTrackWindow(): Boolean

    /**
     * Takes a cover path besides the recording path and returns no result, unlike the presenter
     * startRecord that reports success as a boolean.
     */
    fun startRecord(coverPath: String,filePath: String)

    fun openAutoTrack()

    fun closeAutoTrack()

    fun swapAutoTrack()

    /**
     * Omits the surface parameter that the presenter method of the same name takes.
     */
    fun setMutiWindowAutoTrackEnable( isEnable: Boolean, trackType: Int, senceType: Int)

    fun addPlayerGroup(groupHandle: Long, isRefrence: Boolean)

    fun delFromPlayGroup()

    fun onDestroy()

    fun onViewSizeChange(width: Int, height: Int)

    fun renderVideo(bEnable: Boolean)

    fun setEnableHWDecode(isEnable: Boolean): Boolean

    fun setPickRegion(centerX: Int, centerY: Int, xSize: Int, ySize: Int)

    fun setRequestId(requestId: String)

    fun setViewProportion(bEnable: Boolean)

}
