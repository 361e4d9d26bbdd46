/*
 * Shows a read-only summary of one gateway device: it decodes the DeviceBean passed as JSON under
 * "DEVICE_BEAN" and fills four labels with its uuid, IP, MAC and time zone through formatted
 * string resources. All the work happens once in initViews, and onClick and addEvents are empty,
 * so the screen offers no interaction.
 */
package com.teldatro.intelligentcontrol.ui

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.teldatro.intelligentcontrol.R
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.GsonUtils
import com.tuya.smart.sdk.bean.DeviceBean

class GateWayInfoActivity : ToolbarActivity() {

    private lateinit var mDeviceBean: DeviceBean
    lateinit var tvVirtualId: TextView
    lateinit var tvIpAddress: TextView
    lateinit var tvMacAddress: TextView
    lateinit var tvDeviceTimeZone: TextView

    override fun initViews() {
        setTitle(R.string.str_device_info)
        tvVirtualId = findViewById(R.id.tv_virtual_id)
        tvIpAddress = findViewById(R.id.tv_ip_address)
        tvMacAddress = findViewById(R.id.tv_mac_address)
        tvDeviceTimeZone = findViewById(R.id.tv_device_time_zone)

        val extras = intent.extras
        // The JSON is the same string that GateWaySettingActivity forwards unchanged, so this bean
        // matches the settings screen's copy.
        val bean = GsonUtils.fromJson<DeviceBean>(
            extras?.getString("DEVICE_BEAN"),
            DeviceBean::class.java
        )
        mDeviceBean = bean
        tvVirtualId.text = getString(R.string.str_virtual_id, mDeviceBean.uuid)
        tvIpAddress.text = getString(R.string.str_ip_address, mDeviceBean.ip)
        tvMacAddress.text = getString(R.string.str_mac_address, mDeviceBean.mac)
        // TextUtils.isEmpty also treats null as empty, so a missing timezoneId shows an empty
        // value instead of the text "null" that formatting a null argument would produce.
        tvDeviceTimeZone.text =
            if (TextUtils.isEmpty(mDeviceBean.timezoneId)) getString(
                R.string.str_device_time_zone,
                ""
            ) else getString(
                R.string.str_device_time_zone,
                mDeviceBean.timezoneId
            )
    }

    override fun provideContentViewId(): Int {
        return R.layout.activity_gateway_info
    }

    override fun onClick(view: View) {
    }

    override fun addEvents() {
    }
}
