package com.lc.media.components.compose.presenter

import com.lc.media.components.base.IBasePresenter
import com.lc.media.components.compose.source.LCOpenCloudSource
import com.lc.media.components.compose.source.LCOpenDevFileSource
import com.lc.media.components.compose.source.LCOpenDevTimeSource

/**
 * Presenter contract for composed playback. It covers building the on-demand stream handle,
 * playing device, cloud and cloud-disk recordings, and the speed, pause, resume and seek controls.
 * Each device-recording method comes in two forms: a long parameter list, or a single source
 * object. In setPlaySpeed, isRestartSpeed defaults to false. Implementations inherit that default
 * and may not restate it in the override.
 */
interface IComPresenter : IBasePresenter {

    /**
     * 点播构建播放器
     * @param playPort LongArray
     * @return 播放窗口句柄
     */
    fun getStreamHandle(playPort: LongArray): Long

    /**
     * 播放码流
     * @param handle Long 播放窗口句柄
     * @param port Long 播放端口
     * @param did String 设备Did值
     * @param cid Int 通道号
     * @param pid String 产品Pid值
     */
    fun playStreamByHandle(
        handle: Long,
        port: Long,
        did: String,
        cid: Int,
        pid: String
    )

    /**
     * 主板回放：通过时间段回放
     * @param pid String 产品Pid
     * @param did String 设备Did
     * @param cid Int 通道号
     * @param bindPid String 绑定产品Pid
     * @param bindDid String 绑定设备Did
     * @param bindCid Int 绑定通道号
     * @param streamType String 码流类型
     * @param userName String 用户名称
     * @param pwd String 密码
     * @param startTime Long 开始时间
     * @param endTime Long 结束时间
     * @param psk String 通道Key
     * @param isThrowP2pAuthErr Boolean 是否抛出P2P授权错误
     * @param speed Float 播放速度
     * @param streamEntryAddr String 码流入口地址
     * @param streamUrlV4 String 码流地址V4
     */
    fun playDevRecordStreamByTime(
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
     * 主板回放：通过时间回放
     * @param openRecordSource 回放数据源
     */
    fun playDevRecordStreamByTime(openRecordSource: LCOpenDevTimeSource)

    /**
     * 主板回放：通过文件回放
     * @param pid String 产品Pid
     * @param did String 设备Did
     * @param cid Int 通道号
     * @param bindPid String 绑定产品Pid
     * @param bindDid String 绑定设备Did
     * @param bindCid Int 绑定通道号
     * @param fileName String 文件名称
     * @param userName String 用户名称
     * @param pwd String 密码
     * @param psk String 通道Key
     * @param offsetTime Int 播放偏移时间
     * @param isThrowP2pAuthErr Boolean 是否抛出P2P授权错误
     * @param speed Float 播放速度
     * @param streamEntryAddr String 码流入口地址
     * @param streamUrlV4 String 码流地址V4
     */
    fun playDevRecordStreamByFile(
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
     * 主板回放：通过文件回放
     * @param openRecordSource 回放数据源
     */
    fun playDevRecordStreamByFile(openRecordSource: LCOpenDevFileSource)

    /**
     * IPC设备回放：通过时间回放
     * @param did String
     * @param cid Int
     * @param isMainStream Boolean
     * @param authName String
     * @param authPassword String
     * @param localIP String
     * @param localRtspPort Int 本地RTSP端口
     * @param localHttpPort Int 本地HTTP端口
     * @param isPrivate Boolean
     * @param isTls Boolean 是否启用TLS
     * @param startTime Long 开始时间
     * @param endTime Long 结束时间
     * @param messageTimeout Int 消息超时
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
        messageTimeout: Int,
    )

    /**
     * DH设备回放：通过时间回放
     * @param did String
     * @param cid Int
     * @param streamType String 码流类型
     * @param startTime Long 开始时间
     * @param endTime Long 结束时间
     * @param userName String 用户名
     * @param pwd String 用户密码
     * @param devP2PAk String AK
     * @param devP2PSk String SK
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
     * 云录像回放播放
     * @param pid String
     * @param did String
     * @param cid Int
     * @param recordId Long 录像ID
     * @param recordType String
     * @param region String
     * @param recordPath String
     * @param hlsType Int
     * @param offsetTime Int 播放偏移时间
     * @param encryptMode Int
     * @param timeout Int
     * @param speed Float 播放速度
     * @param passWord String
     * @param playframeRate Int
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
        playframeRate: Int
    )

    /**
     * This overload repeats all fourteen parameters of the one above and adds six optional
     * nullable ones. A call that passes only the first fourteen arguments resolves to the overload
     * above, because Kotlin prefers the candidate that needs no default values. This overload is
     * chosen only when at least one of m3uPath, uid, ak, fileToken, expireTime or streamAddr is
     * given, for example by name. The null defaults belong to this declaration, so an implementing
     * class must leave them out of its override and gets null for any argument not passed.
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
        playframeRate: Int,
        m3uPath: String? = null,
        uid: String? = null,
        ak: String? = null,
        fileToken: String? = null,
        expireTime: String? = null,
        streamAddr: String? = null
    )

    /**
     * 云盘回放播放
     * @param pid String
     * @param did String
     * @param bindDid String
     * @param cid Int
     * @param recordId Long
     * @param recordType String
     * @param region String
     * @param recordPath String
     * @param hlsType Int
     * @param offsetTime Int 播放偏移时间
     * @param encryptMode Int
     * @param timeout Int
     * @param speed Float 播放速度
     * @param passWord String
     */
    fun playCloudDiskRecordStream(
        pid: String,
        did: String,
        bindDid: String?,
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
     * 开放接口云盘回放播放
     * @param cloudSource LCOpenCloudSource
     */
    fun playOpenCloudRecordStream(cloudSource: LCOpenCloudSource)

    /**
     * 设置播放速度
     * @param speed Float 播放速度
     * @param isRestartSpeed Boolean
     */
    fun setPlaySpeed(speed: Float, isRestartSpeed: Boolean = false)

    /**
     * 获取播放速度
     * @return Float 播放速度
     */
    fun getPlaySpeed(): Float

    /**
     * 获取流模式
     * @return Int 流模式
     */
    fun getCurStreamMode(): Int

    /**
     * 暂停
     */
    fun pauseAsync()

    /**
     * 恢复播放
     */
    fun resumeAsync()

    /**
     * 继续播放
     */
    fun continuePlayAsync()

    /**
     * 跳转到指定播放时间
     * @param playTime Long 播放时间
     */
    fun seekAsync(playTime: Long)

    /**
     * 获取回放数据源的链路类型
     * @param did String
     * @param pid String
     * @return String 链路类型
     */
    fun getPlayLinkType(did: String, pid: String): String?

}
