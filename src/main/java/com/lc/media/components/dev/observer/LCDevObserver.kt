/*
 * Receives events from an LCObservable and routes device-playback events to overridable callbacks,
 * which by default only log. update runs the base handling first, then ignores null arguments and
 * dispatches by event class: speed change, finish, playback time and pause. Subclasses override
 * these callbacks to react, and onPlayFailure likewise defers to the base before logging.
 */
package com.lc.media.components.dev.observer

import com.lc.media.components.base.BaseObserver
import com.lc.media.components.base.event.PlayFinishedEvent
import com.lc.media.components.base.event.PlayPauseEvent
import com.lc.media.components.base.event.PlaySpeedChangEvent
import com.lc.media.components.base.event.PlayerTimeEvent
import com.lc.media.components.log.LCMediaLogger
import com.lc.media.components.utils.LCObservable

/**
 * 设备回放监听
 */
open class LCDevObserver : BaseObserver() {

    override fun update(o: LCObservable, arg: Any?) {
        super.update(o, arg)
        // The base class still sees a null argument before this return.
        if (arg == null) return
        // Event types not listed here produce no callback from this class.
        when (arg) {
            is PlaySpeedChangEvent -> onPlaySpeedChanged(arg.winId, arg.oSpeed, arg.nSpeed)
            is PlayFinishedEvent -> onDevPlayFinished(arg.winId)
            is PlayerTimeEvent -> onDevPlayerTime(arg.winId, arg.time)
            is PlayPauseEvent -> onDevPlayPause(arg.winId)
        }
    }

    /**
     * Default does nothing but log, so overriding without calling super only drops the log line.
     */
    open fun onPlaySpeedChanged(winId: Int, oSpeed: Float, nSpeed: Float) {
        LCMediaLogger.log(
            4,
            "com.lc.media.components.base.BaseObserver",
            "onPlaySpeedChanged winId:$winId oSpeed:$oSpeed nSpeed:$nSpeed"
        )
    }

    open fun onDevPlayFinished(winId: Int) {
        LCMediaLogger.log(
            4,
            "com.lc.media.components.base.BaseObserver",
            "onDevPlayFinished winId:$winId"
        )
    }

    /**
     *设备录像流
     * @param playTime Long 播放时间
     */
    open fun onDevPlayerTime(winId: Int, playTime: Long) {
        LCMediaLogger.log(
            4,
            "com.lc.media.components.base.BaseObserver",
            "onDevPlayerTime winId:$winId playTime:$playTime"
        )
    }

    /**
     *设备录像流
     */
    open fun onDevPlayPause(winId: Int) {
        LCMediaLogger.log(
            4,
            "com.lc.media.components.base.BaseObserver",
            "onDevPlayPause winId:$winId"
        )
    }

    /**
     * 播放视频结果：
     * 取流失败、播放失败
     * @param code Int
     * @param info String?
     */
    override fun onPlayFailure(winId: Int, code: Int, info: String?) {
        // Base failure handling runs before the log is written.
        super.onPlayFailure(winId, code, info)
        LCMediaLogger.log(
            4,
            "com.lc.media.components.base.BaseObserver",
            "onPlayFailure winId:$winId  code:$code  info:$info"
        )
    }
}
