/*
 * Turns playback requests into calls on the play manager inherited from BasePlayPresenter. Some
 * overloads copy fields from source objects in the order the manager expects; others first pack
 * the encryption modes and device pid into an SDK parameter object. Record playback (by time, by
 * file, from cloud, from cloud disk, over IP, or on an existing stream handle) and playback
 * control (pause, resume, seek, speed) all go to getPlayManager(), and some of these calls notify
 * the listener first. The only state kept here is the last requested speed, which setPlaySpeed
 * compares against to skip repeated changes.
 */
package com.lc.media.components.compose.presenter

import android.text.TextUtils
import com.lc.media.components.base.BasePlayPresenter
import com.lc.media.components.compose.listener.ComPlayListener
import com.lc.media.components.compose.source.LCOpenCloudSource
import com.lc.media.components.compose.source.LCOpenDevFileSource
import com.lc.media.components.compose.source.LCOpenDevTimeSource
import com.lc.media.components.utils.help.LCSDKPlayHelper
import com.lorreno.lcsdk.LCSDK_DevStreamByFileParam
import com.lorreno.lcsdk.LCSDK_DevStreamByTimeParam
import com.lorreno.lcsdk.LCSDK_Login
import com.lorreno.lcsdk.LCSDK_StatusCode.STREAMMODE
import com.lorreno.lcsdk.LCSDK_StreamCloudParam
import kotlin.math.abs

/**
 * 业务实现层实现类
 */
class LCComPresenter : BasePlayPresenter<ComPlayListener>(),IComPresenter{

    /**
     * Last speed given to setPlaySpeed, kept in the caller's signed form, so -2 is stored rather
     * than 0.5. It starts at normal speed 1, and getPlaySpeed returns it unchanged.
     */
    private var fastSpeed = 1f

    /**
     * Only the two encryption modes and the pid go into the SDK parameter; every other value is
     * passed positionally. The manager takes bindDid before bindPid, the reverse of this
     * signature's order. The server address is built by passing
     * createSeverParameter(streamEntryAddr) into createSeverParameterV4 together with streamUrlV4.
     */
    override fun playDevRecordStreamByTime(encryptMode_1: Int, encryptMode_2: Int, pid: String, did: String, cid: Int, bindPid: String, bindDid: String, bindCid: Int, streamType: String, userName: String, pwd: String, startTime: Long, endTime: Long, psk: String, isOpt: Int, forceMts: Boolean, isTls: Boolean, isThrowP2pAuthErr: Boolean, speed: Float, streamEntryAddr: String?, streamUrlV4: String?, salt: String?, quic: String?, fileType: Int) {
        val param = LCSDK_DevStreamByTimeParam()
        param.encryptMode_1 = encryptMode_1
        param.encryptMode_2 = encryptMode_2
        param.devicePid = pid
        getPlayManager().playDevRecordStreamByTime(param, did, cid, bindDid, bindPid, bindCid, streamType, userName, pwd, startTime, endTime, psk, 0, isOpt, forceMts, isTls, isThrowP2pAuthErr, speed,
            LCSDKPlayHelper.createSeverParameterV4(streamUrlV4, LCSDKPlayHelper.createSeverParameter(streamEntryAddr)), salt, quic, fileType)
    }

    /**
     * Open-platform time playback needs no SDK parameter object. isMainStream is handed over as a
     * boolean rather than being mapped to a STREAMMODE here.
     */
    override fun playDevRecordStreamByTime(openRecordSource: LCOpenDevTimeSource) {
        getPlayManager().playOPSDTimeRecordStream(openRecordSource.did, openRecordSource.cid, openRecordSource.pid, openRecordSource.accessToken,
        openRecordSource.playToken, openRecordSource.playTokenKey, openRecordSource.psk, openRecordSource.isMainStream, openRecordSource.forceMts,
            openRecordSource.startTime, openRecordSource.endTime, openRecordSource.timeout,
            openRecordSource.authPassword, openRecordSource.isTls)
    }

    /**
     * The file variant sends fileId and offsetTime where the time variant sends the stream flag
     * and the time range.
     */
    override fun playDevRecordStreamByFile(openRecordSource: LCOpenDevFileSource) {
        getPlayManager().playOPSDFileRecordStream(openRecordSource.did, openRecordSource.cid, openRecordSource.pid, openRecordSource.accessToken,
            openRecordSource.playToken, openRecordSource.playTokenKey, openRecordSource.psk, openRecordSource.forceMts, openRecordSource.fileId,
            openRecordSource.offsetTime, openRecordSource.timeout, openRecordSource.authPassword, openRecordSource.isTls)
    }

    /**
     * Mirrors the time-based overload: bindDid again comes before bindPid, a fixed 0L follows
     * forceMts, and the same nested server-address helper is used.
     */
    override fun playDevRecordStreamByFile(encryptMode_1: Int, encryptMode_2: Int, pid: String, did: String, cid: Int, bindPid: String, bindDid: String, bindCid: Int, fileName: String, userName: String, pwd: String, psk: String, offsetTime: Int, isOpt: Int, forceMts: Boolean, isTls: Boolean, isThrowP2pAuthErr: Boolean, speed: Float, streamEntryAddr: String?, streamUrlV4: String?, salt: String?, quic: String?) {
        val param = LCSDK_DevStreamByFileParam()
        param.encryptMode_1 = encryptMode_1
        param.encryptMode_2 = encryptMode_2
        param.devicePid = pid
        getPlayManager().playDevRecordStreamByFile(param, did, cid, bindDid, bindPid,
            bindCid, fileName, userName, pwd, psk, offsetTime, isOpt,
            forceMts, 0L, isTls,
            isThrowP2pAuthErr, speed, LCSDKPlayHelper.createSeverParameterV4(streamUrlV4,
                LCSDKPlayHelper.createSeverParameter(streamEntryAddr)), salt, quic
        )
    }

    /**
     * The stream type string is mapped to a STREAMMODE by getStreamMode, and a fixed 0 follows
     * endTime.
     */
    override fun playDHDevRecordStream(did: String, cid: Int, streamType: String?, startTime: Long, endTime: Long, userName: String, pwd: String, devP2PAk: String, devP2PSk: String) {
        getPlayManager().playDHDevRecordStream(did, cid, getStreamMode(streamType), startTime,
            endTime, 0, userName, pwd, devP2PAk, devP2PSk
        )
    }

    /**
     * Only the exact string "0" selects the main stream. Null, "1", an empty string or any other
     * value falls to sub stream 1.
     */
    private fun getStreamMode(streamType: String?): STREAMMODE {
        return if (streamType == "0"){
            STREAMMODE.STREAM_MAIN
        }else{
            STREAMMODE.STREAM_SUB1
        }
    }

    override fun playIPDevRecordStream(did: String, cid: Int, isMainStream: Boolean, authName: String, authPassword: String, localIP: String, localRtspPort: Int, localHttpPort: Int, isPrivate: Boolean, isTls: Boolean, startTime: Long, endTime: Long, messageTimeout: Int) {
        // Same two-way choice as getStreamMode, but driven by a boolean, so only true selects the
        // main stream.
        val streammode = if (isMainStream) STREAMMODE.STREAM_MAIN else STREAMMODE.STREAM_SUB1
        getPlayManager().playIPRecordStream(did, cid, streammode, authName, authPassword,
            localIP, localRtspPort, localHttpPort, isPrivate, isTls, startTime, endTime, messageTimeout
        )
    }

    /**
     * passWord is sent in two argument positions, with an empty string between them. The SDK
     * parameter carries only the pid.
     */
    override fun playCloudRecordStream(pid: String, did: String, cid: Int, recordId: Long, recordType: String, region: String, recordPath: String, hlsType: Int, offsetTime: Int, encryptMode: Int, timeout: Int, speed: Float, passWord: String, playframeRate: Int) {
        val param = LCSDK_StreamCloudParam()
        param.devicePid = pid
       getPlayManager().playCloudRecordStream(param, did, cid, recordId, recordType, region,  recordPath, hlsType, offsetTime, encryptMode, passWord, timeout, speed, "",  passWord, playframeRate)
    }

    override fun playCloudRecordStream(pid: String, did: String, cid: Int, recordId: Long, recordType: String, region: String, recordPath: String, hlsType: Int, offsetTime: Int, encryptMode: Int, timeout: Int, speed: Float, passWord: String, playframeRate: Int, m3uPath: String?, uid: String?, ak: String?, fileToken: String?, expireTime: String?, streamAddr: String?) {
        val param = LCSDK_StreamCloudParam()
        param.devicePid = pid
        // The longer manager call is used only when streamAddr, ak, fileToken and uid are all
        // non-empty; TextUtils.isEmpty treats null as empty. If any one of them is missing, the
        // call is the same as the shorter overload, and m3uPath and expireTime are dropped.
        // Neither of those two values is checked.
        if(!TextUtils.isEmpty(streamAddr) && !TextUtils.isEmpty(ak) && !TextUtils.isEmpty(fileToken) && !TextUtils.isEmpty(uid)){
            getPlayManager().playCloudRecordStream(param, did, cid, recordId, recordType, region,  recordPath, hlsType, offsetTime, encryptMode, passWord, timeout, speed, "",  passWord, playframeRate, m3uPath, uid, ak, fileToken, expireTime, streamAddr)
        }else{
            getPlayManager().playCloudRecordStream(param, did, cid, recordId, recordType, region,  recordPath, hlsType, offsetTime, encryptMode, passWord, timeout, speed, "",  passWord, playframeRate)
        }
    }

    /**
     * No SDK parameter object is built here, and bindDid is passed through as given, even if it is
     * null.
     */
    override fun playCloudDiskRecordStream(pid: String, did: String, bindDid: String?, cid: Int, recordId: Long, recordType: String, region: String, recordPath: String, hlsType: Int, offsetTime: Int, encryptMode: Int, timeout: Int, speed: Float, passWord: String) {
        getPlayManager().playCloudDiskRecordStream(did, bindDid, cid, recordId, recordType,
            region, recordPath, hlsType, offsetTime, encryptMode,passWord, timeout,
            speed, "", passWord)
    }

    override fun playStreamByHandle(handle: Long, port: Long, did: String, cid: Int, pid: String) {
        // The stream is attached by handle and port, with an empty string and false supplied for
        // the manager's extra arguments.
        getPlayManager().PlayStreamByHandle(handle, port, "", did, cid, pid, false)
    }

    /**
     * Open-platform cloud playback passes recordRegionId and recordType instead of a record id and
     * path.
     */
    override fun playOpenCloudRecordStream(cloudSource: LCOpenCloudSource) {
        getPlayManager().playOPSDCloudRecordStream(cloudSource.did, cloudSource.cid, cloudSource.pid, cloudSource.accessToken,
        cloudSource.playToken, cloudSource.playTokenKey, cloudSource.psk, cloudSource.recordRegionId,
            cloudSource.recordType, cloudSource.offsetTime, cloudSource.timeout)
    }

    override fun pauseAsync() {
        // The listener hears of the pause before the manager pauses. If there is no listener, only
        // the pause happens.
        getListener()?.onPlayPause()
        getPlayManager().pauseAsync()
    }

    override fun continuePlayAsync() {
        // Unlike resumeAsync, this call sends no loading callback to the listener.
        getPlayManager().continuePlayAsync()
    }

    override fun resumeAsync() {
        // The loading state is signalled first, because the stream has to buffer again after a
        // resume.
        getListener()?.onPlayLoading()
        getPlayManager().resumeAsync()
    }

    override fun setPlaySpeed(speed: Float, isRestartSpeed: Boolean) {
        // negative speeds stand for slow playback, e.g. -2 means 1/2
        val realSpeed = if (speed >= 0) speed else 1 / abs(speed)
        // Example: speed -2 gives realSpeed 0.5. If fastSpeed is already -2 and isRestartSpeed is
        // false, the difference is 0 and nothing happens. The comparison uses the signed values,
        // so a stored 0.5 and a new -2 count as different. A speed of 0 gives realSpeed 0.
        if (abs(fastSpeed - speed) > 0.0001 || isRestartSpeed){
            // The listener gets the old and new speeds in signed form. fastSpeed is updated only
            // after the manager call, so getPlaySpeed read during the callback still returns the
            // old value.
            getListener()?.onPlaySpeedChanged(fastSpeed, speed)
            getPlayManager().setPlaySpeed(realSpeed)
            fastSpeed = speed
        }
    }

    override fun getPlaySpeed() = fastSpeed

    override fun seekAsync(playTime: Long) {
        getPlayManager().seekAsync(playTime)
    }

    override fun getPlayLinkType(did: String, pid: String): String? {
        // Stream mode 0 means a P2P link, and the SDK login's link type picks the label: 0 gives
        // "P2P_LOCAL:", 1 gives "P2P_P2P:", -1 and 2 both give "P2P_RELAY:", and any other value
        // gives "P2P_NULL:". Mode 3 gives "MTS_QUIC:", and every other mode gives "MTS:".
        // getCurStreamMode may be called twice.
        return if (getPlayManager().getCurStreamMode() == 0) {
            when (LCSDK_Login.getInstance().getP2PLinkType(did, pid)) {
                -1 -> return "P2P_RELAY:"
                0 -> return "P2P_LOCAL:"
                1 -> return "P2P_P2P:"
                2 -> return "P2P_RELAY:"
                else -> return "P2P_NULL:"
            }
        } else if (getPlayManager().getCurStreamMode() == 3) {
            "MTS_QUIC:"
        } else {
            "MTS:"
        }
    }

    override fun getCurStreamMode(): Int = getPlayManager().getCurStreamMode()

    /**
     * The playPort array is handed straight to the manager, which returns the handle.
     */
    override fun getStreamHandle(playPort: LongArray): Long = getPlayManager().getStreamHandle(playPort)

}
