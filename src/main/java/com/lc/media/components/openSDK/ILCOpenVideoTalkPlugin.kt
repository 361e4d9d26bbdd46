/*
 * Declares a combined video-talk component for the open SDK that pairs the local camera and audio
 * capture with live RTSP playback and a talk session on LCOpenTalkSource. Camera status text
 * arrives through the cameraCallback lambda, and gesture, live and talk events through the three
 * observer types.
 */
package com.lc.media.components.openSDK

import android.view.LayoutInflater
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import com.lc.media.components.live.source.LCOpenLiveSource
import com.lc.media.components.openSDK.observer.LCOpenGestureObserver
import com.lc.media.components.openSDK.observer.LCOpenLiveObserver
import com.lc.media.components.openSDK.observer.LCOpenTalkObserver
import com.lc.media.components.talk.source.LCOpenTalkSource
import com.lc.media.components.ui.adapter.LCCoverViewAdapter

interface ILCOpenVideoTalkPlugin {
    /**
     * The lambda receives a nullable String, so handlers must accept null.
     */
    fun cameraCallback(cameraCallback:(String?)->Unit)
    fun onCreateView(inflater: LayoutInflater, container: ViewGroup):View
    /**
     * The surface defaults to null, so callers may open the camera without passing one.
     */
    fun openCamera(surface: Surface? = null)
    fun closeCamera()
    fun playAudio():Boolean
    fun stopAudio():Boolean
    fun startAudioCapture()
    fun stopAudioCapture()
    fun startTalk(talkSource: LCOpenTalkSource)
    fun stopTalk()
    /**
     * 添加窗口监听
     */
    fun addWindowObserver(observer: LCOpenGestureObserver)
    /**
     * 操作监听
     */
    fun addLiveObserver(observer:LCOpenLiveObserver)
    fun addTalkObserver(observer:LCOpenTalkObserver)
    fun uninitPlayWindow()
    fun snapShot(isCallback:Boolean = true): Boolean
    fun playRtspReal(openLiveSource: LCOpenLiveSource? = null)
    fun stopRtspReal(isKeepLastFrame:Boolean = false)
    fun startRecord()
    fun stopRecord()
    fun toggleCamera()
    fun recoverEZoom()
    fun renderVideo(bEnable: Boolean)
    /**
     * Unlike the multi-cast plugins, this setAdapter is not generic and takes the out-projected
     * adapter type directly.
     */
    fun setAdapter(coverViewAdapter: LCCoverViewAdapter<out LCCoverViewAdapter.LCCoverHolder>)
    fun getPlayState():String
    fun getTalkState():String
    fun isRecording():Boolean
    fun getEZoomScale():Float
    fun getCurrentStreamMode():String
    fun isOpenCamera():Boolean
}
