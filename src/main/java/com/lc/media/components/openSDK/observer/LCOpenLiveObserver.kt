/*
 * Base live playback observer. Each open callback only logs its window id and selected arguments
 * through LCMediaLogger, at level 4 and under the fixed tag
 * "com.lc.media.components.base.BaseObserver". Subclasses override the events they need. They must
 * call super if they want the log line kept. Every callback is keyed by winId, so one observer can
 * follow several windows. Nullable arguments are written into the message as "null" instead of
 * failing.
 */
package com.lc.media.components.openSDK.observer

import com.lc.media.components.base.bean.BaseFrame
import com.lc.media.components.log.LCMediaLogger

/**
 * 类说明:标准错误回调
 */
open class LCOpenLiveObserver {

    /**
     * A null frameInfo is logged as "null"; otherwise its toString is written.
     */
    open fun onAssistFrameInfo(winId: Int, frameInfo: BaseFrame?) {
        LCMediaLogger.log(4, "com.lc.media.components.base.BaseObserver", "onAssistFrameInfo winId:$winId  frameInfo:$frameInfo")
    }

    /**
     * Only winId is logged, and the password and username given are left out of the log.
     */
    open fun onDevPasRetrieval(winId: Int, password: String, username: String) {
        LCMediaLogger.log(4, "com.lc.media.components.base.BaseObserver", "onDevPasRetrieval winId:$winId")
    }

    open fun onDevPasRetrievalStart(winId: Int) {
        LCMediaLogger.log(4, "com.lc.media.components.base.BaseObserver", "onDevPasRetrievalStart winId:$winId")
    }

    /**
     * typeofRotation and both angles are logged as received, with no conversion.
     */
    open fun onPtzAngleChanged(winId: Int, typeofRotation: Int, horizontalAngle: Double, verticalAngle: Double) {
        LCMediaLogger.log(4, "com.lc.media.components.base.BaseObserver", "onPtzAngleChanged winId:$winId typeofRotation:$typeofRotation horizontalAngle:$horizontalAngle verticalAngle:$verticalAngle")
    }

    /**
     * context may be null, and status is logged as a plain number.
     */
    open fun onNetStatus(winId: Int, context: String?, status: Int) {
        LCMediaLogger.log(4, "com.lc.media.components.base.BaseObserver", "onNetStatus winId:$winId context:$context status:$status")
    }

    open fun onAutoTrackInfo(winId: Int, context: String?, enable: Boolean) {
        LCMediaLogger.log(4, "com.lc.media.components.base.BaseObserver", "onAutoTrackInfo winId:$winId context:$context enable:$enable")
    }

    open fun onStreamInfo(winId: Int, code: Int, info: String?) {
        LCMediaLogger.log(4, "com.lc.media.components.base.BaseObserver", "onStreamInfo winId:$winId code:$code info:$info")
    }

    open fun onPlaySuccess(winId: Int) {
        LCMediaLogger.log(4, "com.lc.media.components.base.BaseObserver", "onPlaySuccess winId:$winId")
    }

    open fun onStreamSourceSwitch(winId: Int) {
        LCMediaLogger.log(4, "com.lc.media.components.base.BaseObserver", "onStreamSourceSwitch winId:$winId")
    }

    /**
     * Unlike the talk failure callback, the code here is a String, and type is logged next to it.
     */
    open fun onPlayFailure(winId: Int, code: String, type: Int) {
        LCMediaLogger.log(4, "com.lc.media.components.base.BaseObserver", "onPlayFailure winId:$winId code:$code type:$type")
    }

    open fun onPlayStop(winId: Int) {
        LCMediaLogger.log(4, "com.lc.media.components.base.BaseObserver", "onPlayStop winId:$winId")
    }

    open fun onPlayLoading(winId: Int) {
        LCMediaLogger.log(4, "com.lc.media.components.base.BaseObserver", "onPlayLoading winId:$winId")
    }

    /**
     * Called once per receipt with its length, so heavy streams produce many log lines.
     */
    open fun onReceiveData(winId: Int, len: Int) {
        LCMediaLogger.log(4, "com.lc.media.components.base.BaseObserver", "onReceiveData winId:$winId len:$len")
    }

    /**
     * isAudioOpen carries the new audio state after the change, not a request.
     */
    open fun onSoundChanged(winId: Int, isAudioOpen: Boolean) {
        LCMediaLogger.log(4, "com.lc.media.components.base.BaseObserver", "onSoundChanged winId:$winId isAudioOpen:$isAudioOpen")
    }

    open fun onResolutionChanged(winId: Int, width: Int, height: Int) {
        LCMediaLogger.log(4, "com.lc.media.components.base.BaseObserver", "onResolutionChanged winId:$winId width:$width height:$height")
    }

    open fun onDataAnalysis(winId: Int, data: String?) {
        LCMediaLogger.log(4, "com.lc.media.components.base.BaseObserver", "onDataAnalysis winId:$winId data:$data")
    }

    open fun onProgressStatus(winId: Int, logMessage: String?) {
        LCMediaLogger.log(4, "com.lc.media.components.base.BaseObserver", "onProgressStatus winId:$winId logMessage:$logMessage")
    }

    open fun onStreamLogInfo(winId: Int, logMessage: String?) {
        LCMediaLogger.log(4, "com.lc.media.components.base.BaseObserver", "onStreamLogInfo winId:$winId logMessage:$logMessage")
    }

    /**
     * ReplaceWith("Unit") makes the IDE quick fix swap a call for Unit, which in effect removes
     * the call.
     */
    @Deprecated(message = "this function is used by lorex-project, lecheng-project is deprecated!", replaceWith = ReplaceWith("Unit"))
    open fun onIVSRawInfo(winId: Int, pBuf: String?, lType: Long, lLen: Long, lReallen: Long) {
        // pBuf is logged in full together with both lLen and lReallen.
        LCMediaLogger.log(4, "com.lc.media.components.base.BaseObserver", "onIVSRawInfo winId:$winId pBuf:$pBuf lType:$lType lLen:$lLen lReallen:$lReallen")
    }

    /**
     * When the caller leaves out ivsDirection, it defaults to -1.
     */
    open fun onIVSInfo(winId: Int, ivsDirection: Int = -1) {
        LCMediaLogger.log(4, "com.lc.media.components.base.BaseObserver", "onIVSInfo winId:$winId ivsDirection:$ivsDirection")
    }

    open fun onNetworkDisconnected(winId: Int) {
        LCMediaLogger.log(4, "com.lc.media.components.base.BaseObserver", "onNetworkDisconnected winId:$winId")
    }

    /**
     * The path of the saved snapshot is logged as received.
     */
    open fun onSnapPicSuccess(winId: Int, filePath: String) {
        LCMediaLogger.log(4, "com.lc.media.components.base.BaseObserver", "onSnapPicSuccess winId:$winId filePath:$filePath")
    }

    open fun onSnapPicFail(winId: Int) {
        LCMediaLogger.log(4, "com.lc.media.components.base.BaseObserver", "onSnapPicFail winId:$winId")
    }

    open fun onRecordStart(winId: Int) {
        LCMediaLogger.log(4, "com.lc.media.components.base.BaseObserver", "onRecordStart winId:$winId")
    }

    open fun onRecordFail(winId: Int) {
        LCMediaLogger.log(4, "com.lc.media.components.base.BaseObserver", "onRecordFail winId:$winId")
    }

    /**
     * coverPath and duration are logged as received. Their units and format come from the caller.
     */
    open fun onRecordFinish(winId: Int, coverPath: String, duration: Int) {
        LCMediaLogger.log(4, "com.lc.media.components.base.BaseObserver", "onRecordFinish winId:$winId coverPath:$coverPath duration:$duration")
    }
}
