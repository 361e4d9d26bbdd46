/*
 * Turns the listener's event objects back into separate callbacks, one open no-op method for each
 * event class. Subclasses override only the callbacks they need and are registered as observers of
 * the listener. Nothing here changes threads, so each callback runs on the thread that sent the
 * event.
 */
package com.lc.media.components.talk.observer

import com.lc.media.components.base.event.DataAnalysisEvent
import com.lc.media.components.base.event.DataLengthEvent
import com.lc.media.components.base.event.SoundDbEvent
import com.lc.media.components.base.event.TalkFailureEvent
import com.lc.media.components.base.event.TalkLogMessageEvent
import com.lc.media.components.base.event.TalkStartEvent
import com.lc.media.components.base.event.TalkStopEvent
import com.lc.media.components.base.event.TalkStreamLogInfoEvent
import com.lc.media.components.base.event.TalkSuccessEvent
import com.lc.media.components.utils.LCObservable
import com.lc.media.components.utils.LCObserver

open class LCTalkObserver : LCObserver {

    /**
     * Dispatches on the runtime class of arg through an if/else chain; an arg of any other class,
     * or a null arg, causes no callback.
     */
    override fun update(o: LCObservable, arg: Any?) {
        arg ?: return
        if (arg is TalkSuccessEvent) {
            onTalkSuccess()
        } else if (arg is TalkFailureEvent) {
            onTalkFailure(arg.errorCode)
        } else if (arg is TalkStartEvent) {
            onTalkStart()
        } else if (arg is TalkStopEvent) {
            onTalkStop()
        } else if (arg is DataAnalysisEvent) {
            // arg.data 可能为空，需要判断其值是否为null，如果不为null，才会执行onDataAnalysis方法，
            arg.data ?: return
            onDataAnalysis(arg.data)
        } else if (arg is TalkLogMessageEvent) {
            // The log and stream-log events are built only from non-null strings in
            // LCTalkListener, so these callbacks receive non-null text.
            onTalkLogMessage(arg.logMessage)
        } else if (arg is TalkStreamLogInfoEvent) {
            onTalkStreamLogInfo(arg.streamLog)
        } else if (arg is DataLengthEvent) {
            onDataLength(arg.length)
        } else if (arg is SoundDbEvent) {
            onSaveSoundDb(arg.soundDb)
        }
    }

    /**
     * 对讲成功
     */
    open fun onTalkSuccess() {

    }

    /**
     * 对讲失败
     */
    open fun onTalkFailure(code: Int) {

    }

    /**
     * 对讲开始
     */
    open fun onTalkStart() {

    }

    /**
     * 对讲停止
     */
    open fun onTalkStop() {

    }

    /**
     * 输出data分析
     */
    open fun onDataAnalysis(content: String) {
    }

    open fun onTalkLogMessage(logMessage: String) {

    }

    open fun onTalkStreamLogInfo(streamLog: String) {

    }

    open fun onDataLength(length: Int) {
    }

    /**
     * 获取说话的音量
     */
    open fun onSaveSoundDb(soundDb: Int) {

    }

}
