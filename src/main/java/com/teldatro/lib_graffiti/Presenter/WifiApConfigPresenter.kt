/*
 * Starts Tuya AP-mode device activation with Wi-Fi and token values read from the launching
 * Intent, then polls the registration result for that token until a device is registered.
 * startConfig creates and starts the AP activator and then the polling loop. stopConfig stops
 * both, so it must follow startConfig. Polling runs every 2000 ms on a java.util.Timer thread. It
 * ends when a success toast is shown or when the elapsed-time check calls stopConfig.
 */
package com.teldatro.lib_graffiti.Presenter

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.teldatro.utils.ToastUtil
import com.tuya.iotapp.activator.bean.DeviceRegistrationResultBean
import com.tuya.iotapp.activator.builder.ActivatorBuilder
import com.tuya.iotapp.activator.config.IAPActivator
import com.tuya.iotapp.activator.config.TYActivatorManager
import com.tuya.iotapp.network.response.ResultListener

import java.util.Date
import java.util.Timer
import java.util.TimerTask

class WifiApConfigPresenter(var mContext: Context, var mIntent: Intent?) {

    var ssid: String? = null
    var password: String? = null
    var region: String? = null
    var token: String? = null
    var secret: String? = null
    var wifiType: String? = null
    var mBuilder: ActivatorBuilder? = null
    var mAPActivator: IAPActivator? = null
    var timer: Timer? = null
    var startLoopTime: Long = 0
    var loopExpire = false

    init {
        if (mIntent != null && mIntent != null) {
            ssid = mIntent!!.getStringExtra("ssid")
            password = mIntent!!.getStringExtra("password")
            region = mIntent!!.getStringExtra("region")
            token = mIntent!!.getStringExtra("token")
            secret = mIntent!!.getStringExtra("secret")
            wifiType = mIntent!!.getStringExtra("config_type")
        }
        // Missing extras become empty strings, so ActivatorBuilder always receives non-null
        // arguments.
        mBuilder = ActivatorBuilder(mContext, ssid ?: "", password ?: "", region ?: "", token ?: "", secret ?: "")
    }

    fun startConfig() {
        mAPActivator = TYActivatorManager.newAPActivator(mBuilder!!)
        mAPActivator!!.start()
        startLoop()
    }

    fun stopConfig() {
        mAPActivator!!.stop()
        stopLoop()
    }


    fun startLoop() {
        if (timer == null) {
            timer = Timer()
        }
        // startLoopTime is recorded in seconds only when no run is in progress. loopExpire stays
        // true until the timeout clears it, so a restart before then keeps the older start time.
        if (!loopExpire) {
            startLoopTime = Date().time / 1000
            loopExpire = true
        }
        // Polls the registration result every 2 seconds
        timer?.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                val cTime: Long = Date().time / 1000
                // More than 1000 elapsed seconds stops activation and polling; for example, a
                // start at 5000 and a current time of 6001 gives 1001. This run still sends one
                // last query after the stop.
                if (cTime - startLoopTime > 1000) {
                    stopConfig()
                    loopExpire = false
                }
                TYActivatorManager.getActivator().getRegistrationResultToken(token ?: "", object : ResultListener<DeviceRegistrationResultBean> {
                    override fun onSuccess(bizResult: DeviceRegistrationResultBean?) {
                        if (bizResult != null && bizResult.successDevices!!.size > 0) {
                            // mContext must be an Activity here, or the cast throws.
                            ToastUtil.showCenterToast(mContext as Activity, "连接成功")
                            stopLoop()
                        }
                    }

                    override fun onFailure(errorCode: String?, errorMsg: String?) {}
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
}
