package com.lorreno.opensdk.media.local.listener

import android.content.Context
import android.view.ViewGroup
import com.lorreno.opensdk.base.LCOpenSDK_TouchListener

/**
 * Local file play window: created into a container with initPlayWindow, released with
 * uninitPlayWindow.
 */
interface IPlayLocalWindow {
    fun initPlayWindow(context: Context, views: ViewGroup, index: Int, isUseSurfaceView: Boolean)

    val playState: String

    fun setStreamCallback(streamType: Int)

    fun setPlayLocalListener(listener: LCOpenSDK_PlayLocalListener)

    fun playFile(filePath: String)

    fun stopFilePlay(isKeepLastFrame: Boolean)

    fun setTouchListener(listener: LCOpenSDK_TouchListener?)

    fun addToPlayGroup(groupId: Long, isGroupBase: Boolean)

    fun setRenderPrivateData(b: Boolean)

    fun playAudio(): Boolean

    fun stopAudio(): Boolean

    fun stopAudioEx()

    fun pauseAsync()

    fun resumeAsync()

    fun seek(seekSeconds: Long)

    fun snapShot(filePath: String): Boolean

    fun startRecord(filePath: String, recordType: Int, spaceRemain: Long): Boolean

    fun stopRecord(): Boolean

    fun uninitPlayWindow()
}
