/*
 * Receives playback events from an observable, lets the base observer handle each one first, then
 * routes four event types to open hooks. Each hook only logs at level 4 under the base observer's
 * tag, so subclasses override the ones they need. Matching stops at the first type that fits, and
 * null or other arguments get only the base handling.
 */
package com.lc.media.components.cloud.observer

import com.lc.media.components.base.BaseObserver
import com.lc.media.components.base.event.PlayFinishedEvent
import com.lc.media.components.base.event.PlayPauseEvent
import com.lc.media.components.base.event.PlaySpeedChangEvent
import com.lc.media.components.base.event.PlayerTimeEvent
import com.lc.media.components.log.LCMediaLogger
import com.lc.media.components.utils.LCObservable

open class LCCloudObserver : BaseObserver(){
    override fun update(o: LCObservable, arg: Any?) {
        // The base update runs for every argument, including the four event types dispatched
        // below.
        super.update(o,arg)
        if (arg != null) {
            if (arg is PlaySpeedChangEvent) {
                onPlaySpeedChanged(arg.winId,arg.oSpeed,arg.nSpeed)
                return
            }
            if (arg is PlayFinishedEvent) {
                onCloudPlayFinished(arg.winId)
                return
            }
            if (arg is PlayerTimeEvent) {
                onCloudPlayerTime(arg.winId,arg.time)
                return
            }
            if (arg is PlayPauseEvent){
                onCloudPlayPause(arg.winId)
                return
            }
        }
    }

    /**
     * The default implementation only logs the window and both speeds; overriding it without
     * calling super drops that log line.
     */
    open  fun onPlaySpeedChanged(winId: Int,oSpeed: Float, nSpeed: Float) {
        LCMediaLogger.log(4, "com.lc.media.components.base.BaseObserver", "onPlaySpeedChanged winId:$winId  oSpeed:$oSpeed nSpeed:$nSpeed")
    }

    open fun onCloudPlayFinished(winId: Int) {
        LCMediaLogger.log(4, "com.lc.media.components.base.BaseObserver", "onCloudPlayFinished winId:$winId")
    }

    open fun onCloudPlayerTime(winId: Int,playTime: Long) {
        LCMediaLogger.log(4, "com.lc.media.components.base.BaseObserver", "onCloudPlayerTime winId:$winId  playTime:$playTime")
    }

    open fun onCloudPlayPause(winId: Int) {
        LCMediaLogger.log(4, "com.lc.media.components.base.BaseObserver", "onCloudPlayPause winId:$winId")
    }
}
