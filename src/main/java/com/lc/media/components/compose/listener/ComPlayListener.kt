/*
 * Turns player-library result callbacks into business-layer notifications: failures, stream info
 * and speed resets. onPlayerResult first lets the base class handle the result, then chooses a
 * branch by type and code. Each failure is reported twice: once as a media error code mapped by
 * ErrorCodeMap, and once as the raw code with its type. For types 1 and 99, a mapped 4010 posts a
 * reset to 1x speed instead of a failure. Subclasses supply getNETSDKError for type 3, and speed
 * events reach observers on the main thread through the handler.
 */
package com.lc.media.components.compose.listener

import android.os.Handler
import com.lc.media.components.base.BasePlayListener
import com.lc.media.components.base.event.PlaySpeedChangEvent
import com.lc.media.components.utils.ErrorCodeMap
import com.lc.media.components.utils.ex.HandlerUtils

abstract class ComPlayListener(handler: Handler) : BasePlayListener(handler) {

    override fun onPlayerResult(index: Int, code: String?, type: Int, info: String?) {
        super.onPlayerResult(index, code, type, info)
        // 底层库播放错误码转业务层错误码
        when (type) {
            // Type 1 acts only on the listed codes and ignores every other code, while type 99
            // below acts on any code.
            1 -> {
                when (code) {
                    "11", "14", "0", "4", "7", "15", "13" -> {
                        // 错误码4010时将倍速重置为1倍
                        if (ErrorCodeMap.libraryToMediaError(type, code) == 4010) {
                            // Old and new speed are both 1.0, and the early return means no
                            // failure is reported for 4010.
                            onPlaySpeedChanged(1.0f, 1.0f)
                            return
                        }
                        onPlayFailure(ErrorCodeMap.libraryToMediaError(type, code), info)
                        // A null raw code is passed on as an empty string.
                        onPlayFailure(code ?: "", type, info)
                    }
                }
            }

            99 -> {
                // 错误码4010时将倍速重置为1倍
                if (ErrorCodeMap.libraryToMediaError(type, code) == 4010) {
                    onPlaySpeedChanged(1.0f, 1.0f)
                    return
                }
                onPlayFailure(ErrorCodeMap.libraryToMediaError(type, code), info)
                onPlayFailure(code ?: "", type, info)
            }

            else -> {
                val isFailure = when (type) {
                    0 -> when (code) {
                        "-1", "0", "1", "101", "12", "7", "99", "3" -> true
                        else -> false
                    }

                    // Every type-3 result counts as a failure whatever its code, and the code
                    // reported comes from getNETSDKError instead of the callback.
                    3 -> true

                    // For example, code "2000" or "1000" is not a failure, but "3000" is.
                    6 -> code != "2000" && code != "1000"

                    5 -> when (code) {
                        "400000", "-1", "403000", "404000", "16390", "408000", "500000", "503000",
                        "503001", "504000", "503006", "503007", "1000000", "401000", "1000005" -> true
                        else -> false
                    }

                    else -> false
                }
                if (isFailure) {
                    // 类型3的错误码从NETSDK获取
                    val netsdkError = if (type == 3) getNETSDKError() else code
                    onPlayFailure(ErrorCodeMap.libraryToMediaError(type, netsdkError), info)
                    onPlayFailure(netsdkError ?: "", type, info)
                } else if (type == 5 && code == "16392") {
                    onStreamInfo(ErrorCodeMap.libraryToMediaError(type, code), info)
                }
            }
        }
    }

    /**
     * 获取NETSDK错误码
     * @return String? 错误码
     */
    abstract fun getNETSDKError(): String?


    /**
     * 播放倍速改变回调,业务层切换主线程
     * @param oSpeed Float 旧倍速
     * @param nSpeed Float 新倍速
     */
    fun onPlaySpeedChanged(oSpeed: Float, nSpeed: Float) {
        // setChanged comes before notifyObservers, so observers see this event as a change when it
        // is delivered on the main thread.
        HandlerUtils.switchMainThread(handler) {
            setChanged()
            notifyObservers(
                PlaySpeedChangEvent(
                    winId,
                    oSpeed, nSpeed
                )
            )
        }

    }

}
