/*
 * Turns the player SDK's callbacks, which implement LCSDK_PlayListener and may arrive on any
 * thread, into event objects that observers of this LCObservable receive. Nearly every callback
 * posts a block through HandlerUtils.switchMainThread on the given handler, and the block calls
 * setChanged and then notifyObservers. Every event carries winId rather than the SDK's index
 * argument. The class also keeps a string playStatus and a loading timer: onPlayLoading(delay,
 * func) starts the timer, and the begin, stop, error, failure and bad-file paths stop it.
 * onIVSInfo parses pan-tilt angle JSON and limit text into events, and onDestory tears the
 * listener down.
 */
package com.lc.media.components.base

import android.os.Handler
import android.util.Log
import com.lc.media.components.base.event.AssistFrameInfoEvent
import com.lc.media.components.base.event.AutoTrackInfoEvent
import com.lc.media.components.base.event.DataAnalysisEvent
import com.lc.media.components.base.event.DevPasRetrievalEvent
import com.lc.media.components.base.event.DevPasRetrievalStartEvent
import com.lc.media.components.base.event.FileTimeEvent
import com.lc.media.components.base.event.FrameLostEvent
import com.lc.media.components.base.event.IVSInfoEvent
import com.lc.media.components.base.event.IVSRawInfoEvent
import com.lc.media.components.base.event.NetStatusEvent
import com.lc.media.components.base.event.NetworkDisconnectedEvent
import com.lc.media.components.base.event.PlayFailEvent
import com.lc.media.components.base.event.PlayFailEventEx
import com.lc.media.components.base.event.PlayFinishedEvent
import com.lc.media.components.base.event.PlayLoadingEvent
import com.lc.media.components.base.event.PlayPauseEvent
import com.lc.media.components.base.event.PlayStopEvent
import com.lc.media.components.base.event.PlaySuccessEvent
import com.lc.media.components.base.event.PlayerTimeEvent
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
import com.lc.media.components.utils.LCTimerTask
import com.lc.media.components.utils.ex.HandlerUtils
import com.lorreno.common.log.LCLogger
import com.lorreno.lcsdk.LCSDK_PlayListener
import org.json.JSONObject

/** 播放回调监听：将SDK回调切换到主线程，并以事件形式通知观察者 */
open class BasePlayListener(protected val handler: Handler) : LCObservable(), LCSDK_PlayListener {

    companion object {
        /**
         * Tag for the LCLogger.d trace lines; onPlayerResult and onRecordStop log under their own
         * literal tag through LCMediaLogger instead.
         */
        private const val TAG = "BasePlayListener----"

        /**
         * Both constants are compared only against the type argument of onIVSInfo, which picks the
         * parsing branch there.
         */
        private const val IVSINFOTYPE_PTZ_LIMIT = 5L//   设备的云台限位状态信息回调
        private const val IVSINFOTYPE_PTZ_LOCATION = 24L//   获取当前的方位角回调
    }

    /**
     * Stamped on every event this class posts, so observers can tell windows apart; the index the
     * SDK passes to each callback is ignored. It stays 0 until the owner sets it.
     */
    var winId = 0
    /**
     * Built on the same handler the callbacks post to. onPlayLoading(delay, func) starts it, and
     * the begin, stop, error and failure paths stop it, so func is only left pending while loading
     * has not ended one of those ways.
     */
    internal val timerTask = LCTimerTask(handler)//加载超时计时器
    /**
     * Written only inside the posted blocks, so it changes in the same order as the events go out.
     * The values used are STOPPED, LOADING, PAUSE, PLAYING and PLAY_ERROR.
     */
    internal var playStatus = "STOPPED"//当前播放状态

    /**
     * Inside the posted block the timer is started before the status change and the LOADING event.
     * A later onPlayBegan, onPlayStop, onPlayError, onPlayFailure or onBadFile is what stops it
     * again.
     */
    fun onPlayLoading(delay: Long, func: () -> Unit) {
        LCLogger.d(TAG, "onPlayLoading-------winId:$winId")
        HandlerUtils.switchMainThread(handler) {
            LCLogger.d(TAG, "onPlayLoading-------1111")
            timerTask.startTimer(delay, func)

            playStatus = "LOADING"
            setChanged()
            notifyObservers(PlayLoadingEvent(winId))
        }
    }

    /**
     * 播放加载中回调
     */
    fun onPlayLoading() {
        // Same status and event as the timed overload, but no timer is started, so any timer from
        // an earlier timed call keeps running.
        LCLogger.d(TAG, "onPlayLoading-------222 winId:$winId")
        HandlerUtils.switchMainThread(handler) {
            LCLogger.d(TAG, "onPlayLoading-------3333")
            playStatus = "LOADING"
            setChanged()
            notifyObservers(PlayLoadingEvent(winId))
        }
    }

    /**
     * With isCallback false the timer is still stopped and the status reset to STOPPED, but
     * observers get no PlayStopEvent, so the owner can reset quietly.
     */
    fun onPlayStop(isCallback: Boolean = true) {
        LCLogger.d(TAG, "onPlayStop-------isCallback:$isCallback winId:$winId")
        HandlerUtils.switchMainThread(handler) {
            LCLogger.d(TAG, "onPlayStop-------111")
            timerTask.stopTimer()
            playStatus = "STOPPED"

            if (isCallback) {
                setChanged()
                notifyObservers(PlayStopEvent(winId))
            }
        }
    }

    /**
     * Stops the timer and records PLAY_ERROR, but posts no event, so observers learn nothing from
     * this call alone.
     */
    fun onPlayError() {
        LCLogger.d(TAG, "onPlayError-------winId:$winId")
        HandlerUtils.switchMainThread(handler) {
            LCLogger.d(TAG, "onPlayError-------111")
            timerTask.stopTimer()
            playStatus = "PLAY_ERROR"
        }
    }

    /**
     * The plain forwarders from here to onRecordFail pass their arguments into the event
     * unchanged, adding only winId.
     */
    fun onSoundChanged(isAudioOpen: Boolean) {
        HandlerUtils.switchMainThread(handler) {
            setChanged()
            notifyObservers(SoundChangedEvent(winId, isAudioOpen))
        }
    }

    fun onSnapPicSuccess(filePath: String) {
        HandlerUtils.switchMainThread(handler) {
            setChanged()
            notifyObservers(SnapPicSuccessEvent(winId, filePath))
        }
    }

    fun onRecordSuccess() {
        HandlerUtils.switchMainThread(handler) {
            setChanged()
            notifyObservers(RecordSuccessEvent(winId))
        }
    }

    fun onRecordFinish(coverPath: String, duration: Int) {
        HandlerUtils.switchMainThread(handler) {
            setChanged()
            notifyObservers(RecordFinishEvent(winId, coverPath, duration))
        }
    }

    fun onSnapPicFail() {
        HandlerUtils.switchMainThread(handler) {
            setChanged()
            notifyObservers(SnapPicFailEvent(winId))
        }
    }

    fun onRecordFail() {
        HandlerUtils.switchMainThread(handler) {
            setChanged()
            notifyObservers(RecordFailEvent(winId))
        }
    }

    /**
     * 播放结果回调，仅记录日志
     *
     * @param index 回调标识
     * @param code 编码
     * @param type 类型
     * @param info 回调信息
     */
    override fun onPlayerResult(index: Int, code: String?, type: Int, info: String?) {
        // Runs on the caller's thread with nothing posted, and it neither changes playStatus nor
        // notifies observers.
        LCMediaLogger.log(
            Log.INFO, "BasePlayListener",
            "onPlayerResult index:${index} code:${code} type:${type} info:${info}"
        )
    }

    /**
     * The context string and the enable flag pass through as given, nulls included.
     */
    override fun onAutoTrackInfo(context: String?, enable: Boolean) {
        HandlerUtils.switchMainThread(handler) {
            setChanged()
            notifyObservers(AutoTrackInfoEvent(winId, context, enable))
        }
    }

    /**
     * 网络状态回调
     *
     * @param context
     * @param status  网络状态
     */
    override fun onNetStatus(context: String?, status: Int) {
        HandlerUtils.switchMainThread(handler) {
            setChanged()
            notifyObservers(NetStatusEvent(winId, context, status))
        }
    }

    /** 播放超时回调 */
    fun onPlayerTimeOut() {
        // Reports a PlayFailEvent with the fixed code 100001 and the text "timeout" and sets
        // STOPPED. It does not call stopTimer itself.
        LCLogger.d(TAG, "onPlayerTimeOut-------winId:$winId")
        HandlerUtils.switchMainThread(handler) {
            LCLogger.d(TAG, "onPlayerTimeOut-------111")
            playStatus = "STOPPED"
            setChanged()
            notifyObservers(
                PlayFailEvent(
                    winId, 100001,
                    "timeout"
                )
            )
        }
    }

    /**
     * 播放暂停回调
     *
     * @details 在播放暂停时回调。
     */
    fun onPlayPause() {
        // Sets PAUSE without touching the timer, so a loading timer still running stays running.
        LCLogger.d(TAG, "onPlayPause-------winId:$winId")
        HandlerUtils.switchMainThread(handler) {
            LCLogger.d(TAG, "onPlayPause-------111")
            playStatus = "PAUSE"
            setChanged()
            notifyObservers(PlayPauseEvent(winId))
        }
    }

    /**
    播放失败回调
     */
    fun onPlayFailure(code: Int, info: String?) {
        // This overload, with an integer code, posts PlayFailEvent. The overload below takes a
        // string code plus a type and posts PlayFailEventEx. Both stop the timer and set STOPPED.
        LCLogger.d(TAG, "onPlayFailure-------code:$code info:$info winId:$winId")
        HandlerUtils.switchMainThread(handler) {
            LCLogger.d(TAG, "onPlayFailure-------111")
            timerTask.stopTimer()
            playStatus = "STOPPED"
            setChanged()
            notifyObservers(PlayFailEvent(winId, code, info))
        }
    }

    /**
    播放失败回调
     @param code 具体回调码
     @param type 回调类型
     @param info 回调信息
     */
    fun onPlayFailure(code: String, type: Int, info: String?) {
        LCLogger.d(TAG, "onPlayFailure-------winId:$winId code:$code type:$type info:$info")
        HandlerUtils.switchMainThread(handler) {
            LCLogger.d(TAG, "onPlayFailure-------111")
            timerTask.stopTimer()
            playStatus = "STOPPED"
            setChanged()
            notifyObservers(PlayFailEventEx(winId, code, type, info))
        }
    }

    /**
    数据源切换回调
     */
    fun onStreamSourceSwitch() {
        HandlerUtils.switchMainThread(handler) {
            setChanged()
            notifyObservers(StreamSourceSwitch(winId))
        }
    }

    /**
    流信息回调
     */
    fun onStreamInfo(code: Int, info: String?) {
        HandlerUtils.switchMainThread(handler) {
            setChanged()
            notifyObservers(StreamInfoEvent(winId, code, info))
        }
    }

    /** 播放准备成功 */
    fun onPrepareSuccess() {
        // Only notifies. The status and the timer are left as they are, so a timer started by
        // onPlayLoading keeps running until playback begins or fails.
        LCLogger.d(TAG, "onPrepareSuccess-------winId:$winId")
        HandlerUtils.switchMainThread(handler) {
            LCLogger.d(TAG, "onPrepareSuccess-------111")

            setChanged()
            notifyObservers(PrepareSuccessEvent(winId))
        }
    }

    /**
    一个分辨率回调
     */
    override fun onResolutionChanged(index: Int, width: Int, height: Int) {
        // Only width and height reach the event; index is dropped.
        HandlerUtils.switchMainThread(handler) {
            setChanged()
            notifyObservers(ResolutionChangedEvent(winId, width, height))
        }
    }

    /**
    返回设备用户名及密码
     */
    override fun onDevPassword(index: Int, psw: String, username: String) {
        // The event is built with psw first and username second, the reverse of the parameter
        // order here.
        HandlerUtils.switchMainThread(handler) {
            setChanged()
            notifyObservers(DevPasRetrievalEvent(winId, psw, username))
        }
    }

    override fun onDevPasswordStart(index: Int) {
        HandlerUtils.switchMainThread(handler) {
            setChanged()
            notifyObservers(DevPasRetrievalStartEvent(winId))
        }
    }

    /**
    一个播放有数据丢失回调
     */
    override fun onFrameLost(index: Int) {
        HandlerUtils.switchMainThread(handler) {
            setChanged()
            notifyObservers(FrameLostEvent(winId))
        }
    }

    /** 播放开始回调 */
    override fun onPlayBegan(index: Int) {
        // The only place that sets PLAYING. The loading timer stops in the same posted block,
        // before observers get PlaySuccessEvent.
        LCLogger.d(TAG, "onPlayBegan-------winId:$winId")
        HandlerUtils.switchMainThread(handler) {
            LCLogger.d(TAG, "onPlayBegan-------111")
            playStatus = "PLAYING"
            timerTask.stopTimer()

            setChanged()
            notifyObservers(PlaySuccessEvent(winId))
        }
    }

    /** 一个录像停止回调，仅记录日志
     * @param index    回调标识
     * @param error    错误码
     */
    override fun onRecordStop(index: Int, error: Int) {
        // Logs only, on the caller's thread. Observers hear nothing from here, and recording
        // results reach them only through the onRecord* methods above.
        LCMediaLogger.log(
            Log.INFO, "BasePlayListener",
            "onRecordStop index:${index} error:${error}"
        )
    }

    /**
    一个播放有数据接收回调
     */
    override fun onReceiveData(index: Int, len: Int) {
        // len is forwarded per callback with no totals kept here.
        HandlerUtils.switchMainThread(handler) {
            setChanged()
            notifyObservers(ReceiveDataEvent(winId, len))
        }
    }

    /**
    播放结束回调
     */
    override fun onPlayFinished(index: Int) {
        // Sets STOPPED and notifies, but does not stop the timer the way onPlayStop does.
        LCLogger.d(TAG, "onPlayFinished-------winId:$winId")
        HandlerUtils.switchMainThread(handler) {
            LCLogger.d(TAG, "onPlayFinished-------111")
            playStatus = "STOPPED"

            setChanged()
            notifyObservers(PlayFinishedEvent(winId))
        }
    }

    /**
    录像文件时间回调
     */
    override fun onFileTime(index: Int, begineTime: Long, endTime: Long) {
        HandlerUtils.switchMainThread(handler) {
            setChanged()
            notifyObservers(FileTimeEvent(winId, begineTime, endTime))
        }
    }

    /**
    录像文件播放当前播放时间戳回调
     */
    override fun onPlayerTime(index: Int, time: Long) {
        HandlerUtils.switchMainThread(handler) {
            setChanged()
            notifyObservers(PlayerTimeEvent(winId, time))
        }
    }

    /**
    网络断开回调
     */
    override fun onNetworkDisconnected(index: Int) {
        HandlerUtils.switchMainThread(handler) {
            setChanged()
            notifyObservers(NetworkDisconnectedEvent(winId))
        }
    }

    /**
    无效视频文件回调
     */
    override fun onBadFile(index: Int) {
        // Stops the timer and reports a PlayFailEvent with the fixed code 2002 and the text
        // badFile. playStatus is left unchanged here.
        HandlerUtils.switchMainThread(handler) {
            timerTask.stopTimer()

            setChanged()
            notifyObservers(
                PlayFailEvent(
                    winId,
                    2002,
                    "badFile"
                )
            )
        }
    }

    /**
    智能信息回调，处理云台方位角和云台限位信息
     */
    override fun onIVSInfo(index: Int, ivsInfo: String?, type: Long, len: Long, realLen: Long) {

        // The JSON text is parsed here, on the thread the SDK calls from; a null or unparsable
        // payload throws into the catch below and nothing is posted. The fields themselves are
        // read here too, before the block is posted. The return keeps angle reports out of the limit
        // parsing that follows.
        if (type == IVSINFOTYPE_PTZ_LOCATION) {
            /*
             云台角度回调
         */
            try {
                // The !! turns a null payload into a NullPointerException, which the catch (e:
                // Exception) below swallows.
                val json = JSONObject(ivsInfo!!)
                // getInt and getDouble throw if a key is missing or of the wrong kind, so a
                // partial payload posts nothing at all. The three values are read before posting,
                // so the block only carries numbers.
                val rotation = json.getInt("TypeofRotation")
                val horizontal = json.getDouble("horizontalPosition")
                val vertical = json.getDouble("verticalPosition")
                HandlerUtils.switchMainThread(handler) {
                    setChanged()
                    notifyObservers(
                        PtzAngleChangedEvent(
                            winId,
                            rotation,
                            horizontal,
                            vertical
                        )
                    )
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
            return
        }

        // This try catches only NullPointerException and ArrayIndexOutOfBoundsException. Other
        // exceptions thrown while parsing go back to the SDK's caller.
        try {
            /*
                云台限位回调，格式为 [水平, 垂直]
            */
            if (type == IVSINFOTYPE_PTZ_LIMIT) {
                if (ivsInfo != null) {
                    // The marker is only tested with contains; the payload is not parsed as JSON.
                    // lastIndexOf means the last bracket pair in the text is the one read.
                    if (ivsInfo.contains("PtzLimitStatus")) {
                        val s = ivsInfo.substring(
                            ivsInfo.lastIndexOf("[") + 1,
                            ivsInfo.lastIndexOf("]")
                        )
                        // Spaces are removed before splitting. For example, text ending in [1, -1]
                        // gives s = "1, -1", then ss = ["1", "-1"].
                        val ss = s.replace(" ", "").split(",")

                        // Anything other than exactly two items posts nothing. Each of the two
                        // items is checked on its own, so one payload can post zero, one or two
                        // IVSInfoEvents.
                        if (ss.size == 2) {
                            val s1 = ss[0]
                            val s2 = ss[1]
                            // The first item maps 1 to event code 2 and -1 to event code 3. Any
                            // other value, such as 0, posts nothing for it.
                            if (s1 == "1" || s1 == "-1") {
                                if (s1 == "1") {
                                    HandlerUtils.switchMainThread(handler) {
                                        setChanged()
                                        notifyObservers(
                                            IVSInfoEvent(
                                                winId,
                                                2
                                            )
                                        )
                                    }
                                } else {
                                    HandlerUtils.switchMainThread(handler) {
                                        setChanged()
                                        notifyObservers(
                                            IVSInfoEvent(
                                                winId,
                                                3
                                            )
                                        )
                                    }
                                }
                            }
                            // The second item maps 1 to event code 1 and -1 to event code 0. In
                            // the [1, -1] example this posts code 2 first, then code 0.
                            if (s2 == "1" || s2 == "-1") {
                                if (s2 == "1") {
                                    HandlerUtils.switchMainThread(handler) {
                                        setChanged()
                                        notifyObservers(
                                            IVSInfoEvent(
                                                winId,
                                                1
                                            )
                                        )
                                    }
                                } else {
                                    HandlerUtils.switchMainThread(handler) {
                                        setChanged()
                                        notifyObservers(
                                            IVSInfoEvent(
                                                winId,
                                                0
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (e: NullPointerException) {
            e.printStackTrace()
        } catch (e: ArrayIndexOutOfBoundsException) {
            e.printStackTrace()
        }
    }

    /**
     * 设备信息规则事件数据返回
     * @param pBuf        附带的数据
     * @param lType       规则事件类型
     * @param lLen        规则事件返回数据的长度
     * @param lReallen    实际长度
     */
    override fun onIVSRawInfo(
        index: Int,
        pBuf: String?,
        lType: Long,
        lLen: Long,
        lReallen: Long
    ) {
        // Passes the raw buffer and both lengths through unchanged; lType is not filtered, unlike
        // in onIVSInfo.
        HandlerUtils.switchMainThread(handler) {
            setChanged()
            notifyObservers(IVSRawInfoEvent(winId, pBuf, lType, lLen, lReallen))
        }
    }

    /**
     * 设备流信息回调
     * @param logMessage    流日志信息
     */
    override fun onStreamLogInfo(index: Int, logMessage: String?) {
        // The log text is forwarded as given, null included.
        HandlerUtils.switchMainThread(handler) {
            setChanged()
            notifyObservers(StreamLogInfoEvent(winId, logMessage))
        }
    }

    /**
     * 当前进度状态信息
     * @param logMessage    进度状态信息
     */
    override fun onProgressStatus(index: Int, logMessage: String?) {
        // Forwards the text as given, null included; this class does not interpret progress
        // itself.
        HandlerUtils.switchMainThread(handler) {
            setChanged()
            notifyObservers(ProgressStatusEvent(winId, logMessage))
        }
    }

    /**
     * 数据分析回调
     * @param data 分析数据
     */
    override fun onDataAnalysis(index: Int, data: String?) {
        // Forwards data as given, null included, with no parsing here.
        HandlerUtils.switchMainThread(handler) {
            setChanged()
            notifyObservers(DataAnalysisEvent(winId, data))
        }
    }

    /**
     * 辅助帧信息回调
     * @param mIndex
     * @param assistFrameInfo 辅助帧信息
     */
    override fun onAssistFrameInfo(mIndex: Int, assistFrameInfo: String) {
        // Unlike the other pass-through callbacks, this one takes a non-null string, so a null
        // from the SDK fails at the call rather than reaching observers.
        HandlerUtils.switchMainThread(handler) {
            setChanged()
            notifyObservers(AssistFrameInfoEvent(winId, assistFrameInfo))
        }
    }

    /**
     * Runs directly on the calling thread, not posted. It tears down the timer and removes all
     * observers, but blocks already queued on the handler are not removed here, and later
     * callbacks still post new ones.
     */
    open fun onDestory() {
        timerTask.onDestory()
        deleteObservers()
    }

}
