package com.lc.media.components.dev

import com.lc.media.components.base.IBasePlayPlugin
import com.lc.media.components.dev.observer.LCDevObserver
import com.lc.media.components.dev.source.BaseDevSource

/**
 * Playback control for device recordings, observed through LCDevObserver. playDeviceRecordStream
 * defaults its source to null, so callers may omit it.
 */
interface ILCDevPlugin : IBasePlayPlugin<LCDevObserver> {

    /**
     * 播放设备录像流
     * @param devSource BaseDevSource 云 设备时间 设备文件
     */
    fun playDeviceRecordStream(devSource: BaseDevSource? = null)

    /**
     * 暂停播放流
     */
    fun pauseAsync()

    /**
     * 恢复播放流
     */
    fun resumeAsync()

    /**
     * 继续播放
     */
    fun continuePlay()

    /**
     * 跳转到播放时间
     * @param playTime Long
     */
    fun seekAsync(playTime: Long)

    /**
     * 设置播放倍速
     * @param devSpeed Float 播放倍速
     */
    fun setPlaySpeed(devSpeed: Float)

    /**
     * 获取播放倍速
     */
    fun getPlaySpeed(): Float
}
