/*
 * Turns raw player callbacks into failure or stream-info notifications for device playback, and
 * sends speed-change events to observers. onPlayerResult first passes the result to the base
 * listener, then sorts each (type, code) pair into failure or not, and reports failures through
 * ErrorCodeMap. Subclasses supply NETSDKError, which replaces the callback code for type-3
 * failures.
 */
package com.lc.media.components.dev.listener

import android.os.Handler

import com.lc.media.components.base.BasePlayListener
import com.lc.media.components.base.event.PlaySpeedChangEvent
import com.lc.media.components.log.LCMediaLogger
import com.lc.media.components.utils.ErrorCodeMap
import com.lc.media.components.utils.ex.HandlerUtils

/**
 * 设备回放播放状态监听
 * @property NETSDKError String?
 */
abstract class DevPlayListener(handler: Handler) : BasePlayListener(handler) {
    /**
     * Code reported in place of the callback's own code when a type-3 result fails; it may be
     * null.
     */
    abstract val NETSDKError: String?
    override fun onPlayerResult(index: Int, code: String?, type: Int, info: String?) {
        super.onPlayerResult(index, code, type, info)
        //根据类型获取播放状态：

        LCMediaLogger.log(
            4,
            "DevPlayListener",
            "type:$type  code:$code"
        )
        // Failure is decided by type plus code: type 3 and type 99 fail with any code, while type
        // 6 fails unless the code is "2000" or "1000". For example, type 6 with "1000" is not a
        // failure, but type 6 with "500" is.
        val error = when {
            (type == 0 && (code == "-1" || code == "0" || code == "1" || code == "101" || code == "12" || code == "7" || code == "99" || code == "3")) -> {//开流失败
                true
            }
            (type == 3) -> {
                true
            }
            (type == 99) -> {
                true
            }
            (type == 6 && (code != "2000" && code != "1000")) -> {//开流失败
                true
            }
            (type == 5 && (code == "400000"
                        || code == "-1"
                        || code == "403000"
                        || code == "404000"
                        || code == "16390"
                        || code == "408000"
                        || code == "500000"
                        || code == "503000"
                        || code == "503001"
                        || code == "504000"
                        || code == "503006"
                        || code == "503007"
                        || code == "1000000"
                        || code == "401000"
                        || code == "1000005"
                        )) -> {//开流请求过程中失败
                true
            }

            else -> false
        }
        // A failure is reported once with the mapped code. Among non-failures, only type 5 with
        // code "16392" reaches onStreamInfo, and every other result sends nothing from here.
        if (error) onPlayFailure(
            ErrorCodeMap.libraryToMediaError(
                type,
                if (type == 3) NETSDKError else code
            ), info
        )
        //码流信息
        else if (type == 5 && code == "16392") onStreamInfo(
            ErrorCodeMap.libraryToMediaError(
                type,
                code
            ), info
        )
    }

    /**
     * Runs on the main thread through the listener's handler. It marks the observable changed,
     * then sends a PlaySpeedChangEvent with this listener's winId and the old and new speeds.
     */
    fun onPlaySpeedChanged(oSpeed: Float, nSpeed: Float) {
        HandlerUtils.switchMainThread(handler) {
            this?.setChanged()
            this?.notifyObservers(PlaySpeedChangEvent(winId, oSpeed, nSpeed))
        }
    }

}
