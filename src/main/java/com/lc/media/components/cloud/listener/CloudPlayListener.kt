/*
 * Screens results reported by the playback library and turns selected ones into failure or
 * speed-change notifications for observers, after the base listener has handled every result.
 */
package com.lc.media.components.cloud.listener

import android.os.Handler
import android.text.TextUtils

import com.lc.media.components.base.BasePlayListener
import com.lc.media.components.base.event.PlaySpeedChangEvent
import com.lc.media.components.utils.ErrorCodeMap
import com.lc.media.components.utils.ex.HandlerUtils

class CloudPlayListener constructor(handler: Handler) : BasePlayListener(handler) {
    override fun onPlayerResult(index: Int, code: String?, type: Int, info: String?) {
        super.onPlayerResult(
            index,
            code,
            type,
            info
        )
            // Because && binds tighter than ||, this passes for type 1 with one of the listed
            // codes, or for type 99 with any code.
            if(type == 1 &&
            (TextUtils.equals(code, "11") ||
                TextUtils.equals(code ,"14") ||
                TextUtils.equals(code,"0") ||
                TextUtils.equals(code,"4") ||
                TextUtils.equals(code,"7") ||
                TextUtils.equals(code,"15") ||
                TextUtils.equals(code,"13")) || type == 99
            ) {

            // A mapped code of 4010 is reported as a speed change from 1 to 1 instead of a
            // failure, and nothing else is sent for it.
            if (ErrorCodeMap.libraryToMediaError(type, code) == 4010) {
                onPlaySpeedChanged(1f, 1f)
                return
            }

            onPlayFailure(
                ErrorCodeMap.libraryToMediaError(
                    type,
                    code
                ), info
            )
        }

    }

    fun onPlaySpeedChanged(oSpeed: Float, nSpeed: Float) {
        // Observers get the event on the main thread through the handler, tagged with this
        // listener's winId.
        HandlerUtils.switchMainThread(handler) {
            setChanged()
            notifyObservers(PlaySpeedChangEvent(winId, oSpeed, nSpeed))
        }
    }


}
