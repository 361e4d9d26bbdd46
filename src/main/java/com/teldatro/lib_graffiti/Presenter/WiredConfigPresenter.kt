package com.teldatro.lib_graffiti.Presenter

import android.content.Context
import android.content.Intent
import android.util.Log

import com.tuya.iotapp.activator.bean.DeviceRegistrationResultBean
import com.tuya.iotapp.activator.config.TYActivatorManager
import com.tuya.iotapp.network.response.ResultListener

import java.util.Date
import java.util.Timer
import java.util.TimerTask

/**
 * Wired (cable) pairing of a gateway: the gateway on the network registers itself with the token
 * of the intent ("region", "token", "secret"), so no Wi-Fi step runs; the registration result is
 * polled every 2 seconds and each result goes to mCallback.
 */
class WiredConfigPresenter(var mContext: Context, var mIntent: Intent?, var mCallback: Callback) {

    var region: String? = null
    var token: String? = null
    var secret: String? = null
    var timer: Timer? = null
    var startLoopTime: Long = 0
    var loopExpire = false

    init {
        if (mIntent != null) {
            region = mIntent!!.getStringExtra("region")
            token = mIntent!!.getStringExtra("token")
            secret = mIntent!!.getStringExtra("secret")
        }
    }

    fun startConfig() {
        startLoop()
    }

    fun stopConfig() {
        stopLoop()
    }

    fun startLoop() {
        if (timer == null) {
            timer = Timer()
        }
        if (!loopExpire) {
            startLoopTime = Date().time / 1000
            loopExpire = true
        }
        timer?.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                val cTime: Long = Date().time / 1000
                if (cTime - startLoopTime > 1000) {
                    stopConfig()
                    loopExpire = false
                }
                TYActivatorManager.getActivator().getRegistrationResultToken(token ?: "", object : ResultListener<DeviceRegistrationResultBean> {
                    override fun onSuccess(bizResult: DeviceRegistrationResultBean?) {
                        mCallback.deviceCallback(bizResult)
                        if (bizResult != null && bizResult.successDevices.size > 0) {
                            stopLoop()
                        }
                    }

                    override fun onFailure(errorCode: String?, errorMsg: String?) {
                        Log.i("WiredConfigPresenter", "onFailure $errorCode $errorMsg")
                    }
                })
            }
        }, 0, 2000)
    }

    fun stopLoop() {
        if (timer != null) {
            timer?.cancel()
            timer = null
        }
    }

    interface Callback {
        fun deviceCallback(bizResult: DeviceRegistrationResultBean?)
    }
}
