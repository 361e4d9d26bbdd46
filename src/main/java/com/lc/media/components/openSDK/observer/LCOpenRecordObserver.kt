/*
 * Adds playback callbacks for speed changes, finishing, elapsed time and pausing to the live
 * observer. Each default body only writes one level-4 log entry, so subclasses override the events
 * they need.
 */
package com.lc.media.components.openSDK.observer

import com.lc.media.components.log.LCMediaLogger

open class LCOpenRecordObserver: LCOpenLiveObserver() {


    open fun onPlaySpeedChanged(winId: Int, oSpeed: Float, nSpeed: Float) {
        // Every method here logs under the same tag string, with the window id and the arguments
        // it received.
        LCMediaLogger.log(4, "com.lc.media.components.base.BaseObserver","onPlaySpeedChanged winId:$winId oSpeed:$oSpeed nSpeed:$nSpeed")
    }

    open fun onPlayFinished(winId: Int) {
        LCMediaLogger.log(4, "com.lc.media.components.base.BaseObserver","onPlayFinished winId:$winId")
    }

    open fun onPlayerTime(winId: Int, playTime: Long) {
        LCMediaLogger.log(4, "com.lc.media.components.base.BaseObserver","onPlayerTime winId:$winId playTime:$playTime")
    }

    open fun onPlayPause(winId: Int) {
        LCMediaLogger.log(4, "com.lc.media.components.base.BaseObserver","onPlayPause winId:$winId")
    }

}
