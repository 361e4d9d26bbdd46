package com.lc.media.components.talk.presenter

import com.lc.media.components.talk.entity.SpeechEntity
import com.lc.media.components.talk.source.LCDHTalkSource
import com.lc.media.components.talk.source.LCOpenTalkSource
import com.lc.media.components.talk.source.LCTalkSource

/**
 * There are three ways to start a talk: DH, OPSD and the media library. Each one only takes its
 * own source type.
 */
interface ITalkPresenter {

    /**
     * 启动DH对讲
     */
    fun startDHTalk(talkSource: LCDHTalkSource)


    /**
     * 启动OPSD对讲
     */
    fun startOPSDTalk(talkSource: LCOpenTalkSource)

    /**
     * 启动媒体库对讲
     * @param talkSource LCTalkSource
     *
     */
    fun startTalk(talkSource: LCTalkSource)

    /**
     * type, data and softEncode go to the SDK unchanged. The result is the SDK's own result.
     */
    fun pushMediaData(type: Int, data: ByteArray, softEncode: Boolean): Boolean

    /**
     * 播放对讲声音，一般在对讲请求成功回调之后调用
     */
    fun playSound(): Boolean

    /**
     * 开关视频
     *
     * @param isEnable 是否开启视频对讲，如果为true则传视频数据、为false则不传视频数据, 需要在requestTalk前调用enableTalkVideo开启传视频开关
     * @return true:设置成功、false:设置失败
     */
    fun enableTalkVideo(isEnable: Boolean): Boolean

    /**
     * 是否静音
     *
     * @param isEnable 是否使用静音
     * @return true:设置成功、false:设置失败
     */
    fun enableTalkMute(isEnable: Boolean): Boolean

    /**
     * 停止对讲声音
     */
    fun stopSound(): Boolean

    /**
     * 停止对讲
     */
    fun stopTalk()

    /**
     * 开启偶尔采集
     */
    fun startSampleAudio(): Boolean

    /**
     * 关闭偶尔采集
     */
    fun stopSampleAudio(): Boolean

    /**
     * 连接是否可用
     * @param 0点对点的句柄转换；1 中转服务转换；
     */
    fun isOptHandleOK(handleKey: String): Boolean

    /**
     * 设置变声
     */
    fun setSpeechChange(speechEntity: SpeechEntity): Boolean

    /**
     * 设置设置采集(软编)是否使用软件AEC
     *
     * @param isEnable true--回声消除，false--不消除，默认不消除
     * @return true:设置成功、false:设置失败
     */
    fun setSoftwareAecEnable(isEnable: Boolean): Boolean

    /**
     * 获取当前加密模式，需要在对讲成功之后才能调用,如果对讲没成功返回0
     * @return {1=DES,2=AES,3=RC4,4=HC128,5=AesV3,6=TV_SM4_GCM,10=OPENSSL_AES_CCM,11=OPENSSL_AES_CTR}
     */
    fun getCurrentEncryptMode(): Int

    /**
     * 是否是P2P对讲，通过当前媒体流方式判断
     * @return true:P2P对讲、false:非P2P对讲--服务器转发
     */
    fun isP2PTalk(): Boolean

    /**
     * 获取媒体流方式
     * @return 0 直连 ；1 中转
     */
    fun getStreamMode(): Int

    /**
     * 设置平台RequestId
     */
    fun setRequestId(requestId: String)

    /**
     * In LCTalkPresenter this stops the talk first and then cancels pending network requests.
     */
    fun onDestory()
}
