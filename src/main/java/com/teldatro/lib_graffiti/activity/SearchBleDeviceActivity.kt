/*
 * Searches for nearby Bluetooth devices through ESP32ConfigManager after passing three gates in
 * order: Bluetooth hardware present, Bluetooth enabled, and scan permissions granted. Failing any
 * gate shows a toast and finishes the screen. Once searching, a handler runnable counts down from
 * five seconds on the main looper. When the countdown reaches zero, the screen is replaced by
 * BleDeviceListActivity. Scan progress is only logged, or toasted on failure, through the observed
 * configState, and onDestroy removes the runnable so a closed screen cannot navigate.
 */
package com.teldatro.lib_graffiti.activity

import android.Manifest
import android.animation.ObjectAnimator
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

import com.teldatro.lib_graffiti.Presenter.SearchBleDevicePresenter
import com.teldatro.lib_graffiti.R
import com.teldatro.lib_graffiti.View.ISearchBleDeviceView
import com.teldatro.lib_graffiti.databinding.ActivitySearchDeviceBinding
import com.teldatro.lib_graffiti.manager.ESP32ConfigManager
import com.teldatro.lib_graffiti.manager.ESP32ConfigState
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.ToastUtil
import com.socks.library.KLog

class SearchBleDeviceActivity : BaseMvpBindingActivity<ISearchBleDeviceView, SearchBleDevicePresenter, ActivitySearchDeviceBinding>(),
    ISearchBleDeviceView {
    private val TAG = "SearchBleDeviceActivity"

    private lateinit var tvConnectTime: TextView
    private lateinit var ivDeviceBackground: ImageView
    private lateinit var ivDeviceSearch: ImageView
    /**
     * Null when the device has no Bluetooth adapter.
     */
    private var bluetoothAdapter: BluetoothAdapter? = null

    // 搜索设备的超时时间（秒）
    private var searchTimeSeconds = 5
    // 用于定时更新搜索时间
    private val handler = Handler(Looper.getMainLooper())

    // 请求权限的ActivityResultLauncher
    private val requestMultiplePermissions = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        var allPermissionsGranted = true
        // Any denied entry clears the flag. An empty result map leaves it true.
        permissions.entries.forEach {
            if (!it.value) {
                allPermissionsGranted = false
                return@forEach
            }
        }

        if (allPermissionsGranted) {
            // 所有权限都已授予，开始搜索设备
            startDeviceSearch()
        } else {
            // 权限被拒绝
            ToastUtil.showToast(this, mContext.getString(R.string.graffiti_need_power))
            // Denying any permission ends the screen; the search is not attempted.
            finish()
        }
    }

    // 请求开启蓝牙的ActivityResultLauncher
    private val enableBluetoothRequest = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // 蓝牙已开启，开始搜索设备
            startDeviceSearch()
        } else {
            // 用户拒绝开启蓝牙
            ToastUtil.showToast(this, mContext.getString(R.string.graffiti_please_open_bluetooth))
            // Starting the search directly from here skips the permission check below, which runs
            // only when Bluetooth was already on.
            finish()
        }
    }

    // 搜索时间更新的Runnable
    private val searchTimeRunnable = object : Runnable {
        override fun run() {
            // Posted immediately at 5, the first run shows "04", the fifth shows "00" after about
            // four seconds, and the sixth run navigates. The modulo keeps the value within 0 to
            // 59, and %02d pads it to two digits.
            if (searchTimeSeconds > 0) {
                searchTimeSeconds--
                val seconds = searchTimeSeconds % 60
                tvConnectTime.text = String.format("%02d", seconds)
                handler.postDelayed(this, 1000) // 每秒更新一次
            } else {
                // Reached once the counter is 0. Only this branch stops reposting.
                readyGoThenKill(BleDeviceListActivity::class.java)
            }
        }
    }

    override fun addEvents() {
        binding.ivHomeBack.setOnClickListener {
            finish()
        }
    }

    override fun initViews() {
        // 初始化蓝牙适配器
        bluetoothAdapter = (getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter

        ivDeviceBackground = binding.ivDedviceBackground
        ivDeviceSearch = binding.ivDeviceSearch
        tvConnectTime = binding.tvConnectTime
        binding.tvTitle.text = mContext.getString(R.string.graffiti_search_device)

        // 初始化搜索动画
        initSearchAnimation()

        // 检查蓝牙权限和状态
        checkBluetoothAndPermissions()

        // 监听ESP32ConfigManager的状态变化
        ESP32ConfigManager.configState.observe(this) { state ->
            when (state) {
                is ESP32ConfigState.Scanning -> {
                    KLog.d(TAG, "正在搜索设备...")
                }
                is ESP32ConfigState.ScanComplete -> {
                    KLog.d(TAG, "搜索完成，已发现${state.devices.size}个设备")
                }
                is ESP32ConfigState.ScanFailed -> {
                    KLog.e(TAG, "搜索失败: ${state.reason}")
                    ToastUtil.showToast(this, "${mContext.getString(R.string.graffiti_search_device_failed)}: ${state.reason}")
                }
                else -> {
                    // 其他状态
                }
            }
        }
    }

    /**
     * 初始化搜索动画
     */
    private fun initSearchAnimation() {
        // 创建旋转动画
        val rotateAnimator = ObjectAnimator.ofFloat(ivDeviceSearch, "rotation", 0f, 360f).apply {
            // One full turn every 2000 ms, repeated without end.
            duration = 2000 // 动画时长2秒
            repeatCount = ObjectAnimator.INFINITE // 无限循环
            interpolator = LinearInterpolator() // 线性插值器，匀速
        }
        rotateAnimator.start() // 开始动画
    }

    /**
     * 检查蓝牙权限和状态
     */
    private fun checkBluetoothAndPermissions() {
        // 检查设备是否支持蓝牙
        if (bluetoothAdapter == null) {
            ToastUtil.showToast(this, mContext.getString(R.string.graffiti_donot_support_bluetooth))
            finish()
            return
        }

        // 检查蓝牙是否已开启
        if (bluetoothAdapter?.isEnabled != true) {
            // 请求开启蓝牙
            val enableBtIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
            // Returns so the permission check does not run until the enable result arrives.
            enableBluetoothRequest.launch(enableBtIntent)
            return
        }

        // 检查权限
        val permissionsToRequest = mutableListOf<String>()

        // Android 12+ 需要 BLUETOOTH_SCAN 和 BLUETOOTH_CONNECT 权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissionsToRequest.add(Manifest.permission.BLUETOOTH_SCAN)
            permissionsToRequest.add(Manifest.permission.BLUETOOTH_CONNECT)
        } else {
            // Android 12以下需要 BLUETOOTH 和 BLUETOOTH_ADMIN 权限
            permissionsToRequest.add(Manifest.permission.BLUETOOTH)
            permissionsToRequest.add(Manifest.permission.BLUETOOTH_ADMIN)
        }

        // Fine location is requested on every API level.
        permissionsToRequest.add(Manifest.permission.ACCESS_FINE_LOCATION)

        // 检查是否已经有所有必要的权限
        val notGranted = permissionsToRequest.filter {
            // Only permissions not yet granted are requested. If all are held, the search starts
            // without a prompt.
            ContextCompat.checkSelfPermission(this, it) != PackageManager.PERMISSION_GRANTED
        }

        if (notGranted.isNotEmpty()) {
            // 请求权限
            requestMultiplePermissions.launch(notGranted.toTypedArray())
        } else {
            // 已经有所有权限，开始搜索设备
            startDeviceSearch()
        }
    }

    /**
     * 开始搜索设备
     */
    private fun startDeviceSearch() {
        KLog.d(TAG, "开始搜索设备")
        // 重置搜索时间
        searchTimeSeconds = 5 // 设置为5秒
        // post, not postDelayed, so the first tick runs at once and the display drops to "04"
        // right away.
        handler.post(searchTimeRunnable) // 开始更新搜索时间

        // 调用ESP32ConfigManager开始扫描设备
        ESP32ConfigManager.startDeviceScan()
    }

    /**
     * 停止搜索设备
     */
    private fun stopDeviceSearch() {
        KLog.d(TAG, "停止搜索设备")
        // 停止更新搜索时间
        handler.removeCallbacks(searchTimeRunnable)

        // 停止扫描（如果需要）
        try {
            // Exceptions from the manager are logged and not rethrown.
            ESP32ConfigManager.stopDeviceScan()
        } catch (e: Exception) {
            KLog.e(TAG, "停止设备搜索出错: ${e.message}")
        }
    }

    override fun dealClickAction(v: View) {
    }

    override fun getIntentData(bundle: Bundle?) {

    }

    override fun createPresenter(): SearchBleDevicePresenter {
        return SearchBleDevicePresenter()
    }

    override fun onDestroy() {
        // Removing the pending tick stops a destroyed screen from starting BleDeviceListActivity.
        super.onDestroy()
        // 页面销毁后不再倒计时跳转
        handler.removeCallbacks(searchTimeRunnable)
    }
}
