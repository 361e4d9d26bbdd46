package com.lc.media.components.talk

import com.lc.media.components.source.BaseTalkSource
import com.lc.media.components.talk.entity.SpeechEntity
import com.lc.media.components.talk.observer.LCTalkObserver

interface ITalkPlugin{

    /**
     * Which start path runs depends on the concrete source type passed in.
     */
    fun startTalk(talkSource: BaseTalkSource)

    fun stopTalk()

    fun isTalking(): Boolean;

    /**
     * pid defaults to empty. The returned status string applies only when the given device matches
     * the current talk source.
     */
    fun getTalkState(did: String, cid: Int, pid: String = ""): String;

    /**
     * 打开手机 扬声器
     *
     * @param isOpen true:打开扬声器 false:关闭扬声器
     */
    fun setSound(isOpen: Boolean): Boolean

    /**
     * 外部推送 对讲数据
     *
     * @param data 外部传入为byte数组
     * @param softEncode 是否使用内部编码器
     * @return 是否可推送对讲数据
     */
    fun pushMediaData(type: Int, data: ByteArray, softEncode: Boolean): Boolean

    /**
     * @param isOpen true:打开取样设备声音 false:关闭声音取样
     */
    fun setSampleAudio(isOpen: Boolean): Boolean

    /**
     * 设置变声器
     */
    fun setSpeechChange(speechEntity: SpeechEntity): Boolean

    /**
     * 是否为P2P对讲
     */
    fun isP2PTalk(): Boolean

    fun getStreamMode(): Int

    fun setRequestId(requestId : String)

    fun addObserver(observer: LCTalkObserver)

    /**
     * Tears down the presenter and detaches observers registered through this plugin.
     */
    fun onDestory()
}
