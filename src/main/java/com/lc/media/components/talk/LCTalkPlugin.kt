/*
 * Implements the talk plugin by handing the audio and session work to an LCTalkPresenter while
 * reading status from the shared LCSDK_Talk.mListener. Observers added here are passed to that
 * listener and also kept in a local list, so onDestory can detach them later. startTalk stores the
 * source, starts a timed talk on the listener and chooses the presenter call by source type.
 * getTalkState answers only for the stored device and reports STOPPED for any other.
 */
package com.lc.media.components.talk

import com.lc.media.components.source.BaseTalkSource
import com.lc.media.components.talk.entity.SpeechEntity
import com.lc.media.components.talk.observer.LCTalkObserver
import com.lc.media.components.talk.presenter.LCTalkPresenter
import com.lc.media.components.talk.source.LCDHTalkSource
import com.lc.media.components.talk.source.LCTalkSource
import com.lorreno.lcsdk.LCSDK_Talk

class LCTalkPlugin: ITalkPlugin{

    private val presenter = LCTalkPresenter()

    var talkSource: BaseTalkSource? = null

    companion object{
        /**
         * 25 * 1000 = 25000, the value handed to the listener each time a talk starts.
         */
        private const val PLAY_TIMEOUT = 25 * 1000L
    }

    private val internalObserver = object : LCTalkObserver() {
        override fun onTalkFailure(code: Int) {
            // super runs first, so the base handling still sees the failure code before the
            // presenter stops internally.
            super.onTalkFailure(code)
            presenter.stopTalkByInner()
        }
    }

    private val talkObservers = arrayListOf<LCTalkObserver>()

    /**
     * Property initializers above run first, so presenter and talkObservers already exist when the
     * internal observer is added.
     */
    init {
        addObserver(internalObserver)
    }

    override fun addObserver(observer: LCTalkObserver){
        // Duplicates are not checked, so adding the same observer twice stores it twice in the
        // local list.
        talkObservers.add(observer)
        LCSDK_Talk.mListener.addObserver(observer)
    }

    override fun startTalk(talkSource: BaseTalkSource){
        this.talkSource = talkSource
        presenter.setSoftwareAecEnable(talkSource.isSupportSoftWareAec)
        // If the timeout callback runs, the presenter stops internally and failure code 100001 is
        // reported through the listener.
        LCSDK_Talk.mListener.startTalk(PLAY_TIMEOUT){
            presenter.stopTalkByInner()
            LCSDK_Talk.mListener.onTalkFailure(100001)
        }

        // LCDHTalkSource is checked before LCTalkSource. Any other source type reports 100005, but
        // it still stays stored in talkSource.
        if (talkSource is LCDHTalkSource){
            presenter.startDHTalk(talkSource)
        } else if (talkSource is LCTalkSource){
            presenter.startTalk(talkSource)
        } else {
            LCSDK_Talk.mListener.onTalkFailure(100005) //不支持的对讲源类型
        }

    }


    internal fun enableTalkVideo(isEnable: Boolean): Boolean{
        return presenter.enableTalkVideo(isEnable)
    }

    internal fun enableTalkMute(isEnable: Boolean): Boolean{
        return presenter.enableTalkMute(isEnable)
    }

    override fun stopTalk() {
        presenter.stopTalk()
        // After the source is cleared, getTalkState returns STOPPED for every device.
        talkSource = null
    }

    override fun isTalking(): Boolean {
        // This reads the listener's global status and does not check whether the stored source
        // matches any device.
        return LCSDK_Talk.mListener.talkStatus == "TALKING"
    }

    override fun getTalkState(did: String, cid: Int, pid: String): String {
        // An LCTalkSource must also match pid. For example, a stored pid "x" queried with the
        // default "" gives STOPPED. With no source, the did comparison fails and STOPPED is
        // returned.
        return if(talkSource is LCTalkSource){
            if (talkSource?.did == did && talkSource?.cid == cid && (talkSource as LCTalkSource).pid == pid){
                LCSDK_Talk.mListener.talkStatus
            }else{
                "STOPPED"
            }
        }else {
            if (talkSource?.did == did && talkSource?.cid == cid){
                LCSDK_Talk.mListener.talkStatus
            }else{
                "STOPPED"
            }
        }
    }

    override fun setSound(isOpen: Boolean): Boolean{
        // Passes through the presenter's result for opening or closing the speaker.
        return if (isOpen){
            presenter.playSound()
        }else {
            presenter.stopSound()
        }
    }

    override fun pushMediaData(type: Int, data: ByteArray, softEncode: Boolean): Boolean {
        return presenter.pushMediaData(type, data, softEncode)
    }

    override fun setSampleAudio(isOpen: Boolean): Boolean {
        return if (isOpen){
            presenter.startSampleAudio()
        }else {
            presenter.stopSampleAudio()
        }
    }

    override fun setSpeechChange(speechEntity: SpeechEntity): Boolean {
        return presenter.setSpeechChange(speechEntity)

    }

    override fun isP2PTalk(): Boolean {
        return  presenter.isP2PTalk()
    }


    override fun getStreamMode(): Int {
        return presenter.getStreamMode()
    }

    override fun setRequestId(requestId: String) {
        presenter.setRequestId(requestId)
    }

    override fun onDestory(){
        presenter.onDestory()
        // Every observer ever added here is removed from the shared listener, including the
        // internal failure observer.
        talkObservers.forEach {
            LCSDK_Talk.mListener.deleteObserver(it)
        }
        talkSource = null
    }
}
