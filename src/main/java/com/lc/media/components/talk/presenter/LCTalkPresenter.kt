/*
 * Starts, controls and ends intercom talk sessions by passing parameters from talk source objects
 * to the static LCSDK_Talk API. The DH and OPSD start methods forward their fields directly.
 * startTalk first tries to reuse an existing stream handle and, if that cannot be used or fails,
 * builds a full LCSDK_TalkStreamParam and starts a media talk. Most control calls turn an integer
 * SDK result into a Boolean by comparing it with RESULT_OK. onDestory stops the talk through the
 * inner path and cancels pending network requests.
 */
package com.lc.media.components.talk.presenter

import com.lc.lib.http.bean.IotManager
import com.lc.media.components.talk.entity.SpeechEntity
import com.lc.media.components.talk.source.LCDHTalkSource
import com.lc.media.components.talk.source.LCOpenTalkSource
import com.lc.media.components.talk.source.LCTalkSource
import com.lc.media.components.utils.LCMediaConfig
import com.lc.media.components.utils.MD5Helper
import com.lc.media.components.utils.help.LCSDKPlayHelper
import com.lorreno.common.ShareMediaLink.NativeShareLink
import com.lorreno.lcsdk.LCSDK_Talk
import com.lorreno.lcsdk.LCSDK_TalkStreamParam

/**
 * DESC   ：对讲逻辑
 */
class LCTalkPresenter : ITalkPresenter {

    /**
     * Created only when first read, so the first use comes either from startMediaTalk or from
     * cancelAll in onDestory.
     */
    private val iotManager by lazy { IotManager("LCTalkPresenter", false) }

    /**
     * 启动DH对讲
     */
    override fun startDHTalk(talkSource: LCDHTalkSource) {
        LCSDK_Talk.startDHTalk(
            talkSource.did,
            talkSource.cid,
            talkSource.isTalkWithChannel,
            talkSource.isAutoDecideParam
        )
    }

    /**
     * 启动OPSD对讲
     */
    override fun startOPSDTalk(talkSource: LCOpenTalkSource) {
        LCSDK_Talk.startOPSDTalk(
            talkSource.did,
            talkSource.cid,
            talkSource.pid,
            talkSource.isTls,
            talkSource.accessToken,
            talkSource.playToken,
            talkSource.playTokenKey,
            talkSource.psk,
            talkSource.talkType,
            talkSource.videoSampleCfg
        )
    }


    /**
     * 启动媒体库对讲
     * @param talkSource LCTalkSource
     *
     */
    override fun startTalk(talkSource: LCTalkSource) {
        // 获取当前通道对应的句柄
        val handleKey = LCSDKPlayHelper.getRTStreamByHandleKey(talkSource.did, talkSource.cid)
        // 检查句柄是否可用且不处于反向音频模式
        val rtStreamByHandle = if (isOptHandleOK(handleKey) && !talkSource.supportBackAudio) {
            // 使用现有句柄进行对讲
            handleKey
        } else {
            // A usable handle is not used when the source sets supportBackAudio; the full media
            // path below then runs even if the handle is fine.
            null
        }
        if (rtStreamByHandle != null) {
            val isSuccess = (LCSDK_Talk.startTalkByHandleKey(
                rtStreamByHandle,
                talkSource.talkType,
                talkSource.did,
                talkSource.cid.toString(),
                talkSource.pid,
                talkSource.videoSampleCfg
            ) != null)
            // A null return from startTalkByHandleKey counts as failure, and control then falls
            // through to the full media talk setup instead of reporting an error.
            if (isSuccess) {
                // 对讲开始成功，结束执行。
                return
            }
        }
        // The PSK is processed in one of two ways depending on LCMediaConfig.isEasy4ip: when it is
        // false, the device id and encryption mode are used as well; when it is true, only the PSK
        // is used.
        val pskCipher: String = if (!LCMediaConfig.isEasy4ip) {
            // 国内版
            LCSDKPlayHelper.getMd5Psk(talkSource.did, talkSource.psk, talkSource.encryptMode)
        } else {
            // 海外版
            MD5Helper.encryptPsk(talkSource.psk)
        }
        // 使用LCSDKPlayHelper.getEncryptMode方法根据加密模式获取加密模式
        val encryptMode = LCSDKPlayHelper.getEncryptMode(talkSource.encryptMode)
        // 创建一个LCSDK_TalkStreamParam对象来存储对讲参数
        val talkStreamParam = LCSDK_TalkStreamParam()
        // 设置加密模式1和加密模式2
        talkStreamParam.encryptMode_1 = if (talkSource.isAnHeng) 4 else encryptMode
        // The second mode always uses the mapped value; only the first is replaced with the
        // literal 4 when isAnHeng is true.
        talkStreamParam.encryptMode_2 = encryptMode
        // 设置设备Pid
        talkStreamParam.devicePid = talkSource.pid

        talkStreamParam.bindDid = talkSource.bindDid
        talkStreamParam.bindCid = talkSource.bindCid
        talkStreamParam.bindPid = talkSource.bindPid


        // Several arguments are Booleans converted to flags: the multi-channel choice becomes 5 or
        // 0, the channel or device target becomes "channel" or "device", shared-link mode becomes
        // 1 or 0, and QUIC becomes "1" or "0".
        LCSDK_Talk.startMediaTalk(
            talkStreamParam, //talkStreamParam: LCSDK_TalkStreamParam 对象，这个参数应该包含了媒体对讲相关的配置信息
            talkSource.did, //主要是表示设备DID
            talkSource.cid, // 通道号
            talkSource.authName, // authName: 认证名称
            talkSource.authPassword, //authPassword: 认证密码
            if (talkSource.isMultiChannel) TALK_TO_MULCHANNEL else TALK_TO_CHANNEL, //这是一个整数值，表示对讲的方式,0 单通道对讲,5 多通道对讲
            pskCipher,
            talkSource.forceMts, // forceMts: 是否强制MTS
            if (talkSource.isTalkToChannel) TALK_OF_CHANNEL else TALK_OF_DEVICE, //对讲源 ；channel 表示针对通道进行对讲；device 表示针对设备进行对讲
            talkSource.talkType, //表示对讲类型，"talk"标识普通对讲 ，"call" 标识通话类型
            talkSource.protocolMode,
            if (talkSource.isSharedLinkMode) 1 else 0, //是否是分享链
            talkSource.isAudioEncode, //对讲是否传音频数据
            talkSource.isTls,
            LCSDKPlayHelper.createSeverParameterV4(
                talkSource.streamUrlV4,
                LCSDKPlayHelper.createSeverParameter(talkSource.streamEntryAddr)
            ), //IOT 服务器参数
            talkSource.salt,
            talkSource.isAssistInfo, //是否需要辅助信息
            iotManager, //网络请求管理
            if (talkSource.isQuic) "1" else "0",
            talkSource.videoSampleCfg
        )
    }

    /**
     * 播放对讲声音，一般在对讲请求成功回调之后调用
     */
    override fun playSound(): Boolean {
        // The SDK returns an integer; only the value RESULT_OK (1) maps to true, and any other
        // value, 0 included, maps to false.
        return (LCSDK_Talk.playSound() == RESULT_OK)
    }

    /**
     * 推送对讲数据
     */
    override fun pushMediaData(type: Int, data: ByteArray, softEncode: Boolean): Boolean {
        return LCSDK_Talk.pushMediaData(type, data, softEncode)
    }

    /**
     * 开关视频
     *
     * @param isEnable 是否开启视频对讲，如果为true则传视频数据、为false则不传视频数据, 需要在requestTalk前调用enableTalkVideo开启传视频开关
     * @return true:设置成功、false:设置失败
     */
    override fun enableTalkVideo(isEnable: Boolean): Boolean {
        return LCSDK_Talk.enableTalkVideo(isEnable)
    }

    /**
     * 是否静音
     *
     * @param isEnable 是否使用静音
     * @return true:设置成功、false:设置失败
     */
    override fun enableTalkMute(isEnable: Boolean): Boolean {
        return LCSDK_Talk.enableTalkMute(isEnable)
    }

    /**
     * 停止对讲声音
     */
    override fun stopSound(): Boolean {
        return (LCSDK_Talk.stopSound() == RESULT_OK)
    }

    /**
     * 停止对讲
     */
    override fun stopTalk() {
        LCSDK_Talk.stopTalk()
    }

    /**
     * 停止对讲
     */
    internal fun stopTalkByInner() {
        // Passes false where the public stopTalk passes nothing, and is used by onDestory.
        LCSDK_Talk.stopTalk(false)
    }

    /**
     * 开启偶尔采集
     */
    override fun startSampleAudio(): Boolean {
        return (LCSDK_Talk.startSampleAudio() == RESULT_OK)

    }

    /**
     * 关闭偶尔采集
     */
    override fun stopSampleAudio(): Boolean {
        return (LCSDK_Talk.stopSampleAudio() == RESULT_OK)
    }

    /**
     * 连接是否可用
     * @param 0点对点的句柄转换；1 中转服务转换；
     */
    override fun isOptHandleOK(handleKey: String): Boolean {
        return NativeShareLink.isOptHandleOKEx(handleKey, 0)
    }

    /**
     * 设置变声
     */
    override fun setSpeechChange(speechEntity: SpeechEntity): Boolean {
        return LCSDK_Talk.setSpeechChange(
            speechEntity.bStart,
            speechEntity.scEffect,
            speechEntity.scTsm
        )
    }

    /**
     * 设置设置采集(软编)是否使用软件AEC
     *
     * @param isEnable true--回声消除，false--不消除，默认不消除
     * @return true:设置成功、false:设置失败
     */
    override fun setSoftwareAecEnable(isEnable: Boolean): Boolean {
        return LCSDK_Talk.setSoftwareAecEnable(isEnable)
    }

    /**
     * 获取当前加密模式，需要在对讲成功之后才能调用,如果对讲没成功返回0
     * @return {1=DES,2=AES,3=RC4,4=HC128,5=AesV3,6=TV_SM4_GCM,10=OPENSSL_AES_CCM,11=OPENSSL_AES_CTR}
     */
    override fun getCurrentEncryptMode(): Int {
        return LCSDK_Talk.getCurrentEncryptMode()
    }

    /**
     * 是否是P2P对讲，通过当前媒体流方式判断
     * @return true:P2P对讲、false:非P2P对讲--服务器转发
     */
    override fun isP2PTalk(): Boolean {
        // Derived from the same curStreamMode that getStreamMode returns, so a mode of 0 gives
        // true and any other value gives false.
        return (LCSDK_Talk.curStreamMode == 0)
    }

    /**
     * 获取媒体流方式
     * @return 0 直连 ；1 中转
     */
    override fun getStreamMode(): Int {
        return LCSDK_Talk.curStreamMode
    }

    override fun setRequestId(requestId: String) {
        LCSDK_Talk.setRequestId(requestId)
    }

    /**
     * Stops the talk before cancelling requests; because iotManager is lazy, this call creates it
     * if no media talk ever ran.
     */
    override fun onDestory() {
        stopTalkByInner()
        try {
            iotManager.cancelAll()
        } catch (e: LinkageError) {
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * 表示对讲源为设备，即针对设备进行对讲。
         */
        const val TALK_OF_DEVICE = "device"

        /**
         * 表示对讲源为通道，即针对通道进行对讲。
         */
        const val TALK_OF_CHANNEL = "channel"

        /**
         * 标识普通对讲
         */
        const val TYPE_OF_TALK = "talk"

        /**
         * 标识通话类型
         */
        const val TYPE_OF_CALL = "call"

        /**
         * Values passed to startMediaTalk as the talk mode argument; startTalk chooses between
         * them with isMultiChannel.
         */
        private const val TALK_TO_CHANNEL = 0//单通道对讲
        private const val TALK_TO_MULCHANNEL = 5//多通道对讲


        /**
         * The integer result compared against in playSound, stopSound, startSampleAudio and
         * stopSampleAudio.
         */
        private const val RESULT_OK = 1//用于判断某些操作是否成功
    }
}
