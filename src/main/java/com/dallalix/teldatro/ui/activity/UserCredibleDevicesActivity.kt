/*
 * Shows the user's trusted login device and lets them start binding one. On setup it first fetches
 * the enterprise login config and stores its selfBindDevice value. The trusted device list is
 * fetched only after a non-error config response, so a config error leaves the screen without
 * device data. The device response sets the status icon, the device label and whether the bind
 * link is visible. Tapping the link opens a prompt dialog that launches the binding screen with
 * request code 1001, and a successful result reloads the list using the stored config value.
 */
package com.dallalix.teldatro.ui.activity

import android.app.Activity
import android.content.Intent
import android.view.View

import androidx.core.content.ContextCompat

import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.ActivityCredibleDeviceBinding
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.data.DataManager
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.LoginDeviceModel
import com.teldatro.model.LoginEnterpriseConfig
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.DeviceUtils
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.JsonUtil
import com.teldatro.widget.MaterialDialog
import com.socks.library.KLog

import org.json.JSONObject

class UserCredibleDevicesActivity : ToolbarActivity() {

    /**
     * Set in provideViewBindingView; every later view access goes through safe calls on it, so
     * nothing happens before it is inflated.
     */
    private var mBinding: ActivityCredibleDeviceBinding? = null

    /**
     * Created on first use and reused; each show reapplies the title, message and both buttons.
     */
    private var userDialog: MaterialDialog? = null

    /**
     * 企业配置的 selfBindDevice，为 1 时允许自行绑定可信设备；未加载时为 -1
     */
    private var mSelfBindService = -1

    override fun addEvents() {

    }

    override fun provideViewBindingView(): View? {
        mBinding = ActivityCredibleDeviceBinding.inflate(layoutInflater)
        return mBinding?.root
    }

    override fun onClick(v: View?) {

    }

    override fun initViews() {
        val params = OkHttpRequestParams()

        title = getString(R.string.master_device)

        // The device list request is chained inside this callback, so devices are loaded only
        // after the config has arrived.
        OkHttpRequest.get(DataManager.LoginDevice.GET_ENTERPRISE_LOGIN_CONFIG,
            params,
            object : StringHttpRequestCallback() {

                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    KLog.d("ToolbarActivity", data)
                    // A response whose isError flag is true is dropped without any change to the
                    // screen.
                    if (!JSONObject(data).optBoolean("isError")) {
                        val loginEnterpriseConfig = JsonUtil.jsonToBean(
                            JSONObject(data)
                                .optString("data"),
                            LoginEnterpriseConfig::class.java
                        ) as LoginEnterpriseConfig
                        mSelfBindService = loginEnterpriseConfig.selfBindDevice
                        getCredibleDevices(mSelfBindService)
                    }
                }

            })

        mBinding?.tvBindingCredibleDevice?.setOnClickListener { showUserDialog(getString(R.string.verify_tip)) }
    }

    private fun showUserDialog(tip: String) {
        if (userDialog == null) {
            userDialog = MaterialDialog(this)
        }
        userDialog?.setTitle(getString(R.string.prompt))
            ?.setMessage(tip)
            ?.setCancelable(false)
            ?.setNegativeButton(R.string.verify_now) {
                userDialog?.dismiss()
                // 1001 must match the request code checked in onActivityResult, or the list will
                // not refresh after binding.
                readyGoForResult(BindingCredibleDevicesActivity::class.java, 1001)
            }?.setPositiveButton(R.string.btn_close) {
                userDialog?.dismiss()
            }

        userDialog?.show()
    }

    /**
     * Sets the screen from the server's device list. selfBindDevice only matters when the first
     * device is another phone: 1 shows the bind link, and any other value, including the unloaded
     * -1, hides it.
     */
    private fun getCredibleDevices(selfBindDevice: Int) {
        val params = OkHttpRequestParams()

        OkHttpRequest.get(DataManager.LoginDevice.GET_USER_CREDIBLE_DEVICES,
            params,
            object : StringHttpRequestCallback() {

                override fun onSuccess(data: String?) {
                    super.onSuccess(data)

                    if (!JSONObject(data).optBoolean("isError")) {
                        val loginDeviceList: List<LoginDeviceModel>? =
                            GsonUtils.fromJson(
                                JSONObject(data)
                                    .optString("data"),
                                LoginDeviceListType().type
                            )

                        // Only the first entry of a non-empty list is examined.
                        if (!ListUtils.isEmpty(loginDeviceList)) {

                            mBinding?.ivBindingStatus?.setImageDrawable(ContextCompat.getDrawable(this@UserCredibleDevicesActivity,
                                R.drawable.device_binding))

                            // An entry without a device name gets the bound icon but still shows
                            // the bind link, and the label text is left unchanged.
                            if (loginDeviceList!![0].deviceName.isNullOrEmpty()) {
                                mBinding?.tvBindingCredibleDevice?.visibility = View.VISIBLE
                            } else if (loginDeviceList[0].serialNo == DeviceUtils.getDeviceIdNew()) {
                                mBinding?.tvCredibleDevice?.text =
                                    String.format(
                                        getString(R.string.credible_device),
                                        getString(R.string.current_device)
                                    )
                                // The saved serial number equals this phone's device id, so the
                                // label names the current device and rebinding is hidden.
                                mBinding?.tvBindingCredibleDevice?.visibility = View.GONE
                            } else {
                                mBinding?.tvCredibleDevice?.text =
                                    String.format(
                                        getString(R.string.credible_device),
                                        loginDeviceList[0].deviceName
                                    )
                                // Rebinding from another device is offered only when the
                                // enterprise allows self binding, e.g. selfBindDevice 1 shows the
                                // link and 0 hides it.
                                if (selfBindDevice == 1) {
                                    mBinding?.tvBindingCredibleDevice?.visibility = View.VISIBLE
                                } else {
                                    mBinding?.tvBindingCredibleDevice?.visibility = View.GONE
                                }
                            }
                        } else {

                            // An empty or null list shows the unbound icon, the no-device text and
                            // the bind link, whatever the config says.
                            mBinding?.ivBindingStatus?.setImageDrawable(ContextCompat.getDrawable(this@UserCredibleDevicesActivity,
                                R.drawable.device_un_binding))

                            mBinding?.tvCredibleDevice?.text = getString(R.string.no_credible_device)
                            mBinding?.tvBindingCredibleDevice?.visibility = View.VISIBLE
                        }
                    }
                }
            })
    }

    @Deprecated("Deprecated in Java", ReplaceWith("super.onActivityResult(requestCode, resultCode, data)"))
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a successful return from the binding screen refreshes the list; a cancel leaves the
        // previous state on screen.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            getCredibleDevices(mSelfBindService)
        }
    }
}
