/*
 * Bridges the SDK's shared talk listener and a talk presenter into one talk plugin. The
 * constructor registers an internal observer on the listener, and that observer relays each
 * listener event to the observers added from outside. Talk controls are handed to the presenter,
 * while talk state is read back from the listener's status string. startTalk arms a listener
 * timeout before the presenter starts the talk. onDestory must be called when the plugin is done,
 * so the internal observer is unregistered and the external observers are dropped.
 */
package com.lc.media.components.openSDK

import com.lc.media.components.openSDK.observer.LCOpenTalkObserver
import com.lc.media.components.source.BaseTalkSource
import com.lc.media.components.talk.entity.SpeechEntity
import com.lc.media.components.talk.observer.LCTalkObserver
import com.lc.media.components.talk.presenter.LCTalkPresenter
import com.lc.media.components.talk.source.LCOpenTalkSource
import com.lorreno.lcsdk.LCSDK_Talk

class LCOpenTalkPlugin : IOpenTalkPlugin {
    companion object {
        private const val PLAY_TIMEOUT: Long = 25000//播放超时设置
    }

    private val presenter: LCTalkPresenter = LCTalkPresenter()
    /**
     * Relays listener callbacks to talkObservers. It reads that list only when a callback runs,
     * and init registers it after every property is initialized, so the list already exists by
     * then.
     */
    private val internalObserver: LCTalkObserver = object : LCTalkObserver() {

        override fun onTalkFailure(code: Int) {
            super.onTalkFailure(code)
            // The talk is stopped inside the presenter before any observer hears of the failure.
            presenter.stopTalkByInner()
            talkObservers.forEach {
                it.onTalkFailure(code)
            }
        }

        override fun onTalkStop() {
            super.onTalkStop()
            talkObservers.forEach {
                it.onTalkStop()
            }
        }

        override fun onTalkSuccess() {
            super.onTalkSuccess()
            talkObservers.forEach {
                it.onTalkSuccess()
            }
        }

        override fun onTalkStart() {
            super.onTalkStart()
            talkObservers.forEach {
                // The listener's start event reaches external observers as onTalkLoading, not as a
                // start.
                it.onTalkLoading()
            }
        }

        override fun onDataAnalysis(content: String) {
            super.onDataAnalysis(content)
            talkObservers.forEach {
                it.onDataAnalysis(content)
            }
        }

        override fun onDataLength(length: Int) {
            super.onDataLength(length)
            talkObservers.forEach {
                it.onDataLength(length)
            }
        }

        override fun onSaveSoundDb(soundDb: Int) {
            super.onSaveSoundDb(soundDb)
            talkObservers.forEach {
                it.onSaveSoundDb(soundDb)
            }
        }

        override fun onTalkLogMessage(logMessage: String) {
            super.onTalkLogMessage(logMessage)
            talkObservers.forEach {
                it.onTalkLogMessage(logMessage)
            }
        }

        override fun onTalkStreamLogInfo(streamLog: String) {
            super.onTalkStreamLogInfo(streamLog)
            talkObservers.forEach {
                it.onTalkStreamLogInfo(streamLog)
            }
        }
    }

    /**
     * addTalkObserver does no duplicate check, so an observer added twice gets every event twice.
     */
    private val talkObservers: ArrayList<LCOpenTalkObserver> = ArrayList()

    var talkSource: BaseTalkSource? = null

    init {
        // Runs after every property initializer above, so internalObserver and talkObservers are
        // both ready.
        LCSDK_Talk.mListener.addObserver(internalObserver)
    }

    override fun addTalkObserver(observer: LCOpenTalkObserver) {
        talkObservers.add(observer)
    }

    override fun startTalk(talkSource: LCOpenTalkSource) {
        // The cast throws ClassCastException if the source given is not a BaseTalkSource.
        this.talkSource = talkSource as BaseTalkSource
        presenter.setSoftwareAecEnable(talkSource.isSupportSoftWareAec)
        // The timeout is armed before the presenter starts. If it fires, the presenter is stopped
        // and code 100001 is reported through the listener's onTalkFailure.
        LCSDK_Talk.mListener.startTalk(PLAY_TIMEOUT) {
            presenter.stopTalkByInner()
            LCSDK_Talk.mListener.onTalkFailure(100001)
        }
        presenter.startOPSDTalk(talkSource)
    }

    internal fun enableTalkVideo(isEnable: Boolean): Boolean {
        return presenter.enableTalkVideo(isEnable)
    }

    internal fun enableTalkMute(isEnable: Boolean): Boolean {
        return presenter.enableTalkMute(isEnable)
    }

    override fun stopTalk() {
        presenter.stopTalk()
        // Stopping clears the kept source, so a later startTalk must supply a new one.
        talkSource = null
    }

    override fun isTalking(): Boolean {
        // Only the exact status "TALKING" counts as talking, and any other string returns false.
        return LCSDK_Talk.mListener.talkStatus == "TALKING"
    }

    override fun getTalkState(): String {
        return LCSDK_Talk.mListener.talkStatus
    }

    override fun playAudio(): Boolean {
        return presenter.playSound()
    }

    override fun stopAudio(): Boolean {
        return presenter.stopSound()
    }


    internal fun pushMediaData(type: Int, data: ByteArray, softEncode: Boolean): Boolean {
        return presenter.pushMediaData(type, data, softEncode)
    }

    override fun startSampleAudio(): Boolean {
        return presenter.startSampleAudio()
    }

    override fun stopSampleAudio(): Boolean {
        return presenter.stopSampleAudio()
    }

    override fun setSpeechChange(speechEntity: SpeechEntity): Boolean {
        return presenter.setSpeechChange(speechEntity)
    }

    override fun isP2PTalk(): Boolean {
        //是否是P2P的语音对讲
        return presenter.isP2PTalk()
    }

    override fun getStreamMode(): Int {
        return presenter.getStreamMode()
    }

    override fun onDestory() {
        //及时销毁，持有引用
        presenter.onDestory()
        talkObservers.clear()
        // Unregisters from the shared listener, so no events reach the plugin after destruction.
        LCSDK_Talk.mListener.deleteObserver(internalObserver)
        talkSource = null
    }
}
