package com.teldatro.lib_graffiti.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.teldatro.lib_graffiti.Presenter.RenameDevicePresenter
import com.teldatro.lib_graffiti.R
import com.teldatro.lib_graffiti.View.IRenameDeviceView
import com.teldatro.lib_graffiti.databinding.ActivityRenameDeviceBinding
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity

/**
 * Rename screen opened by DeviceDetailsActivity for result (request code 1) with the current name
 * under "device_name"; saving returns result code 1 with the typed name under "device_name".
 */
class RenameDeviceActivity : BaseMvpBindingActivity<IRenameDeviceView, RenameDevicePresenter, ActivityRenameDeviceBinding>(),
    IRenameDeviceView {

    var deviceName: String? = null

    override fun createPresenter(): RenameDevicePresenter {
        return RenameDevicePresenter()
    }

    override fun getIntentData(bundle: Bundle?) {
        deviceName = bundle?.getString("device_name")
    }

    override fun addEvents() {
    }

    override fun dealClickAction(v: View?) {
    }

    override fun initViews() {
        binding.tvTitle.text = getString(R.string.tuya_device_rename)
        binding.etRenameDevice.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                binding.tvNumWords.text = (s?.length ?: 0).toString()
            }
        })
        binding.etRenameDevice.setText(deviceName ?: "")
        binding.ivCleanUp.setOnClickListener { binding.etRenameDevice.setText("") }
        binding.ivHomeBack.setOnClickListener { finish() }
        binding.ivSaveDeviceName.setOnClickListener {
            val intent = Intent()
            intent.putExtra("device_name", binding.etRenameDevice.text.toString().trim())
            setResult(1, intent)
            finish()
        }
    }
}
