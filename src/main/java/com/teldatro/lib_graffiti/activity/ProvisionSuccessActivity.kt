package com.teldatro.lib_graffiti.activity

import android.os.Bundle
import android.view.View
import com.teldatro.lib_graffiti.Presenter.ConnectSuccessPresenter
import com.teldatro.lib_graffiti.R
import com.teldatro.lib_graffiti.View.IConnectSuccessView
import com.teldatro.lib_graffiti.databinding.ActivityProvisionSuccessBinding
import com.teldatro.lib_graffiti.manager.ESP32ConfigManager
import com.teldatro.lib_graffiti.manager.ESP32ConfigState
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity

/**
 * Shown by ChooseWifiManualActivity once the ESP32 device took the Wi-Fi settings
 * (ESP32ConfigState.ProvisionSuccess): the network the device joins; confirming releases the
 * BLE connection and closes the screen.
 */
class ProvisionSuccessActivity :
    BaseMvpBindingActivity<IConnectSuccessView, ConnectSuccessPresenter, ActivityProvisionSuccessBinding>(),
    IConnectSuccessView {

    override fun initViews() {
        binding.tvTitle.text = getString(R.string.graffiti_config_wifi)
        val state = ESP32ConfigManager.configState.value
        binding.progressBar.visibility = View.GONE
        if (state is ESP32ConfigState.ProvisionSuccess) {
            binding.ivSuccess.visibility = View.VISIBLE
            binding.tvProvisionState.text = getString(R.string.graffiti_provision_success)
            binding.tvWifiSuccess.text = state.ssid
        } else {
            binding.ivSuccess.visibility = View.GONE
            binding.tvProvisionState.text = getString(R.string.graffiti_provision_failed)
        }
        binding.btnConfirm.setOnClickListener {
            ESP32ConfigManager.disconnectDevice()
            finish()
        }
        binding.ivHomeBack.setOnClickListener { finish() }
    }

    override fun createPresenter(): ConnectSuccessPresenter {
        return ConnectSuccessPresenter()
    }

    override fun addEvents() {}

    override fun dealClickAction(view: View?) {}

    override fun getIntentData(bundle: Bundle?) {}
}
