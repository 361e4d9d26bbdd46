/*
 * Declares a talk session for the open SDK: audio sampling, audio playback and talk are each
 * started and stopped in pairs, and LCOpenTalkObserver instances follow the session. The string
 * from getTalkState names one of the states listed on that method.
 */
package com.lc.media.components.openSDK

import com.lc.media.components.openSDK.observer.LCOpenTalkObserver
import com.lc.media.components.talk.entity.SpeechEntity
import com.lc.media.components.talk.source.LCOpenTalkSource

interface IOpenTalkPlugin {
    fun startSampleAudio():Boolean
    fun stopSampleAudio():Boolean
    /**
     * Takes a SpeechEntity and reports through a Boolean, as do the sampling and audio start and
     * stop calls.
     */
    fun setSpeechChange(speechEntity: SpeechEntity):Boolean
    /**
     * TALK音频播放
     */
    fun playAudio(): Boolean
    fun stopAudio(): Boolean
    /**
     * TALK对讲
     */
    fun startTalk(talkSource: LCOpenTalkSource)
    fun stopTalk()
    /**
     * Implementations must override it under exactly this spelling.
     */
    fun onDestory()
    fun addTalkObserver(observer:LCOpenTalkObserver)
    /**
     * 返回 isP2PTalk true=ByShort,false=ByLong
     */
    fun isP2PTalk():Boolean
    /**
     * 0 SECURITY,1 MEDIA
     */
    fun getStreamMode():Int
    /**
     * ZERO(0),DevPlayStreamApply(1),DevPlayStreamHangUp(10),
     * FirePlayStreamApply(20),FirePlayStreamParticipation(21),FirePlayStreamHangUp(22),
     * TalkApplyStreamApply(30),TalkApplyStreamParticipation(31),TalkApplyStreamHangUp(32),
     * FireTalkApplyStreamApply(40),FireTalkApplyStreamParticipation(41),FireTalkApplyStreamHangUp(42),
     * BroadTalkApplyStreamApply(50),BroadTalkApplyStreamParticipation(51),BroadTalkApplyStreamHangUp(52);
     */
    fun getTalkState():String
    /**
     * 正在对讲
     */
    fun isTalking(): Boolean
}
