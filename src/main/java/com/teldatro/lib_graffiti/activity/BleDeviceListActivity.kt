/*
 * Lists BLE devices found by ESP32ConfigManager and connects to the one the user taps. The screen
 * keeps no device list of its own: the discoveredDevices LiveData drives the empty view, the
 * adapter contents and the click lookup by position. Once connectToDevice is called, the
 * configState observer reacts to Connecting by moving on to ChooseWifiManualActivity. The rescan
 * button goes back to SearchBleDeviceActivity.
 */
package com.teldatro.lib_graffiti.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldatro.lib_graffiti.Adapter.BleDeviceAdapter
import com.teldatro.lib_graffiti.Adapter.DeviceEntry
import com.teldatro.lib_graffiti.Presenter.BleDeviceListPresenter
import com.teldatro.lib_graffiti.View.IBleDeviceListView
import com.teldatro.lib_graffiti.databinding.ActivityBleDeviceListBinding
import com.teldatro.lib_graffiti.manager.ESP32ConfigManager
import com.teldatro.lib_graffiti.manager.ESP32ConfigState
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.ToastUtil
import com.socks.library.KLog

class BleDeviceListActivity
    : BaseMvpBindingActivity<IBleDeviceListView, BleDeviceListPresenter, ActivityBleDeviceListBinding>()
    , IBleDeviceListView {
    override fun createPresenter(): BleDeviceListPresenter {
        return BleDeviceListPresenter()
    }

    override fun getIntentData(bundle: Bundle?) {
    }

    private val TAG = "BleDeviceListActivity"

    // 适配器
    private lateinit var bleDeviceAdapter: BleDeviceAdapter

    override fun addEvents() {
        // 重新扫描按钮点击事件
        binding.btnRescan.setOnClickListener {
            readyGoThenKill(SearchBleDeviceActivity::class.java)
        }
    }

    override fun initViews() {
        binding.ivHomeBack.setOnClickListener { finish() }
        // 初始化适配器，设置点击回调
        bleDeviceAdapter = BleDeviceAdapter { position ->
            // 点击项目时连接对应的设备
            val devices = ESP32ConfigManager.discoveredDevices.value ?: emptyList()
            // This skips a position that no longer exists because the list shrank between binding
            // and the click.
            if (position < devices.size) {
                val device = devices[position]
                ESP32ConfigManager.connectToDevice(device)
            }
        }

        // 配置RecyclerView
        binding.rvDeviceList.apply {
            layoutManager = LinearLayoutManager(this@BleDeviceListActivity)
            adapter = bleDeviceAdapter
        }

        // 从 ESP32ConfigManager 获取设备列表数据
        ESP32ConfigManager.discoveredDevices.observe(this) { devices ->
            KLog.d(TAG, "获取到设备列表，数量: ${devices.size}")

            // 显示空视图或RecyclerView
            if (devices.isEmpty()) {
                binding.rvDeviceList.visibility = View.GONE
                binding.tvEmptyView.visibility = View.VISIBLE
            } else {
                binding.rvDeviceList.visibility = View.VISIBLE
                binding.tvEmptyView.visibility = View.GONE
            }

            // 转换 ESP32Device 到 DeviceEntry
            val deviceEntries = devices.map { device ->
                DeviceEntry(device.name, device.macAddress)
            }
            bleDeviceAdapter.updateDevices(deviceEntries)
        }

        // 观察连接状态变化
        ESP32ConfigManager.configState.observe(this@BleDeviceListActivity) { state ->
            when (state) {
                is ESP32ConfigState.Connecting -> {
                    // 进入手动选择WiFi页面
                    readyGoThenKill(ChooseWifiManualActivity::class.java)
                }
                is ESP32ConfigState.ConnectionFailed -> {
                    // 连接失败暂不处理
                }
                else -> {
                    // 其他状态暂不处理
                }
            }
        }
    }

    override fun dealClickAction(v: View?) {
    }

    private fun showConnectionError(error: String) {
        ToastUtil.showToast(this@BleDeviceListActivity, "连接失败: $error")
        finish()
    }

    private fun connectToDeviceByMac(deviceName: String, deviceMac: String) {
        KLog.d(TAG, "连接到设备: $deviceName, MAC: $deviceMac")
    }
}
