/*
 * Turns events from an observable into per-event callbacks for local playback. update lets the
 * base observer see every argument first, then matches the event class and calls the hook with the
 * window id and that event's fields. Each hook is open for subclasses and by default only writes a
 * level 4 line through LCMediaLogger.
 */
package com.lc.media.components.local_play.observer

import com.lc.media.components.base.BaseObserver
import com.lc.media.components.base.event.FileTimeEvent
import com.lc.media.components.base.event.PlayFinishedEvent
import com.lc.media.components.base.event.PlayPauseEvent
import com.lc.media.components.base.event.PlayerTimeEvent
import com.lc.media.components.log.LCMediaLogger
import com.lc.media.components.utils.LCObservable

open class LCLocalObserver : BaseObserver() {
    override fun update(o: LCObservable, arg: Any?) {
        super.update(o, arg)
        // A null argument stops here, after the base class has already seen it.
        if (null == arg) {
            return
        }
        // Events of any other class fall through with no callback.
        when (arg) {
            is PlayFinishedEvent -> {
                onLocalPlayFinished(arg.winId)
            }
            is FileTimeEvent -> {
                onLocalFileTime(arg.winId, arg.begineTime, arg.endTime)
            }
            is PlayerTimeEvent -> {
                onLocalPlayerTime(arg.winId, arg.time)
            }
            is PlayPauseEvent -> {
                onLocalPlayPuase(arg.winId)
            }
        }
    }

    /**
     * 播放完成
     */
    open fun onLocalPlayFinished(winId: Int) {
        // Level 4 lines reach Logcat only when LCMediaLogger.logLevel is 4 or higher, and the tag
        // is BaseObserver's class name rather than this class's.
        LCMediaLogger.log(4, BaseObserver::class.java.name, "onLocalPlayFinished winId:$winId")
    }

    /**
     * 播放过程回调进度
     */
    open fun onLocalFileTime(winId: Int, begineTime: Long, endTime: Long) {
        LCMediaLogger.log(
            4,
            BaseObserver::class.java.name,
            "onLocalFileTime winId:$winId  begineTime:$begineTime  endTime:$endTime"
        )
    }

    /**
     * 播放时间
     */
    open fun onLocalPlayerTime(winId: Int, playTime: Long) {
        LCMediaLogger.log(
            4,
            BaseObserver::class.java.name,
            "onLocalPlayerTime winId:$winId  playTime:$playTime"
        )
    }

    /**
     * 播放暂停
     */
    open fun onLocalPlayPuase(winId: Int) {
        LCMediaLogger.log(
            4,
            BaseObserver::class.java.name,
            "onLocalPlayPuase winId:$winId"
        )
    }
}
