/*
 * Receives talk callbacks from the media SDK and passes them on to observers as event objects,
 * while tracking a status string and a timer. A session becomes LOADING in startTalk, TALKING when
 * onTalkResult sees a success code pair, and STOPPED in stopTalk or onTalkFailure. These four
 * paths run their work through HandlerUtils.switchMainThread with a handler bound to the main
 * looper, and each starts or stops the timer. Data length, volume, analysis and log callbacks
 * notify at once, on whatever thread the SDK calls them from, and leave the status alone.
 */
package com.lc.media.components.talk.listener

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.lc.media.components.base.event.DataAnalysisEvent
import com.lc.media.components.base.event.DataLengthEvent
import com.lc.media.components.base.event.SoundDbEvent
import com.lc.media.components.base.event.TalkFailureEvent
import com.lc.media.components.base.event.TalkLogMessageEvent
import com.lc.media.components.base.event.TalkStartEvent
import com.lc.media.components.base.event.TalkStopEvent
import com.lc.media.components.base.event.TalkStreamLogInfoEvent
import com.lc.media.components.base.event.TalkSuccessEvent
import com.lc.media.components.utils.ErrorCodeMap
import com.lc.media.components.utils.LCObservable
import com.lc.media.components.utils.LCTimerTask
import com.lc.media.components.utils.ex.HandlerUtils
import com.lorreno.common.log.LCLogger
import com.lorreno.lcsdk.LCSDK_TalkerListener

/**
 * Every event is sent as a setChanged call followed by notifyObservers, so observers such as
 * LCTalkObserver tell events apart only by their class.
 */
class LCTalkListener : LCObservable(), LCSDK_TalkerListener {

    internal val handler: Handler = Handler(Looper.getMainLooper())

    /**
     * Shares the main-looper handler, so starting and stopping the timer happen on the same
     * handler as the status changes.
     */
    internal val timerTask = LCTimerTask(handler)

    /**
     * Holds one of the literals "STOPPED", "LOADING" or "TALKING", and is written only inside the
     * switchMainThread blocks below.
     */
    var talkStatus: String = "STOPPED"

    override fun onIVSInfo(ivsInfo: String?, type: Long, len: Long, realLen: Long) {

    }

    override fun onTalkBegan() {
    }

    override fun onTalkResult(error: String?, type: Int) {
        LCLogger.d("LCTalkListener", "onTalkResult error:$error type:$type")
        // Exactly three (error, type) pairs count as success: ("4", 0), ("0", 3) and ("1000", 5);
        // for example, error "4" with type 3 falls through to onTalkFailure.
        if (TextUtils.equals(error, "4") && type == 0 ||
            TextUtils.equals(error, "0") && type == 3 ||
            TextUtils.equals(error, "1000") && type == 5
        ) {
            // 在主线程中执行回调操作
            HandlerUtils.switchMainThread(handler) {
                // 取消计时器的操作，可能是因为对讲成功了，不需要再等待超时时间
                timerTask.stopTimer()
                // 更新对讲状态为“对讲中”，表示对讲已经建立
                talkStatus = "TALKING"
                setChanged()
                notifyObservers(TalkSuccessEvent())
            }
            return // 直接返回，因为对讲已经成功
        }
        // This test runs after the success test, so a type 5 result passes here only for codes
        // other than "1000", and "3000" or "4000" then leave the status and timer as they are.
        if (type == 5 && (TextUtils.equals(error, "3000") || TextUtils.equals(error, "4000"))) {
            return  // 忽略这些状态码
        }
        // 其他错误情况，调用onTalkFailure方法处理对讲失败
        onTalkFailure(ErrorCodeMap.libraryToMediaError(type, error))
    }

    override fun onTalkPlayReady() {
    }

    /**
     * The func callback is handed to the timer together with delay, and startTalk itself never
     * calls it, so the timer decides when func runs; a later success, stop or failure calls
     * stopTimer.
     */
    fun startTalk(delay: Long, func: () -> Unit) {
        HandlerUtils.switchMainThread(handler) {
            // 调用timerTask的startTimer方法，它会启动一个计时器，并在等待时间（delay）后执行回调函数func
            timerTask.startTimer(delay, func)
            // 设置对讲状态为LOADING，表示对讲正在加载中
            talkStatus = "LOADING"
            // 通知观察者，对讲已经开始
            setChanged()
            notifyObservers(TalkStartEvent())
        }
    }

    fun stopTalk() {
        HandlerUtils.switchMainThread(handler) {
            // 调用timerTask的stopTimer方法来停止计时器，可能是因为对讲停止了，不需要再等待一段时间
            timerTask.stopTimer()
            // 设置对讲状态为STOPPED，表示对讲已经停止
            talkStatus = "STOPPED"
            setChanged()
            notifyObservers(TalkStopEvent())
        }
    }

    /**
     * Public as well as called from onTalkResult, it takes a media error code already mapped by
     * ErrorCodeMap and resets the status to STOPPED whatever the status was before.
     */
    fun onTalkFailure(errorCode: Int) {
        HandlerUtils.switchMainThread(handler) {
            // 调用timerTask的stopTimer方法来停止计时器， 可能是因为对讲失败了，不需要再等待一段时间
            timerTask.stopTimer()
            // 设置对讲状态为STOPPED，表示对讲已经停止
            talkStatus = "STOPPED"
            // 通知观察者，对讲失败了
            setChanged()
            notifyObservers(TalkFailureEvent(errorCode))
        }
    }

    override fun onDataLength(length: Int) {
        setChanged()
        notifyObservers(DataLengthEvent(length))
    }

    override fun onAudioReceive(pData: ByteArray?, length: Int, audioFormat: Int, sampleRate: Int, sampleDepth: Int) {
    }

    override fun onAudioRecord(pData: ByteArray?, length: Int, audioFormat: Int, sampleRate: Int, sampleDepth: Int) {
    }

    override fun onTalkLogMessage(logMessage: String?) {
        logMessage ?: return
        setChanged()
        notifyObservers(TalkLogMessageEvent(logMessage))
    }

    override fun onTalkStreamLogInfo(logMessage: String?) {
        logMessage ?: return
        setChanged()
        notifyObservers(TalkStreamLogInfoEvent(logMessage))
    }

    override fun onSaveSoundDb(soundDb: Int) {
        setChanged()
        notifyObservers(SoundDbEvent(soundDb))
    }

    /**
     * The data may be null here; LCTalkObserver drops such events before they reach
     * onDataAnalysis.
     */
    override fun onDataAnalysis(data: String?) {
        setChanged()
        notifyObservers(DataAnalysisEvent(0, data))
    }

    /**
     * After this call no observer is registered, so any later SDK callback updates state but
     * reaches no one.
     */
    fun onDestory() {
        timerTask.onDestory()
        deleteObservers()
    }
}
