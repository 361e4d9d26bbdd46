/*
 * Defines the talk-session callbacks for progress, failure codes, sound level, data and log
 * reporting. Every body is empty, so a subclass overrides only the events it cares about.
 */
package com.lc.media.components.openSDK.observer

open class LCOpenTalkObserver{


    open fun onTalkLoading() {
    }

    open fun onTalkSuccess() {
    }

    open fun onTalkFailure(code: Int) {
    }

    /**
     * 回调声音 数据大小 dB
     */
    open fun onSaveSoundDb(soundDb: Int) {
    }


    open fun onTalkStop() {
    }

    open fun onDataLength(length: Int){

    }

    open fun onDataAnalysis(content: String){

    }

    /**
     * 对讲内部日志信息
     */
    open fun onTalkLogMessage(logMessage: String){

    }

    open fun onTalkStreamLogInfo(streamLog: String){

    }

}
