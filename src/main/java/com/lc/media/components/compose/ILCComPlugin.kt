/*
 * Declares the contract for one combined player, built on the base play plugin with LCComObserver
 * as its observer type. It adds speed control, stream handle access, and asynchronous pause,
 * resume and seek. Three separate calls start backup, cloud or device record playback, and each
 * takes a nullable source that defaults to null.
 */
package com.lc.media.components.compose

import com.lc.media.components.base.IBasePlayPlugin
import com.lc.media.components.cloud.LCCloudSource
import com.lc.media.components.compose.observer.LCComObserver
import com.lc.media.components.compose.source.LCOpenRecordSource
import com.lc.media.components.dev.source.BaseDevSource

/**
 * 组合复用接口
 */
interface ILCComPlugin : IBasePlayPlugin<LCComObserver> {

    /**
     * 播放速度
     */
    fun setPlaySpeed(speed: Float)

    /**
     * Counterpart of setPlaySpeed; it returns a Float, and this declaration sets no default or
     * allowed range for it.
     */
    fun getPlaySpeed(): Float

    /**
     * 播放器流句柄
     */
    fun getStreamHandle(): LongArray?

    /**
     * 恢复播放，默认开始播放，如果只在当前预览页显示，则停留在当前播放位置，不跳转到缓存数据末尾
     * 如果用于录像回放界面，则是跳转到录像的结尾
     */
    fun continuePlay()

    /**
     * 异步暂停
     */
    fun pauseAsync()

    /**
     * 异步恢复
     */
    fun resumeAsync()

    /**
     * 异步seek
     */
    fun seekAsync(playTime: Long)

    /**
     * 备份录像播放器
     * @param: openRecordSource 为空时，使用上一次有效的realSource
     */
    fun playOpenRecordStream(openRecordSource: LCOpenRecordSource? = null)

    /**
     * 云录像播放器
     * @param: cloudSource 为空时，使用上一次有效的realSource
     */
    fun playCloudRecordStream(cloudSource: LCCloudSource? = null)

    /**
     * 设备录像播放器
     */
    fun playDeviceRecordStream(devSource: BaseDevSource? = null)
}
