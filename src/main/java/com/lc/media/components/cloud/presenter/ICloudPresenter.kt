/*
 * Declares the playback controls for recorded streams, on top of the base presenter contract.
 * Callers start playback in one of four ways: by record parameters, by record parameters plus
 * temporary access values, from cloud-disk storage through a bound device, or from an existing
 * handle and port. Once a stream has started, the same presenter controls pause, resume, speed and
 * seek, and reports the link type, stream mode and stream handle.
 */
package com.lc.media.components.cloud.presenter

import com.lc.media.components.base.IBasePresenter

/**
 * The two playCloudRecordStream overloads share their first thirteen parameters, so a call that
 * passes only those resolves to the first overload, not the one with null defaults. A setPlaySpeed
 * call without the flag passes false.
 */
interface ICloudPresenter : IBasePresenter {
    /**
     * 播放云录像
     */
    fun playCloudRecordStream(
        pid: String,
        did: String,
        cid: Int,
        recordId: Long,
        recordType: String,
        region: String,
        recordPath: String,
        hlsType: Int,
        offsetTime: Int,
        encryptMode: Int,
        timeout: Int,
        speed: Float,
        passWord: String
    )

    /**
     * 播放云录像
     */
     fun playCloudRecordStream(
        pid: String,
        did: String,
        cid: Int,
        recordId: Long,
        recordType: String,
        region: String,
        recordPath: String,
        hlsType: Int,
        offsetTime: Int,
        encryptMode: Int,
        timeout: Int,
        speed: Float,
        passWord: String,
        m3uPath:String? = null,
        uid: String? = null,
        ak: String? = null,
        fileToken: String? = null,
        expireTime: String? = null,
        streamAddr:String? = null
    );



    /**
     * 播放云盘录像
     */
     fun playCloudDiskRecordStream(
        pid: String,
        did: String,
        bindDid: String,
        cid: Int,
        recordId: Long,
        recordType: String,
        region: String,
        recordPath: String,
        hlsType: Int,
        offsetTime: Int,
        encryptMode: Int,
        timeout: Int,
        speed: Float,
        passWord: String

    )


    /**
     * Starts playback from a stream handle and port that already exist, and identifies the device
     * by did, cid and pid instead of record parameters.
     */
    fun playStreamByHandle(handle: Long, port: Long, did: String, cid: Int, pid: String)

    /**
     * 暂停
     */
     fun pauseAsync()

    /**
     * 恢复播放
     */
     fun resumeAsync()

    /**
     * 设置播放速度
     */
    fun setPlaySpeed(speed: Float, isRestartSpeed: Boolean = false)

    /**
     * 获取播放速度
     */
    fun getPlaySpeed(): Float

    /**
     * 请求进度条跳转
     */
     fun seekAsync(playTime: Long)

    /**
     * 获取链路类型
     */
    fun getPlayLinkType(did: String, pid: String): String?

    fun getCurStreamMode(): Int

    /**
     * 获取流句柄
     *
     * @return 流句柄
     */
    fun getStreamHandle(playPort: LongArray): Long

}
