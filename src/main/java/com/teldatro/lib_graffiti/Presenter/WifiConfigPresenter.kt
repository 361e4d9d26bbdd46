/*
 * Runs Tuya device activation in EZ or AP mode, chosen by the config_type extra, and reports every
 * registration result polled for the Intent's token to the caller's CallBack. startConfig starts
 * the matching activator and then the polling loop. stopConfig stops that same activator and the
 * loop, so both must see the same wifiType, and startConfig must come first. A config_type other
 * than EZ or AP starts no activator, but polling still runs. The Timer fires every 2000 ms and
 * stops on a successful registration or after more than 1000 seconds.
 */
package com.teldatro.lib_graffiti.Presenter

import android.content.Context
import android.content.Intent
import android.util.Log

import com.tuya.iotapp.activator.bean.DeviceRegistrationResultBean
import com.tuya.iotapp.activator.builder.ActivatorBuilder
import com.tuya.iotapp.activator.config.IAPActivator
import com.tuya.iotapp.activator.config.IEZActivator
import com.tuya.iotapp.activator.config.TYActivatorManager
import com.tuya.iotapp.network.response.ResultListener

import java.util.Date
import java.util.Timer
import java.util.TimerTask

class WifiConfigPresenter(var mContext: Context, var mIntent: Intent?, var mCallBack: CallBack) {

    var ssid: String? = null
    var password: String? = null
    var region: String? = null
    var token: String? = null
    var secret: String? = null
    var wifiType: String? = null
    var mBuilder: ActivatorBuilder? = null
    var mEzConfig: IEZActivator? = null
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
        mBuilder = ActivatorBuilder(mContext, ssid ?: "", password ?: "", region ?: "", token ?: "", secret ?: "")
    }

    fun startConfig() {
        // equals on a null wifiType returns false, so neither branch runs.
        if (wifiType.equals("EZ")) {
          mEzConfig =  TYActivatorManager.newEZActivator(mBuilder!!)
            mEzConfig!!.start()
        } else if (wifiType.equals("AP")) {
            mAPActivator = TYActivatorManager.newAPActivator(mBuilder!!)
            mAPActivator!!.start()
        }
        startLoop()
    }

    fun stopConfig() {
        if (wifiType.equals("EZ")) {
            mEzConfig!!.stop()
        } else if (wifiType.equals("AP")) {
            mAPActivator!!.stop()
        }
        stopLoop()
    }


    fun startLoop() {
        if (timer == null) {
            timer = Timer()
        }
        // The start time is taken once per run, in seconds. loopExpire is cleared only by the
        // timeout, so restarting before then keeps the earlier time.
        if (!loopExpire) {
            startLoopTime = Date().time / 1000
            loopExpire = true
        }
        // Polls the registration result every 2 seconds
        timer?.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                val cTime: Long = Date().time / 1000
                if (cTime - startLoopTime > 1000) {
                    stopConfig()
                    loopExpire = false
                }
                // With a null token, this run returns before polling, although the timeout check
                // above has already run.
                TYActivatorManager.getActivator().getRegistrationResultToken(token ?: return, object : ResultListener<DeviceRegistrationResultBean> {
                    override fun onSuccess(bizResult: DeviceRegistrationResultBean?) {
                        if (bizResult != null) {
                            // Every non-null result is forwarded, including ones with no
                            // successful devices yet. successDevices must be non-null for the size
                            // check that follows.
                            mCallBack.deviceCallBack(bizResult)
                            if (bizResult.successDevices!!.size > 0) {
                                stopLoop()
                            }
                        }
                    }

                    override fun onFailure(errorCode: String?, errorMsg: String?) {
                        Log.i("SearchDeviceActivity", "onFailure")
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

    /**
     * Implemented by the caller to receive each non-null registration result polled by startLoop.
     */
    interface CallBack {
        fun deviceCallBack(deviceInfo: DeviceRegistrationResultBean)
    }
}
