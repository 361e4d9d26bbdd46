package com.lc.media.components.cloud

import com.lc.media.components.base.IBasePlayPlugin
import com.lc.media.components.cloud.observer.LCCloudObserver

/**
 * 播放云录像
 */
interface ILCCloudPlugin : IBasePlayPlugin<LCCloudObserver> {


    /**
     * 获取播放的轨道Handle
     */
    fun getStreamHandle(): LongArray?


    /**
     * 播放云录像
     * cloudSource  null时使用本身的云录像
     */
    fun playCloudRecordStream(cloudSource: LCCloudSource? = null)


    /**
     * 跳转播放【部分设备没有实现】
     * playTime 时间戳 从哪时开始播
     */
    fun seekAsync(playTime: Long)


    /**
     * 云录像 暂停
     * 【部分设备没有实现】
     */
    fun pauseAsync()


    /**
     * 云录像 恢复
     * 【部分设备没有实现】
     */
    fun resumeAsync()


    /**
     * 获取播放速度【可能部分设备没有实现】
     */
    fun getPlaySpeed(): Float

    /**
     * 设置播放速度【可能部分设备没有实现】
     */
    fun setPlaySpeed(cloudSpeed: Float)


}
