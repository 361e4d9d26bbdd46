/*
 * Reacts to each player result callback by first running the base listener's handling and logging
 * the type and code, then sorting the result into a stream source switch, a playback failure or a
 * stream info notice. Failure is decided by a fixed set of type and code pairs. For a failure of
 * type 3, the code comes from the subclass through getNETSDKError instead of from the callback.
 * Every failure is reported twice: once as a mapped media error and once with the raw code.
 */
package com.lc.media.components.live.listener

import android.os.Handler
import com.lc.media.components.base.BasePlayListener
import com.lc.media.components.log.LCMediaLogger
import com.lc.media.components.utils.ErrorCodeMap

abstract class LivePlayListener(handler: Handler) : BasePlayListener(handler) {

    override fun onPlayerResult(
            index: Int,
            code: String?,
            type: Int,
            info: String?,
    ) {
        // Base handling runs before any of the dispatch below, so it sees every result, failures
        // included.
        super.onPlayerResult(index, code, type, info)
        LCMediaLogger.log(4, "DevPlayListener", "type:" + type + "  code:" + code)
        // This check does not end the method; type 7 is not in the failure set, so the code below
        // does nothing more for it.
        if (type == 7 && "101" == code) {
            onStreamSourceSwitch()
        }
        // 这些类型与错误码组合视为播放失败
        val failureListener = if (type == 0 &&
                ("-1" == code || "0" == code || "1" == code || "101" == code ||
                        "12" == code || "7" == code || "99" == code || "3" == code) ||
                type == 3 ||
                type == 99 || type == 5 &&
                ("400000" == code || "-1" == code || "403000" == code || "404000" == code ||
                        "16390" == code || "408000" == code || "500000" == code ||
                        "503000" == code || "503001" == code || "504000" == code ||
                        "503006" == code || "503007" == code || "1000000" == code || "401000" == code || "1000005" == code)) {
            // Since && binds tighter than ||, types 3 and 99 fail whatever the code, while types 0
            // and 5 fail only with the listed codes; this value serves only to choose between the
            // two branches.
            this
        } else {
            null
        }
        failureListener?.let {
            // For type 3 the callback's own code is replaced by the subclass-supplied one.
            val callbackCode = if (type == 3) {
                getNETSDKError()
            } else {
                code
            }
            // Both onPlayFailure overloads are called, the first with the mapped error and the
            // second with the raw code, where null becomes an empty string.
            onPlayFailure(
                    ErrorCodeMap.libraryToMediaError(type, callbackCode), info)
            onPlayFailure(
                    callbackCode ?: "", type, info)
        } ?: kotlin.run {
            // On a non-failure result, only type 5 with code "16392" gives a callback; every other
            // pair is only logged.
            if (type == 5) {
                when (code) {
                    "16392" -> {//视频播放信息
                        onStreamInfo(
                                ErrorCodeMap.libraryToMediaError(type, code), info)
                    }
                }
            }
        }
    }

    /**
     * Supplies the code used for type 3 failures; a null here reaches the raw failure callback as
     * an empty string.
     */
    abstract fun getNETSDKError(): String?
}
