/*
 * Collects the Wi-Fi name and password the device should join, then hands them to the host through
 * ICallback. Initialization looks up the two text fields and the Next and close buttons, fills the
 * name field with the phone's current Wi-Fi from DeviceUtils, and registers both buttons so their
 * clicks reach dealClickAction. setICallback must be called before any click, because both click
 * paths use the callback.
 */
package com.teldatro.intelligentcontrol.view

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import com.teldatro.intelligentcontrol.R
import androidx.viewbinding.ViewBinding
import com.teldatro.ui.base.BaseCustomView
import com.teldatro.utils.DeviceUtils
import com.teldatro.utils.ToastUtil

/**
 * @Description 使用手机将设备连接到WIFI
 */
class WifiConnectStepView(activity: Activity) : BaseCustomView<ViewBinding>(activity) {

    private lateinit var etSsid: EditText
    private lateinit var etPassword: EditText
    private lateinit var btnNext: Button
    private lateinit var ivClose: ImageView
    /**
     * Assigned only through setICallback; a click before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var callback: ICallback

    init {
        initialize()
    }

    fun setICallback(callback: ICallback) {
        this.callback = callback
    }

    override fun provideLayoutResourceID(): Int {
        return R.layout.view_wifi_connect_step
    }

    override fun initialize() {
        etSsid = root.findViewById(R.id.et_ssid)
        etPassword = root.findViewById(R.id.et_password)
        btnNext = root.findViewById(R.id.btn_set_wifi_next)
        ivClose = root.findViewById(R.id.iv_close)

        // Pre-filled so the user only has to type the password, but the field stays editable.
        etSsid.setText(DeviceUtils.getDeviceWifi(mContext))
        setSomeOnClickListeners(btnNext, ivClose)
    }

    override fun dealClickAction(v: View?) {
        when (v) {
            btnNext -> {
                // Both fields must be non-empty; a value of only spaces still passes, because
                // isNotEmpty does not trim.
                if (etSsid.text.toString().isNotEmpty() && etPassword.text.toString().isNotEmpty()) {
                    callback.onNextClick(etSsid.text.toString(), etPassword.text.toString())
                } else {
                    ToastUtil.showToast(mActivity, mActivity.getString(R.string.str_wifi_ssid_and_password_can_not_be_empty))
                }
            }
            ivClose -> {
                callback.onClose()
            }
        }
    }

    override fun getThisChildObject(): Any {
        return this
    }

    /**
     * Nothing to release here.
     */
    override fun onDestory() {
    }

    interface ICallback {
        fun onNextClick(ssid: String, password: String)
        fun onClose()
    }

}
