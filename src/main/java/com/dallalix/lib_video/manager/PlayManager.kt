/*
 * Turns camera-head commands into requests to one ptzCtrlAll device endpoint via
 * OkHttpRequest.get, from a single shared instance. The stepped path logs, drops calls the
 * repeat-click check flags, and adds a fixed waitTime and ptzStatus. The start overloads reuse
 * that path unless accessType is 2, when they build a shorter request directly. Stop and zoom-stop
 * send fixed command values without the repeat-click check.
 */
package com.dallalix.lib_video.manager

import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.teldatro.api.OkHttpRequest
import com.teldatro.utils.CommonUtils
import com.socks.library.KLog
import com.videogo.openapi.EZConstants

class PlayManager private constructor() : IPlayManager {
    private val TAG: String = "PlayManager"

    companion object {
        /**
         * Created eagerly when the companion loads; getInstance returns this same object for Java
         * callers.
         */
        @JvmField
        val instance = PlayManager()

        @JvmStatic
        fun getInstance(): PlayManager = instance
    }

    /**
     * Any thirdPartType other than "4" falls through to the stepped request below.
     */
    fun ptzCtrl(step: Int, command: Int, winId: String?, thirdPartType: String) {
        if ("4" == thirdPartType) {
            // The EZ command is only resolved here, no request is sent
            when (command) {
                1 -> EZConstants.EZPTZCommand.EZPTZCommandUp
                2 -> EZConstants.EZPTZCommand.EZPTZCommandDown
                3 -> EZConstants.EZPTZCommand.EZPTZCommandLeft
                4 -> EZConstants.EZPTZCommand.EZPTZCommandRight
                7 -> EZConstants.EZPTZCommand.EZPTZCommandZoomOut
                8 -> EZConstants.EZPTZCommand.EZPTZCommandZoomIn
                else -> Unit
            }
        } else {
            ptzCtrl(step,command, winId)
        }
    }


    override fun ptzCtrl(
        step: Int, command: Int,
        winId: String?
    ) {
        KLog.i(TAG, "ptzCtrl exec:command =  $command")
        // A call that the repeat-click check flags with 100 returns before any parameters are
        // built, so it is dropped silently.
        if (CommonUtils.isFastRepeatClick(100)) {
            return
        }
        val params = OkHttpRequestParams()
        params.addBodyParameter("devicesId", winId)

        // Every branch, including else, sets param1 and param2 to step, so step 5 with command 3
        // sends param1=5 and param2=5.
        when (command) {
            1, 2 -> {
                params.addBodyParameter("param1", step)
                params.addBodyParameter("param2",step)

            }

            3, 4 -> {
                params.addBodyParameter("param1", step)
                params.addBodyParameter("param2", step)
            }

            7, 8 -> {
                params.addBodyParameter("param1", step)
                params.addBodyParameter("param2", step)
            }
            else -> {
                params.addBodyParameter("param1", step)
                params.addBodyParameter("param2", step)
            }
        }

        params.addBodyParameter("commandValue", command)
        // These two fixed fields are sent only on this path, not by the accessType 2 start request
        // or by the stop calls.
        params.addBodyParameter("waitTime", 1)
        params.addBodyParameter("ptzStatus", 1)
        OkHttpRequest.get("/teldatro-device/ptz/ptzCtrlAll", params)
    }

    override fun ptzCtrlStart(command: Int, deviceId: String?) {
        // Defaults to step 8 and accessType 2, so it always takes the direct request without the
        // repeat-click check.
        ptzCtrlStart(8,command, deviceId,2)
    }


    override fun ptzCtrlStart(
        step: Int, command: Int, deviceId: String?,
        accessType: Int
    ) {
        KLog.i(TAG, "ptzCtrlStart:command =  $command")
        if (accessType != 2) {
            ptzCtrl(step,command, deviceId)
            return
        }
        val params = OkHttpRequestParams()
        params.addBodyParameter("devicesId", deviceId)
        // Commands other than 1 to 4 get no param1 or param2 here; zoom command 8, for example,
        // sends only devicesId and commandValue.
        when (command) {
            1, 2 -> {
                params.addBodyParameter("param1", step)
                params.addBodyParameter("param2",step)

            }

            3, 4 -> {
                params.addBodyParameter("param1", step)
                params.addBodyParameter("param2", step)
            }
        }

        params.addBodyParameter("commandValue", command)
        OkHttpRequest.get("/teldatro-device/ptz/ptzCtrlAll", params)

    }

    override fun ptzCtrlStop(deviceId: String) {
        KLog.i(TAG, "ptzCtrlStop : deviceId = $deviceId")
        val params = OkHttpRequestParams()
        params.addBodyParameter("devicesId", deviceId)
        // Stop uses command value 6 with both params fixed at 8, the same as the default step of
        // the short start overload.
        params.addBodyParameter("commandValue", 6)
        params.addBodyParameter("param1", 8)
        params.addBodyParameter("param2", 8)
        OkHttpRequest.get("/teldatro-device/ptz/ptzCtrlAll", params)
    }

    override fun ptzCtrlZoomStop(deviceId: String?) {
        val params = OkHttpRequestParams()
        params.addBodyParameter("devicesId", deviceId)
        // Zoom-stop is command value 9 and carries no step parameters.
        params.addBodyParameter("commandValue", 9)
        OkHttpRequest.get("/teldatro-device/ptz/ptzCtrlAll", params)
    }
}
