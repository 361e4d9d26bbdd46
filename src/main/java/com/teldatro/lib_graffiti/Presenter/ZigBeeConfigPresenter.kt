/*
 * Polls the activator for sub-devices registered under a gateway id since a discovery time, on a
 * background Timer, and hands each result list to the CallBack. startLoop creates the timer if
 * needed and schedules the repeating query. stopLoop cancels the timer, and the task itself calls
 * it once a non-empty list arrives or the time window ends. The timer, flag and start time are
 * shared between these calls and the timer thread.
 */
package com.teldatro.lib_graffiti.Presenter

import android.content.Context
import android.util.Log
import com.tuya.iotapp.activator.config.TYActivatorManager
import com.tuya.iotapp.device.bean.SubDeviceBean
import com.tuya.iotapp.network.response.ResultListener
import java.util.Timer
import java.util.TimerTask

class ZigBeeConfigPresenter(
    var context: Context,
    var mDeviceId: String,
    var mDiscoveryTime: Long,
    var callBack: CallBack
) {
    var timer: Timer? = null
    var loopExpire = false
    var startLoopTime: Long? = null
    fun startLoop() {
        if (timer == null) {
            timer = Timer()
        }
        // The start time is recorded only while loopExpire is false, so a repeated startLoop keeps
        // the first start time until the window check resets the flag.
        if (!loopExpire) {
            startLoopTime = System.currentTimeMillis() / 1000
            loopExpire = true
        }
        // Polls the sub-device registration result every 2 seconds; gives up after 100 seconds
        timer!!.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                if (System.currentTimeMillis() / 1000 - startLoopTime!! > 100) {
                    stopLoop()
                    loopExpire = false
                }
                TYActivatorManager.getActivator().querySubDeviceRegistrationResult(
                    mDeviceId,
                    mDiscoveryTime,
                    object : ResultListener<List<SubDeviceBean?>?> {
                        override fun onSuccess(bizResult: List<SubDeviceBean?>?) {
                            callBack.deviceCallBack(bizResult)
                            if (bizResult != null && bizResult.isNotEmpty()) {
                                stopLoop()
                            }
                        }

                        override fun onFailure(errorCode: String?, errorMsg: String?) {
                            Log.d("registration", "false:$errorMsg")
                        }
                    })
            }
        }, 0, 2000)
    }

    /**
     * 设置回掉
     */
    interface CallBack {
        fun deviceCallBack(bizResult: List<SubDeviceBean?>?)
    }

    fun stopLoop() {
        if (timer != null) {
            timer!!.cancel()
            timer = null
        }
    }

}
