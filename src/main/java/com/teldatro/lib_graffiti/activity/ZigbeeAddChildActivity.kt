/*
 * Registers a child sensor under a parent device, taking the parent id from the "device_id" intent
 * extra, the model from a dropdown with two entries and the MAC from a text field. addChildDevice
 * checks the MAC, normalizes it, builds a RegistWsdcgqRequest and sends it through ApiHelper. The
 * page closes only when the call reports no error.
 */
package com.teldatro.lib_graffiti.activity

import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Toast
import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_graffiti.R
import com.teldatro.lib_graffiti.databinding.ActivityZigbeeAddChildBinding
import com.teldatro.lib_graffiti.model.api.ApiHelper
import com.teldatro.lib_graffiti.model.network.RegistWsdcgqRequest
import com.teldatro.ui.base.BaseActivity

/**
 * 子设备新增页面
 */
class ZigbeeAddChildActivity : BaseActivity() {

    private lateinit var binding: ActivityZigbeeAddChildBinding

    private var parentDeviceId: Int? = null
    private val deviceModels = arrayOf("MHO-C121", "MOT-U202")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This falls back to 0 when the extra is missing, and that 0 is then sent as masterDevId.
        parentDeviceId = intent.getIntExtra("device_id", 0)

        initViews()
        initListeners()
    }

    override fun initViews() {
        // binding is created here, so initListeners must run after initViews.
        binding = ActivityZigbeeAddChildBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.tvDeviceCategory.apply {
            setText("温湿度传感器")
        }

        binding.tvDeviceModel.apply {
            val adapter = ArrayAdapter(this@ZigbeeAddChildActivity, android.R.layout.simple_dropdown_item_1line, deviceModels)
            setAdapter(adapter)
            // Preselects the first model, and passing false skips dropdown filtering so the full
            // list stays selectable.
            setText(deviceModels[0], false)
        }

        binding.ivBack.setOnClickListener {
            finish()
        }
    }

    private fun initListeners() {
        binding.btnConfirm.setOnClickListener {
            addChildDevice()
        }
    }

    private fun addChildDevice() {
        val model = binding.tvDeviceModel.text.toString()
        val mac = binding.etDeviceMac.text.toString()

        if (TextUtils.isEmpty(mac)) {
            Toast.makeText(this, mContext.getString(R.string.graffiti_please_input_mac), Toast.LENGTH_SHORT).show()
            return
        }

        // 移除所有分隔符并转换为小写
        val cleanMac = mac.lowercase()
            .replace(":", "")
            .replace("-", "")
            .replace(".", "")
            .replace(" ", "")

        // 验证 MAC 地址格式（12个十六进制字符）
        val macPattern = "^[0-9a-f]{12}$".toRegex()
        // After cleanup, "AA:BB-CC.dd ee FF" becomes "aabbccddeeff" and passes, while anything
        // other than exactly 12 hex characters, such as 11 characters or a string containing "g",
        // is rejected.
        if (!macPattern.matches(cleanMac)) {
            Toast.makeText(this, mContext.getString(R.string.graffiti_wrong_mac), Toast.LENGTH_SHORT).show()
            return
        }

        val request = RegistWsdcgqRequest().apply {
            // The normalized form is what gets sent, not the text the user typed.
            childMac = cleanMac
            deviceType = model
            masterDevId = parentDeviceId
        }

        // On error the error text is appended to the failure message and the page stays open so
        // the user can retry, and otherwise the page finishes after a success toast.
        ApiHelper.registerWsdcgqDevice(request) { resopnse, error ->
            if (error != null) {
                val tv = mContext.getString(R.string.graffiti_add_failed)
                Toast.makeText(this, "${tv}： $error", Toast.LENGTH_SHORT).show()
                return@registerWsdcgqDevice
            }

            val tv = mContext.getString(R.string.graffiti_add_success)
            Toast.makeText(this, tv, Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    override fun addEvents() {
    }

    override fun onClick(view: View) {
    }

    override fun onNetConnected(type: NetUtils.NetType?) {
    }

    override fun onNetDisconnected() {
    }

    override fun handlerLocalMessage(msg: Message) {
    }
}
