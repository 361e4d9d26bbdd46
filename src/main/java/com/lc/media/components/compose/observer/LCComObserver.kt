/*
 * Handles events from an LCObservable by passing speed-change, play-finished, progress and pause
 * events to overridable hooks. The default body of each hook only logs at level 4. A subclass
 * overrides only the hooks it needs and can call super to keep the log line.
 */
package com.lc.media.components.compose.observer

import com.lc.media.components.base.BaseObserver
import com.lc.media.components.base.event.PlayFinishedEvent
import com.lc.media.components.base.event.PlayPauseEvent
import com.lc.media.components.base.event.PlaySpeedChangEvent
import com.lc.media.components.base.event.PlayerTimeEvent
import com.lc.media.components.log.LCMediaLogger
import com.lc.media.components.utils.LCObservable

open class LCComObserver : BaseObserver() {

    /**
     * The base update runs before the checks here, so base handling still happens for every event,
     * including null arguments and types with no branch below.
     */
    override fun update(o: LCObservable, arg: Any?) {
        super.update(o, arg)
        if (arg == null) return
        // Event types with no branch here are dropped with nothing else done.
        when (arg) {
            // 播放倍速改变
            is PlaySpeedChangEvent -> {
                onPlaySpeedChanged(arg.winId, arg.oSpeed, arg.nSpeed)
            }

            is PlayFinishedEvent -> {
                onComPlayFinished(arg.winId)
            }

            is PlayerTimeEvent -> {
                onComPlayerTime(arg.winId, arg.time)
            }

            is PlayPauseEvent -> {
                onComPlayPause(arg.winId)
            }
        }
    }

    /**
     * 播放倍速改变回调
     * @param winId Int 窗口ID
     * @param oSpeed Float 旧倍速
     * @param nSpeed Float 新倍速
     */
    open fun onPlaySpeedChanged(winId: Int, oSpeed: Float, nSpeed: Float) {
        // The log tag is the BaseObserver class name, not this class.
        LCMediaLogger.log(
            4, "com.lc.media.components.base.BaseObserver",
            "onPlaySpeedChanged winId:$winId oSpeed:$oSpeed nSpeed:$nSpeed"
        )
    }

    /**
     * 播放结束的回调
     * @param winId Int 窗口ID
     */
    open fun onComPlayFinished(winId: Int) {
        LCMediaLogger.log(4, "com.lc.media.components.base.BaseObserver", "onComPlayFinished winId:$winId")
    }

    /**
     * 播放进度的回调
     * @param winId Int 窗口ID
     * @param playTime Long 当前播放时间
     */
    open fun onComPlayerTime(winId: Int, playTime: Long) {
        // Runs on every progress event, so an override here is called often during playback.
        LCMediaLogger.log(
            4, "com.lc.media.components.base.BaseObserver",
            "onComPlayerTime winId:$winId playTime:$playTime"
        )
    }

    /**
     * 暂停播放回调
     * @param winId Int 窗口ID
     */
    open fun onComPlayPause(winId: Int) {
        LCMediaLogger.log(4, "com.lc.media.components.base.BaseObserver", "onComPlayPause winId:$winId")
    }

}
