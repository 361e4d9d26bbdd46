package com.lorreno.opensdk.media.playback.listener

import android.content.Context
import android.view.ViewGroup
import com.lorreno.opensdk.base.LCOpenSDK_TouchListener
import com.lorreno.opensdk.media.LCOpenSDK_ParamRecord
import com.lorreno.opensdk.media.cloud.listener.LCOpenSDK_PlayBackListener

/**
 * Record playback window (device or cloud records): created into a container with
 * initPlayWindow, released with uninitPlayWindow.
 */
interface IPlayBackWindow {
    fun initPlayWindow(context: Context, views: ViewGroup, index: Int, isUseSurfaceView: Boolean)

    fun isP2P(): Boolean

    fun getPlayState(): String

    val deviceId: String?

    val channelId: Int?

    fun setStreamCallback(streamType: Int)

    fun setPlayBackListener(listener: LCOpenSDK_PlayBackListener)

    fun setTouchListener(listener: LCOpenSDK_TouchListener)

    fun playRecordStream(paramRecord: LCOpenSDK_ParamRecord)

    fun stopRecordStream(isKeepLastFrame: Boolean)

    fun setPlaySpeed(playSpeed: Float)

    fun pauseAsync()

    fun resumeAsync()

    fun seek(seekSeconds: Long)

    fun playAudio(): Boolean

    fun stopAudio(): Boolean

    fun stopAudioEx()

    fun snapShot(filePath: String): Boolean

    fun startRecord(filePath: String, recordType: Int, spaceRemain: Long): Boolean

    fun stopRecord(): Boolean

    fun uninitPlayWindow()

    fun addToPlayGroup(groupId: Long, isGroupBase: Boolean)

    fun setRenderPrivateData(b: Boolean)
}
