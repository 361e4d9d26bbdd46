/*
 * Declares a single-window live player on IBasePlayPlugin with LCLiveObserver callbacks: callers
 * hand it an LCRealSource, set PTZ, start the real-time stream, then may resume playback or read
 * stream handles.
 */
package com.lc.media.components.live

import com.lc.media.components.base.IBasePlayPlugin
import com.lc.media.components.live.observer.LCLiveObserver
import com.lc.media.components.live.source.LCRealSource

interface ILCLivePlugin : IBasePlayPlugin<LCLiveObserver> {

    fun prepareLiveSource(realSource: LCRealSource)

    fun setOpenPTZ(isOpenPTZ: Boolean)

    fun playDeviceRTStream(realSource: LCRealSource? = null)

    fun setRenderPrivateData(bEnable:Boolean)

    fun continuePlay()

    fun getStreamHandle(): LongArray?

    /**
     * 访问接口顺序
     * 1.prepareLiveSource
     * 2.setOpenPTZ
     * 3.playDeviceRTStream
     *
     * **/
}
