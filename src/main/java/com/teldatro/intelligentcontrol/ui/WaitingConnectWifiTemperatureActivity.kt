/*
 * Pairs a Wi-Fi device in EZ mode, then binds it to a shop through the presenter. getIntentData
 * supplies the network credentials, shop id and product id, and initViews uses the product id to
 * request a token. A successful token builds and starts the activator. A successful activation
 * triggers bindDevice. If binding fails, the activated device is deleted and the screen finishes
 * either way. Activation errors open a retry dialog, and onDestroy stops and releases the
 * activator.
 */
package com.teldatro.intelligentcontrol.ui

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.teldatro.intelligentcontrol.R
import com.teldatro.intelligentcontrol.dialog.TitleDialog
import com.teldatro.intelligentcontrol.iview.IWaitingConnectView
import com.teldatro.intelligentcontrol.presenter.IWaitingConnectPresenter
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.ToastUtil
import com.socks.library.KLog
import com.tuya.smart.home.sdk.builder.ActivatorBuilder
import com.tuya.smart.lighting.sdk.TuyaCommercialLightingSdk
import com.tuya.smart.sdk.api.ITuyaActivator
import com.tuya.smart.sdk.api.ITuyaSmartActivatorListener
import com.tuya.smart.sdk.bean.DeviceBean
import com.tuya.smart.sdk.enums.ActivatorModelEnum

/**
 * 配对wifi温控模块
 */
class WaitingConnectWifiTemperatureActivity : BaseMvpActivity<IWaitingConnectView, IWaitingConnectPresenter>(), IWaitingConnectView {

    /**
     * Filled from the intent extras in getIntentData; shopId is passed unchanged to bindDevice.
     */
    private var shopId = 0
    private lateinit var ssid: String
    private lateinit var ssidPassword: String
    private var productId: Long = 0
    /**
     * Stays null until getTokenSuccess runs, so the dialog's retry does nothing before a token
     * arrives.
     */
    private var mITuyaActivator: ITuyaActivator? = null
    lateinit var tvConnectTip: TextView
    lateinit var llLoading: LinearLayout
    /**
     * Assigned only in onActiveSuccess, and removeDevice reads it only after a bind that started
     * from that callback.
     */
    private lateinit var mDevId: String
    private lateinit var dialog: TitleDialog

    override fun provideContentViewId(): Int {
        return R.layout.activity_waiting_connect
    }

    override fun createPresenter(): IWaitingConnectPresenter {
        return IWaitingConnectPresenter()
    }

    override fun initViews() {
        setTitle(R.string.add_device)
        tvConnectTip = findViewById(R.id.tv_connect_tip)
        llLoading = findViewById(R.id.ll_loading)
        // Sends whatever productId holds at this point, which is 0 unless getIntentData has
        // already filled it.
        presenter.getToken(productId)
        // Built here so it exists before any activator error can call dialog.show().
        dialog = TitleDialog(this, getString(R.string.str_not_find_device), getString(R.string.retry_connect))
        dialog.setListener(object : TitleDialog.RegisterListener {
            override fun commit(trim: String) {
                // Retrying restarts the same activator with the same token and settings; no new
                // token is fetched.
                mITuyaActivator?.start()
                llLoading.visibility = View.VISIBLE
            }

            override fun cancel() {
                dialog.dismiss()
                llLoading.visibility = View.GONE
                finish()
            }
        })
    }

    override fun addEvents() {
    }

    override fun getIntentData(bundle: Bundle) {
        // Missing SSID or password extras become empty strings, and missing numeric extras become
        // 0.
        ssid = bundle.getString("SSID", "")
        ssidPassword = bundle.getString("SSID_PASSWORD", "")
        shopId = bundle.getInt("SHOP_ID")
        productId = bundle.getLong("PRODUCE_ID")
    }

    override fun dealClickAction(v: View) {
    }

    override fun onClick(view: View) {
    }

    /**
     * 获取token成功
     */
    override fun getTokenSuccess(token: String) {
        // Uses EZ mode with a timeout of 60 and the token just received; the listener below drives
        // the rest of the flow.
        val builder = ActivatorBuilder().setSsid(ssid).setContext(mContext).setPassword(ssidPassword)
                .setActivatorModel(ActivatorModelEnum.TY_EZ).setTimeOut(60).setToken(token)
                .setListener(object : ITuyaSmartActivatorListener {
                    override fun onError(errorCode: String?, errorMsg: String?) {
                        dialog.show()
                    }

                    override fun onActiveSuccess(devResp: DeviceBean?) {

                        // When the bean or its devId is null, nothing is bound and the screen
                        // stays open.
                        if (devResp != null && devResp.devId != null) {
                            mDevId = devResp.devId
                            // Set before binding, so the caller receives 1005 even when the bind
                            // later fails and the screen finishes.
                            setResult(1005)
                            bindDevice(shopId, devResp.devId, devResp.name, checkDeviceType(devResp))
                        }
                    }

                    override fun onStep(step: String?, data: Any?) {
                        // Every step callback shows the same toast and ignores step and data.
                        ToastUtil.showToast(this@WaitingConnectWifiTemperatureActivity, R.string.str_find_device)
                    }

                })
        mITuyaActivator = TuyaCommercialLightingSdk.getActivatorInstance().newMultiActivator(builder)
        mITuyaActivator?.start()
    }

    override fun getTokenError() {
        ToastUtil.showToast(this, "Token fail")
    }

    override fun bindDeviceSuccess() {
        finish()
    }

    override fun bindDeviceError() {
        // The device has already been activated, so it is deleted when the backend bind fails.
        removeDevice()
    }

    override fun deleteSuccess() {
        //设备绑定失败，需要删除已绑定的
        KLog.d("deleteSuccess", "涂鸦设备入网成功，但是绑定到后台失败，所以要删除绑定的涂鸦设备，删除成功了")
        ToastUtil.showToast(this, "设备绑定失败！请重试")
        finish()
    }

    override fun deleteFailure() {
        // A failed delete is not reissued; the screen finishes.
        ToastUtil.showToast(this, "设备绑定失败！请重试")
        finish()
    }

    private fun removeDevice() {
        presenter.deleteDevice(mDevId)
    }

    private fun bindDevice(shopId: Int, deviceId: String, deviceName: String, type: Int) {
        presenter.bindDevice(this, shopId, deviceId, deviceName, type)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops pairing before releasing the activator; if no token ever succeeded, this block is
        // skipped.
        mITuyaActivator?.let {
            it.stop()
            it.onDestroy()
        }
    }

    /**
     * 检查设备的类型
     * 0 -- 涂鸦一网通智能网关
     * 1 -- 无线温控
     * 2 -- 涂鸦智能人体传感器
     * 3 -- wifi版温控器
     * @param devResp
     * @return
     */
    private fun checkDeviceType(devResp: DeviceBean): Int {
        // For example, category "wf_zig_wfcon" returns 3, while any unlisted or null category
        // falls to else and returns 0.
        return when (devResp.category) {
            "wf_cz" -> {
                //wifi无线温控器
                1
            }
            "zig_ywbj" -> {
                //涂鸦人体传感器
                2
            }
            "wf_zig_wfcon" -> {
                //wifi版温控器
                3
            }
            else -> {
                //涂鸦一网通网关
                0
            }
        }
    }

}
