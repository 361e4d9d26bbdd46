/*
 * Makes the user join the device's own Wi-Fi access point before provisioning. The Next button and
 * every onResume check whether the current Wi-Fi name contains "SmartLife" or "SL". If it does,
 * the flow moves on to SearchDeviceActivity through readyGoThenKill. Otherwise a centred toast
 * asks the user to connect first.
 */
package com.teldatro.lib_graffiti.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.teldatro.lib_graffiti.Presenter.ChooseDeviceWifiPresenter
import com.teldatro.lib_graffiti.R
import com.teldatro.lib_graffiti.View.IChooseDeviceWifiView
import com.teldatro.lib_graffiti.databinding.ActivityChooseDeviceWifiBinding
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.DeviceUtils
import com.teldatro.utils.ToastUtil

class ChooseDeviceWifiActivity
    : BaseMvpBindingActivity<IChooseDeviceWifiView, ChooseDeviceWifiPresenter, ActivityChooseDeviceWifiBinding>() {
    override fun createPresenter(): ChooseDeviceWifiPresenter {
        return ChooseDeviceWifiPresenter()
    }

    override fun getIntentData(bundle: Bundle?) {
    }

    override fun initViews() {
        // 如果已经连接到设备AP，则去配网
        binding.tvNext.setOnClickListener {
            if (DeviceUtils.getWifiName(this).contains("SmartLife") || DeviceUtils.getWifiName(this).contains("SL")){
                readyGoThenKill(SearchDeviceActivity::class.java)
            } else {
                ToastUtil.showCenterToast(this, getString(R.string.tuya_before_connect_device_wifi))
                connectApWifi()
            }
        }
        binding.ivHomeBack.setOnClickListener { finish() }
    }

    // This runs on every resume, so after the user returns from the system Wi-Fi picker opened by
    // connectApWifi, the screen moves on by itself once the phone is on the device network.
    override fun onResume() {
        super.onResume()

        // 如果已经连接到设备AP，则去配网
        if (DeviceUtils.getWifiName(this).contains("SmartLife") || DeviceUtils.getWifiName(this).contains("SL")){
            readyGoThenKill(SearchDeviceActivity::class.java)
        } else {
            ToastUtil.showCenterToast(this, getString(R.string.tuya_before_connect_device_wifi))
        }
    }

    override fun addEvents() {
    }

    override fun dealClickAction(v: View?) {
    }

    fun connectApWifi() {
        // This is the platform's Wi-Fi picker action. No result is read back; onResume does the
        // check instead.
        val wifiIntent =  Intent("android.net.wifi.PICK_WIFI_NETWORK")
        startActivity(wifiIntent)
    }
}
