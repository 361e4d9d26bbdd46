/*
 * Reacts to player results during local file playback. After the base listener handles each
 * result, a block run through HandlerUtils.switchMainThread with the handler acts only on a type 2
 * result with code "-1". For that result it stops the timer task, sets playStatus to STOPPED and
 * notifies observers with a PlayFailEvent carrying the mapped error.
 */
package com.lc.media.components.local_play.Listener

import android.os.Handler
import com.lc.media.components.base.BasePlayListener
import com.lc.media.components.base.event.PlayFailEvent
import com.lc.media.components.utils.ErrorCodeMap
import com.lc.media.components.utils.ex.HandlerUtils

class LocalPlayListener(handler: Handler) : BasePlayListener(handler) {

    override fun onPlayerResult(index: Int, code: String?, type: Int, info: String?) {
        super.onPlayerResult(index, code, type, info)
        HandlerUtils.switchMainThread(handler) {
            if (type == 2) {
                if ("-1" == code) {//播放中断完成
                    timerTask.stopTimer()
                    playStatus = "STOPPED"
                    setChanged()
                    notifyObservers(
                        PlayFailEvent(
                            index,
                            ErrorCodeMap.libraryToMediaError(type, code),
                            info
                        )
                    )
                }

            }
        }
    }
}
