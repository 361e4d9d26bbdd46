/*
 * Carries out the recorded-stream presenter contract by forwarding each call to the base class's
 * play manager and updating the CloudPlayListener first where the user should see a change. The
 * play manager is dereferenced with !!, so every method throws if the base class has not supplied
 * one. The only state kept here is the last requested speed, which setPlaySpeed changes and
 * getPlaySpeed reports. Link type is worked out from the manager's stream mode and, for mode 0,
 * from the login singleton's P2P link code.
 */
package com.lc.media.components.cloud.presenter

import android.text.TextUtils

import com.lc.media.components.base.BasePlayPresenter
import com.lc.media.components.cloud.listener.CloudPlayListener
import com.lorreno.lcsdk.LCSDK_Login
import com.lorreno.lcsdk.LCSDK_StreamCloudParam
import kotlin.math.abs

class LCCloudPresenter : BasePlayPresenter<CloudPlayListener>(), ICloudPresenter{
    /**
     * Last speed as the caller passed it, negative values included; it starts at 1.0 and changes
     * only inside setPlaySpeed.
     */
    private var fastSpeed = 1.0f

    override fun playCloudRecordStream(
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
        passWord: String) {

        // Only the device pid is set on the stream parameter; everything else goes to the manager
        // as separate arguments.
        val cloudParam = LCSDK_StreamCloudParam().apply {
            devicePid = pid
        }

        // passWord goes in two argument positions, with an empty string between them and 0 after
        // them.
        getPlayManager()!!.playCloudRecordStream(
            cloudParam,
            did,
            cid,
            recordId,
            recordType,
            region,
            recordPath,
            hlsType,
            offsetTime,
            encryptMode,
            passWord,
            timeout,
            speed,
            "",
            passWord,
            0
        )
    }


    override  fun playCloudRecordStream(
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
        m3uPath:String?,
        uid: String?,
        ak: String?,
        fileToken: String?,
        expireTime: String?,
        streamAddr:String?
    ) {


        val cloudParam = LCSDK_StreamCloudParam().apply {
            devicePid = pid
        }
        // The extended call runs only when streamAddr, ak, fileToken and uid are all non-empty.
        // m3uPath and expireTime are not checked and may be null. If any of the four is missing,
        // playback falls back to the sixteen-argument call and the access values are dropped.
        if (!TextUtils.isEmpty(streamAddr) && !TextUtils.isEmpty(ak) && !TextUtils.isEmpty(
                fileToken) &&
            !TextUtils.isEmpty(uid)) {
            getPlayManager()!!.playCloudRecordStream(
                cloudParam,
                did,
                cid,
                recordId,
                recordType,
                region,
                recordPath,
                hlsType,
                offsetTime,
                encryptMode,
                passWord,
                timeout,
                speed,
                "",
                passWord,
                0,m3uPath,uid,ak,fileToken,expireTime,streamAddr)
        } else {
            getPlayManager()!!.playCloudRecordStream(
                cloudParam,
                did,
                cid,
                recordId,
                recordType,
                region,
                recordPath,
                hlsType,
                offsetTime,
                encryptMode,
                passWord,
                timeout,
                speed,
                "",
                passWord,
                0)
        }
    }


    override fun playCloudDiskRecordStream(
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
    ) {
        // Unlike the other record calls, no stream parameter object is built, and bindDid is
        // passed right after did.
        getPlayManager()!!.playCloudDiskRecordStream(did,bindDid, cid,recordId,recordType,region,recordPath,hlsType,offsetTime,encryptMode,passWord,timeout,speed,"",passWord)
    }

    override fun playStreamByHandle(handle: Long, port: Long, did: String, cid: Int, pid: String) {
        // An empty string and false are sent to the manager alongside the handle, port and device
        // identifiers.
        getPlayManager()!!.PlayStreamByHandle(handle,port,"",did,cid,pid,false)
    }

    /**
     * 暂停
     */
    override fun pauseAsync() {
        // The listener hears about the pause before the manager is asked to pause.
        getListener()?.onPlayPause()
        getPlayManager()!!.pauseAsync()
    }

    /**
     * 恢复播放
     */
    override fun resumeAsync() {
        // The listener enters the loading state before the manager resumes, because resuming is
        // asynchronous.
        getListener()?.onPlayLoading()
        getPlayManager()!!.resumeAsync()
    }


    /**
     * 设置播放速度，负值按其倒数处理
     */
    override fun setPlaySpeed(speed: Float, isRestartSpeed: Boolean) {
        // A negative speed is mapped to its reciprocal: -2 becomes 0.5, and 4 stays 4.
        val playSpeed = if (speed < 0) 1 / abs(speed) else speed
        // The comparison uses the raw speed, not playSpeed. With fastSpeed 1 and speed -2, the
        // listener gets (1, -2), the manager gets 0.5 and fastSpeed becomes -2. Calling again with
        // -2 does nothing unless isRestartSpeed is true.
        if (abs(fastSpeed - speed) > 0.0001 ||isRestartSpeed) {
            getListener()?.onPlaySpeedChanged(fastSpeed, speed)
            getPlayManager()!!.setPlaySpeed(playSpeed)
            fastSpeed = speed
        }
    }


    /**
     * 获取当前播放速度
     *
     * @return 播放速度
     */
    override fun getPlaySpeed(): Float {
        // This returns the raw stored value, so a reciprocal speed shows up as its negative form,
        // for example -2 rather than 0.5.
        return fastSpeed
    }

    /**
     * 请求进度条跳转
     */
    override fun seekAsync(playTime: Long) {
        getPlayManager()!!.seekAsync(playTime)
    }

    override fun getPlayLinkType(did: String, pid: String): String {
        val strLinkType: String
        // In stream mode 0 the P2P link code is translated: -1 and 2 both give "P2P_RELAY:", 0
        // gives "P2P_LOCAL:", 1 gives "P2P_P2P:" and any other code gives "P2P_NULL:". Mode 3
        // gives "MTS_QUIC:" and every other mode gives "MTS:". The stream mode is read again for
        // each branch test.
        if (getPlayManager()!!.getCurStreamMode() == 0) {
            when (LCSDK_Login.getInstance()
                .getP2PLinkType(did, pid)) {
                -1 ->
                    strLinkType = "P2P_RELAY:"
                0 ->
                    strLinkType = "P2P_LOCAL:"
                1 ->
                    strLinkType = "P2P_P2P:"
                2 ->
                    strLinkType = "P2P_RELAY:"

                else ->
                    strLinkType = "P2P_NULL:"

            }
        } else if (getPlayManager()!!.getCurStreamMode() == 3) {
            strLinkType = "MTS_QUIC:"

        } else {
            strLinkType = "MTS:"

        }
        return strLinkType
    }

    override fun getCurStreamMode(): Int {
        // This forwards the manager's value unchanged; getPlayLinkType relies on the same value,
        // with 0 and 3 as its special cases.
        return getPlayManager()!!.getCurStreamMode()

    }

    override fun getStreamHandle(playPort: LongArray): Long {
        // The caller's array and the result are passed straight through to and from the manager.
        return getPlayManager()!!.getStreamHandle(playPort)
    }



}
