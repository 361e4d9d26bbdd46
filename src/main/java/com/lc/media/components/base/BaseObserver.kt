/*
 * Routes events from an LCObservable to per-event callbacks that subclasses override. update
 * receives each notification, tests its runtime type against a fixed chain of event classes, and
 * calls the matching open method with fields unpacked from the event. Nulls and unmatched types
 * are ignored. Assist-frame events differ: their payload is a JSON string that is parsed and
 * decoded with kotlinx.serialization into a BaseFrame subtype before onAssistFrameInfo is called,
 * and a parse failure is logged rather than thrown. Every default callback only writes an INFO log
 * line, so a subclass overrides just the events it needs.
 */
package com.lc.media.components.base

import android.util.Log
import com.lc.media.components.base.bean.BaseFrame
import com.lc.media.components.base.bean.PackageFrame
import com.lc.media.components.base.bean.PassengerFlowStatistics
import com.lc.media.components.base.event.AssistFrameInfoEvent
import com.lc.media.components.base.event.AutoTrackInfoEvent
import com.lc.media.components.base.event.DataAnalysisEvent
import com.lc.media.components.base.event.DevPasRetrievalEvent
import com.lc.media.components.base.event.DevPasRetrievalStartEvent
import com.lc.media.components.base.event.IVSInfoEvent
import com.lc.media.components.base.event.IVSRawInfoEvent
import com.lc.media.components.base.event.NetStatusEvent
import com.lc.media.components.base.event.NetworkDisconnectedEvent
import com.lc.media.components.base.event.PlayFailEvent
import com.lc.media.components.base.event.PlayFailEventEx
import com.lc.media.components.base.event.PlayLoadingEvent
import com.lc.media.components.base.event.PlayStopEvent
import com.lc.media.components.base.event.PlaySuccessEvent
import com.lc.media.components.base.event.PrepareSuccessEvent
import com.lc.media.components.base.event.ProgressStatusEvent
import com.lc.media.components.base.event.PtzAngleChangedEvent
import com.lc.media.components.base.event.ReceiveDataEvent
import com.lc.media.components.base.event.RecordFailEvent
import com.lc.media.components.base.event.RecordFinishEvent
import com.lc.media.components.base.event.RecordSuccessEvent
import com.lc.media.components.base.event.ResolutionChangedEvent
import com.lc.media.components.base.event.SnapPicFailEvent
import com.lc.media.components.base.event.SnapPicSuccessEvent
import com.lc.media.components.base.event.SoundChangedEvent
import com.lc.media.components.base.event.StreamInfoEvent
import com.lc.media.components.base.event.StreamLogInfoEvent
import com.lc.media.components.base.event.StreamSourceSwitch
import com.lc.media.components.log.LCMediaLogger
import com.lc.media.components.utils.LCObservable
import com.lc.media.components.utils.LCObserver
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import org.json.JSONObject

/**
 * 观察者
 */
open class BaseObserver : LCObserver {
    /**
     * Fully qualified class name used as the log tag for every message here, including those
     * reached through super calls from subclasses.
     */
    companion object {
        const val TAG = "com.lc.media.components.base.BaseObserver"
    }

    /**
     * Called by the observable with the event as arg. Type checks run top to bottom and the first
     * match wins, so if one event class extends another, the subclass must be tested before its
     * parent or it would reach the parent's callback.
     */
    override fun update(o: LCObservable, arg: Any?) {
        // Null notifications carry no event and are dropped without any log line.
        if (arg == null) {
            return
        }
        if (arg is PlaySuccessEvent) {
            onPlaySuccess(arg.winId)
        } else if (arg is PlayFailEvent) {
            onPlayFailure(arg.winId, arg.code, arg.info)
        } else if (arg is PlayFailEventEx) {
            // Same callback name as the branch above, but this overload takes a String code plus a
            // type, so an override of the Int version never sees PlayFailEventEx.
            onPlayFailure(arg.winId, arg.code, arg.type, arg.info)
        } else if (arg is PlayLoadingEvent) {
            onPlayLoading(arg.winId)
        } else if (arg is ReceiveDataEvent) {
            onReceiveData(arg.winId, arg.len)
        } else if (arg is ResolutionChangedEvent) {
            onResolutionChanged(arg.winId, arg.width, arg.height)
        } else if (arg is DataAnalysisEvent) {
            onDataAnalysis(arg.winId, arg.data)
        } else if (arg is ProgressStatusEvent) {
            onProgressStatus(arg.winId, arg.logMessage)
        } else if (arg is StreamLogInfoEvent) {
            onStreamLogInfo(arg.winId, arg.logMessage)
        } else if (arg is IVSRawInfoEvent) {
            onIVSRawInfo(arg.winId, arg.pBuf, arg.lType, arg.lLen, arg.lReallen)
        } else if (arg is AutoTrackInfoEvent) {
            onAutoTrackInfo(arg.winId, arg.context, arg.enable)
        } else if (arg is NetStatusEvent) {
            onNetStatus(arg.winId, arg.context, arg.status)
        } else if (arg is IVSInfoEvent) {
            onIVSInfo(arg.winId, arg.ivsDirection)
        } else if (arg is NetworkDisconnectedEvent) {
            onNetworkDisconnected(arg.winId)
        } else if (arg is SnapPicSuccessEvent) {
            onSnapPicSuccess(arg.winId, arg.filePath)
        } else if (arg is SnapPicFailEvent) {
            onSnapPicFail(arg.winId)
        } else if (arg is RecordSuccessEvent) {
            onRecordSuccess(arg.winId)
        } else if (arg is RecordFailEvent) {
            onRecordFail(arg.winId)
        } else if (arg is RecordFinishEvent) {
            onRecordFinish(arg.winId, arg.coverPath, arg.duration)
        } else if (arg is PlayStopEvent) {
            onPlayStop(arg.winId)
        } else if (arg is SoundChangedEvent) {
            onSoundChanged(arg.winId, arg.isAudioOpen)
        } else if (arg is PrepareSuccessEvent) {
            onPrepareSuccess(arg.winId)
        } else if (arg is StreamInfoEvent) {
            onStreamInfo(arg.winId, arg.code, arg.info)
        } else if (arg is PtzAngleChangedEvent) {
            onPtzAngleChanged(arg.winId, arg.typeofRotation, arg.horizontalAngle, arg.verticalAngle)
        } else if (arg is StreamSourceSwitch) {
            onStreamSourceSwitch(arg.winId)
        } else if (arg is DevPasRetrievalStartEvent) {
            onDevPasRetrievalStart(arg.winId)
        } else if (arg is DevPasRetrievalEvent) {
            onDevPasRetrieval(arg.winId, arg.password, arg.username)
        } else if (arg is AssistFrameInfoEvent) {
            // Parsing and dispatch share one try. A malformed JSON string, a missing key, an
            // unsupported type, a decoding error or an exception thrown by an onAssistFrameInfo
            // override all end in the catch and never propagate to the observable.
            try {
                LCMediaLogger.log(
                    Log.INFO,
                    TAG,
                    "AssistFrameInfoEvent:${arg.assistFrameInfo}"
                )
                val jsonObject = JSONObject(arg.assistFrameInfo)
                val type = jsonObject.getInt("type")
                val dataType = jsonObject.getInt("data_type")
                val data = jsonObject.getString("data")
                // The numeric type picks the decoder: 17 decodes data as PackageFrame and 160 as
                // PassengerFlowStatistics. For example, an object whose type is 160 and whose data
                // string holds matching JSON yields a PassengerFlowStatistics, passed on with the
                // event's winId.
                val frameInfo = when (type) {
                    17 -> {
                        Json.decodeFromString<PackageFrame>(data)
                    }

                    160 -> {
                        Json.decodeFromString<PassengerFlowStatistics>(data)
                    }

                    else -> {
                        // Any other type throws here, so the catch logs it and onAssistFrameInfo
                        // is not called for that frame.
                        throw IllegalArgumentException("暂不支持该类型")
                    }
                }
                onAssistFrameInfo(arg.winId, frameInfo)
            } catch (e: Exception) {
                e.printStackTrace()
                // Logged at level 1 rather than Log.INFO; when the exception has no message,
                // toString on the null gives the text "null".
                LCMediaLogger.log(1, TAG, e.message.toString())
            }
        }
    }

    /**
     * Receives the decoded frame, so an override must check which subtype it got. The parameter is
     * nullable, but update only calls this with a frame that decoded successfully.
     */
    open fun onAssistFrameInfo(winId: Int, frameInfo: BaseFrame?) {
        LCMediaLogger.log(
            Log.INFO,
            TAG,
            "onAssistFrameInfo winId:$winId  frameInfo:$frameInfo"
        )
    }

    /**
     * Only winId is logged; password and username reach overrides but are not written to the log.
     */
    open fun onDevPasRetrieval(
        winId: Int,
        password: String,
        username: String
    ) {
        LCMediaLogger.log(
            Log.INFO,
            TAG,
            "onDevPasRetrieval winId:$winId"
        )
    }


    /**
     * Called when a DevPasRetrievalStartEvent arrives, separately from the later
     * DevPasRetrievalEvent that carries the credentials.
     */
    open fun onDevPasRetrievalStart(winId: Int) {
        LCMediaLogger.log(Log.INFO, TAG, "onDevPasRetrievalStart winId:$winId")
    }

    /**
     * typeofRotation and both angles come straight from PtzAngleChangedEvent without conversion.
     */
    open fun onPtzAngleChanged(
        winId: Int,
        typeofRotation: Int,
        horizontalAngle: Double,
        verticalAngle: Double
    ) {
        LCMediaLogger.log(
            Log.INFO,
            TAG,
            "onPtzAngleChanged winId:$winId typeofRotation:$typeofRotation horizontalAngle:$horizontalAngle verticalAngle:$verticalAngle"
        )
    }

    /**
     * context and status are passed through from NetStatusEvent unchanged; context may be null.
     */
    open fun onNetStatus(winId: Int, context: String?, status: Int) {
        LCMediaLogger.log(
            Log.INFO, TAG, "onNetStatus winId:$winId context:$context status:$status"
        )
    }

    open fun onAutoTrackInfo(winId: Int, context: String?, enable: Boolean) {
        LCMediaLogger.log(
            Log.INFO,
            TAG,
            "onAutoTrackInfo winId:$winId context:$context enable:$enable"
        )
    }

    /**
     * Code and info come from StreamInfoEvent; info may be null and is logged as "null" then.
     */
    open fun onStreamInfo(winId: Int, code: Int, info: String?) {
        LCMediaLogger.log(
            Log.INFO,
            TAG,
            "onStreamInfo winId:$winId code:$code info:$info"
        )
    }

    open fun onPrepareSuccess(winId: Int) {
        LCMediaLogger.log(Log.INFO, TAG, "onPrepareSuccess winId:$winId")
    }

    open fun onPlaySuccess(winId: Int) {
        LCMediaLogger.log(Log.INFO, TAG, "onPlaySuccess winId:$winId")
    }

    open fun onStreamSourceSwitch(winId: Int) {
        LCMediaLogger.log(Log.INFO, TAG, "onStreamSourceSwitch winId:$winId")
    }

    /**
     * Receives PlayFailEvent with an Int code; PlayFailEventEx goes to the String-code overload
     * below, so a subclass wanting both failure kinds overrides both.
     */
    open fun onPlayFailure(winId: Int, code: Int, info: String?) {
        LCMediaLogger.log(
            Log.INFO, TAG, "onPlayFailure winId:$winId code:$code info:$info"
        )
    }

    /**
     * Marked internal, so only code in the same module can call or override this overload.
     */
    internal open fun onPlayFailure(winId: Int, code: String, type: Int, info: String?) {
        LCMediaLogger.log(
            Log.INFO, TAG, "onPlayFailure winId:$winId code:$code type:$type info:$info"
        )
    }

    open fun onPlayStop(winId: Int) {
        LCMediaLogger.log(Log.INFO, TAG, "onPlayStop winId:$winId")
    }

    open fun onPlayLoading(winId: Int) {
        LCMediaLogger.log(Log.INFO, TAG, "onPlayLoading winId:$winId")
    }

    /**
     * The default logs one INFO line per ReceiveDataEvent, with len taken from the event.
     */
    open fun onReceiveData(winId: Int, len: Int) {
        LCMediaLogger.log(Log.INFO, TAG, "onReceiveData winId:$winId len:$len")
    }

    open fun onSoundChanged(winId: Int, isAudioOpen: Boolean) {
        LCMediaLogger.log(
            Log.INFO,
            TAG,
            "onSoundChanged winId:$winId isAudioOpen:$isAudioOpen"
        )
    }

    /**
     * Width and height are taken from ResolutionChangedEvent as given, with no check for zero or
     * negative values.
     */
    open fun onResolutionChanged(winId: Int, width: Int, height: Int) {
        LCMediaLogger.log(
            Log.INFO,
            TAG,
            "onResolutionChanged winId:$winId width:$width height:$height"
        )
    }

    open fun onDataAnalysis(winId: Int, data: String?) {
        LCMediaLogger.log(Log.INFO, TAG, "onDataAnalysis winId:$winId data:$data")
    }

    open fun onProgressStatus(winId: Int, logMessage: String?) {
        LCMediaLogger.log(
            Log.INFO, TAG, "onProgressStatus winId:$winId logMessage:$logMessage"
        )
    }

    open fun onStreamLogInfo(winId: Int, logMessage: String?) {
        LCMediaLogger.log(
            Log.INFO,
            TAG,
            "onStreamLogInfo winId:$winId logMessage:$logMessage"
        )
    }

    /**
     * update still calls this for every IVSRawInfoEvent despite the deprecation; the ReplaceWith
     * hint suggests replacing a call with Unit.
     */
    @Deprecated("this function is used by lorex-project, lecheng-project is deprecated!", ReplaceWith("Unit"))
    open fun onIVSRawInfo(
        winId: Int,
        pBuf: String?,
        lType: Long,
        lLen: Long,
        lReallen: Long
    ) {
        LCMediaLogger.log(
            Log.INFO,
            TAG,
            "onIVSRawInfo winId:$winId pBuf:$pBuf lType:$lType lLen:$lLen lReallen:$lReallen"
        )
    }

    /**
     * The -1 default applies only to direct calls that omit the direction; update always passes
     * the event's ivsDirection.
     */
    open fun onIVSInfo(winId: Int, ivsDirection: Int = -1) {
        LCMediaLogger.log(
            Log.INFO,
            TAG,
            "onIVSInfo winId:$winId ivsDirection:$ivsDirection"
        )
    }

    open fun onNetworkDisconnected(winId: Int) {
        LCMediaLogger.log(Log.INFO, TAG, "onNetworkDisconnected winId:$winId")
    }

    /**
     * filePath is non-null here, taken from SnapPicSuccessEvent, while SnapPicFailEvent only
     * carries a winId.
     */
    open fun onSnapPicSuccess(winId: Int, filePath: String) {
        LCMediaLogger.log(
            Log.INFO, TAG, "onSnapPicSuccess winId:$winId filePath:$filePath"
        )
    }

    open fun onSnapPicFail(winId: Int) {
        LCMediaLogger.log(Log.INFO, TAG, "onSnapPicFail winId:$winId")
    }

    open fun onRecordSuccess(winId: Int) {
        LCMediaLogger.log(Log.INFO, TAG, "onRecordSuccess winId:$winId")
    }

    open fun onRecordFail(winId: Int) {
        LCMediaLogger.log(Log.INFO, TAG, "onRecordFail winId:$winId")
    }

    /**
     * coverPath and duration are passed through from RecordFinishEvent as given, separately from
     * the onRecordSuccess and onRecordFail callbacks.
     */
    open fun onRecordFinish(winId: Int, coverPath: String, duration: Int) {
        LCMediaLogger.log(
            Log.INFO,
            TAG,
            "onRecordFinish winId:$winId coverPath:$coverPath duration:$duration"
        )
    }
}
