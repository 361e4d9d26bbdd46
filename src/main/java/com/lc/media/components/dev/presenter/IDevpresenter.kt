/*
 * Declares the presenter contract for recorded-video playback from a device. Four start methods
 * each open a record stream for a different kind of device or lookup, by time range, by file name,
 * by DH device or by IP device. After one of them has started playback, the control methods act on
 * that stream: pause, resume, continue, seek and speed. The queries report how the current stream
 * is linked.
 */
package com.lc.media.components.dev.presenter

import com.lc.media.components.base.IBasePresenter
import com.lc.media.components.dev.source.LCFileDevSource
import com.lc.media.components.dev.source.LCTimeDevSource

interface IDevpresenter : IBasePresenter {

    /**
     * Starts playback of the recording between startTime and endTime. In LCDevPresenter only
     * encryptMode_1, encryptMode_2 and pid go into the SDK parameter object, and streamEntryAddr
     * plus streamUrlV4 are merged into one server parameter.
     */
    fun playDevRecordStreamByTime(
        timeDevSource: LCTimeDevSource,
        encryptMode_1: Int,
        encryptMode_2: Int,
        pid: String,
        did: String,
        cid: Int,
        bindPid: String,
        bindDid: String,
        bindCid: Int,
        streamType: String,
        userName: String,
        pwd: String,
        startTime: Long,
        endTime: Long,
        psk: String,
        isOpt: Int,
        forceMts: Boolean,
        isTls: Boolean,
        isThrowP2pAuthErr: Boolean,
        speed: Float,
        streamEntryAddr: String?,
        streamUrlV4: String?,
        salt: String?,
        quic: String?,
        fileType: Int
    )

    /**
     * Starts playback of a named device file from offsetTime, with the same connection options as
     * the by-time variant except stream type, time range and fileType.
     */
    fun playDevRecordStreamByFile(
        fileDevSource: LCFileDevSource,
        encryptMode_1: Int,
        encryptMode_2: Int,
        pid: String,
        did: String,
        cid: Int,
        bindPid: String,
        bindDid: String,
        bindCid: Int,
        fileName: String,
        userName: String,
        pwd: String,
        psk: String,
        offsetTime: Int,
        isOpt: Int,
        forceMts: Boolean,
        isTls: Boolean,
        isThrowP2pAuthErr: Boolean,
        speed: Float,
        streamEntryAddr: String?,
        streamUrlV4: String?,
        salt: String?,
        quic: String?,
    )

    /**
     * streamType is a string code where "0" means the main stream, and any other value, null
     * included, means sub stream 1.
     */
    fun playDHDevRecordStream(
        did: String,
        cid: Int,
        streamType: String?,
        startTime: Long,
        endTime: Long,
        userName: String,
        pwd: String,
        devP2PAk: String,
        devP2PSk: String
    )

    /**
     * @param authName 用户名
     * @param authPassword 密码
     * @param localIP 字符串ip
     * @param isTls 是否使用TLS
     */
    fun playIPDevRecordStream(
        did: String,
        cid: Int,
        isMainStream: Boolean,
        authName: String,
        authPassword: String,
        localIP: String,
        localRtspPort: Int,
        localHttpPort: Int,
        isPrivate: Boolean,
        isTls: Boolean,
        startTime: Long,
        endTime: Long,
        messageTimeout: Int
    )

    fun pauseAsync()

    fun resumeAsync()

    fun continuePlayAsync()

    fun seekAsync(playTime: Long)

    /**
     * isRestartSpeed defaults to false, so a repeated identical speed is normally ignored by the
     * implementation.
     */
    fun setPlaySpeed(speed: Float, isRestartSpeed: Boolean = false)

    fun getPlaySpeed(): Float

    /**
     * Returns a prefix label ending in a colon that describes the current link.
     */
    fun getPlayLinkType(did: String, pid: String): String

    fun getCurStreamMode(): Int

}
