package com.lorreno.opensdk.media.realtime.listener

import android.content.Context
import android.view.ViewGroup
import com.lorreno.opensdk.base.LCOpenSDK_TouchListener
import com.lorreno.opensdk.media.LCOpenSDK_ParamReal

/**
 * Live play window: created into a container with initPlayWindow, released with uninitPlayWindow.
 */
interface IPlayRealWindow {
    fun initPlayWindow(context: Context, views: ViewGroup, index: Int, isUseSurfaceView: Boolean)

    val isP2P: Boolean

    val playState: String?

    val deviceId: String?

    val channelId: Int?

    fun setStreamCallback(streamType: Int)

    fun setPlayRealListener(listener: LCOpenSDK_PlayRealListener)

    fun setTouchListener(listener: LCOpenSDK_TouchListener?)

    fun playAudio(): Boolean

    fun stopAudio(): Boolean

    fun stopAudioEx()

    fun snapShot(filePath: String): Boolean

    fun startRecord(filePath: String, recordType: Int, spaceRemain: Long): Boolean

    fun stopRecord(): Boolean

    @Deprecated("此接口不再维护，建议使用传参为LCOpenSDK_ParamReal的接口")
    fun playRtspReal(token: String, deviceID: String, decryptKey: String, channelID: Int, bateMode: Int, isOpt: Boolean)

    fun playRtspReal(paramReal: LCOpenSDK_ParamReal)

    fun stopRtspReal(isKeepLastFrame: Boolean)

    fun uninitPlayWindow()

    fun addToPlayGroup(groupId: Long, isGroupBase: Boolean)

    fun setRenderPrivateData(b: Boolean)

    fun pauseAsync()

    fun resumeAsync()
}
