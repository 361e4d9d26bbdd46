/*
 * Runs BLE Wi-Fi provisioning for nearby devices through one shared singleton, and `initialize`
 * must run first to set the context, coroutine scope and `ESPProvisionManager` and to subscribe to
 * EventBus. A scan passes `PROV_`-named peripherals to `discoveredDevices`, with duplicates
 * removed by MAC address. `connectToDevice` starts the link, and `DeviceConnectionEvent` messages
 * delivered on the main thread move `configState` forward to Connected and WifiInputReady.
 * `provisionWifi` sends the credentials, and a `ProvisionListener` turns the library's callbacks
 * into success or failure states. Every `configState` change goes through `updateState`, which
 * shares the `expectingDisconnection` flag with the event handler, and `release` undoes
 * `initialize`.
 */
package com.teldatro.lib_graffiti.manager

import android.bluetooth.BluetoothDevice
import android.bluetooth.le.ScanResult
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.teldatro.lib_common.R
import com.teldatro.lib_esp_provisioning.DeviceConnectionEvent
import com.teldatro.lib_esp_provisioning.ESPConstants
import com.teldatro.lib_esp_provisioning.ESPDevice
import com.teldatro.lib_esp_provisioning.ESPProvisionManager
import com.teldatro.lib_esp_provisioning.listeners.BleScanListener
import com.teldatro.lib_esp_provisioning.listeners.ProvisionListener
import com.socks.library.KLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * ESP32配网管理器
 * 提供蓝牙设备扫描、连接、配置WiFi等功能
 */
object ESP32ConfigManager {

    private const val TAG = "ESP32ConfigManager"
    /**
     * A peripheral is listed only if its Bluetooth name starts with this prefix; the same prefix
     * is also given to `searchBleEspDevices`.
     */
    private const val SERVICE_NAME_PREFIX = "PROV_"
    /**
     * Passed to `setProofOfPossession` half a second after a connection attempt starts.
     */
    private const val PROOF_OF_POSSESSION = "abcd1234"
    
    // 上下文
    private lateinit var appContext: Context
    
    // 使用自定义的CoroutineScope以便可以取消
    private var coroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    
    // ESP32设备管理器
    private var deviceManager: ESPProvisionManager? = null
    
    // 配网状态LiveData
    private val _configState = MutableLiveData<ESP32ConfigState>(ESP32ConfigState.Idle)
    /**
     * Read-only view for observers. Every write uses `postValue`, so a read of `value` returns the
     * last delivered state, not one still waiting to be posted.
     */
    val configState: LiveData<ESP32ConfigState> = _configState
    
    // 扫描到的设备列表
    private val _discoveredDevices = MutableLiveData<List<ESP32Device>>(emptyList())
    /**
     * Cleared with `postValue` when a scan starts, and grown on the main thread by the scan
     * listener.
     */
    val discoveredDevices: LiveData<List<ESP32Device>> = _discoveredDevices
    
    // 当前连接的设备
    var currentDevice: ESP32Device? = null
        /**
         * Set only by `connectToDevice` and cleared by `disconnectDevice` and `reset`. The
         * provisioning callbacks and connection events do nothing while it is null.
         */
        private set
    
    // BLE搜索协程
    private var searchJob: Job? = null
    
    // 当前服务UUID
    private var serviceUUID: String? = null
    
    // 同步锁
    private val lock = Any()
    
    // 初始化标志
    private var isInitialized = false
    /**
     * Set to true only when a ProvisionSuccess passes through `updateState`. Any later state
     * except Disconnected sets it back to false.
     */
    private var expectingDisconnection = false // 标记是否预期断开连接（如配网成功后）
    
    // 最后一次配网的SSID和密码
    private var lastWifiSSID: String? = null
    /**
     * `lastWifiSSID` is what the provisioning callbacks put into their states. When it is null,
     * those callbacks post no state and call nothing.
     */
    private var lastWifiPassword: String? = null

    /**
     * 初始化ESP32配网管理器
     * 必须在使用前调用
     * @param context 应用上下文或Activity上下文
     */
    fun initialize(context: Context) {
        // A second call does nothing, even with another context; only `release` clears the flag
        // and allows a new initialization.
        if (isInitialized) return
        
        // The application context is kept because this object lives for the whole process and
        // would otherwise keep an Activity alive.
        appContext = context.applicationContext
        // A new scope is needed because `release` cancels the old one, and a cancelled scope
        // starts no new coroutines.
        coroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
        deviceManager = ESPProvisionManager.getInstance(appContext)
        // Without this registration, `onDeviceConnectionEvent` never receives events. The
        // `isRegistered` check stops EventBus from rejecting a second registration.
        registerEventBus()
        isInitialized = true
    }
    
    /**
     * 检查是否已初始化
     */
    private fun checkInitialized() {
        if (!isInitialized) {
            throw IllegalStateException("ESP32ConfigManager未初始化。在使用前请先调用initialize(context)")
        }
    }

    /**
     * 注册EventBus
     */
    private fun registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * 检查蓝牙权限
     */
    private fun hasRequiredPermissions(): Boolean {
        // Android 12 (S) and later need the SCAN and CONNECT runtime permissions; older versions
        // need BLUETOOTH and BLUETOOTH_ADMIN. Fine location is required in both cases. Any
        // exception, including reading `appContext` before `initialize`, gives false.
        return try {
            val bluetoothPermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                ContextCompat.checkSelfPermission(appContext, android.Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(appContext, android.Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED
            } else {
                ContextCompat.checkSelfPermission(appContext, android.Manifest.permission.BLUETOOTH) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(appContext, android.Manifest.permission.BLUETOOTH_ADMIN) == PackageManager.PERMISSION_GRANTED
            }
            
            val locationPermission = ContextCompat.checkSelfPermission(
                appContext, 
                android.Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
            
            bluetoothPermission && locationPermission
        } catch (e: Exception) {
            KLog.e(TAG, "权限检查失败: ${e.message}")
            false
        }
    }
    
    /**
     * 安全的蓝牙操作包装器
     */
    private fun safeBluetoothOperation(operation: () -> Unit): Boolean {
        // Returns true only when the permissions are present and `operation` finished without
        // throwing. Every failure path posts ScanFailed with a localized message, so this holds
        // even when it wraps `stopDeviceScan`.
        return try {
            if (!hasRequiredPermissions()) {
                KLog.w(TAG, "蓝牙权限不足，操作被取消")
                updateState(ESP32ConfigState.ScanFailed(appContext.getString(R.string.graffiti_bluetooth_permission_required)))
                return false
            }
            operation()
            true
        } catch (e: SecurityException) {
            KLog.e(TAG, "蓝牙操作权限异常: ${e.message}")
            updateState(ESP32ConfigState.ScanFailed("${appContext.getString(R.string.graffiti_bluetooth_permission_error)}: ${e.message}"))
            false
        } catch (e: Exception) {
            KLog.e(TAG, "蓝牙操作失败: ${e.message}")
            updateState(ESP32ConfigState.ScanFailed("${appContext.getString(R.string.graffiti_bluetooth_operation_failed)}: ${e.message}"))
            false
        }
    }

    /**
     * 开始扫描ESP32设备
     */
    fun startDeviceScan() {
        // 首先停止之前的扫描
        stopDeviceScan()
        
        // Scanning is posted before the permission check, so with a missing permission observers
        // may see Scanning and then ScanFailed.
        updateState(ESP32ConfigState.Scanning)
        _discoveredDevices.postValue(emptyList())
        
        if (!hasRequiredPermissions()) {
            updateState(ESP32ConfigState.ScanFailed(appContext.getString(R.string.graffiti_bluetooth_location_permission_required)))
            return
        }
        
        safeBluetoothOperation {
            // A new listener is made for each scan; the list it fills was just cleared above.
            deviceManager?.searchBleEspDevices(SERVICE_NAME_PREFIX, createScanListener())
            
            // 添加超时取消
            searchJob = coroutineScope.launch {
                // After 30 seconds the scan is stopped, but only if no listener callback has moved
                // the state away from Scanning.
                delay(30000) // 30秒超时
                if (configState.value is ESP32ConfigState.Scanning) {
                    // This cancels `searchJob`, which is this very coroutine. No suspension point
                    // follows, so the timeout state below is still posted.
                    stopDeviceScan()
                    updateState(ESP32ConfigState.ScanFailed(appContext.getString(R.string.graffiti_scan_timeout)))
                }
            }
        }
    }

    /**
     * 停止扫描设备
     */
    fun stopDeviceScan() {
        // The timeout coroutine is cancelled first, so it cannot fire after a scan stopped by
        // hand.
        searchJob?.cancel()
        searchJob = null
        safeBluetoothOperation {
            deviceManager?.stopBleScan()
        }
    }

    /**
     * 创建扫描回调
     */
    private fun createScanListener(): BleScanListener {
        return object : BleScanListener {
            override fun scanStartFailed() {
                updateState(ESP32ConfigState.ScanFailed(appContext.getString(R.string.graffiti_scan_start_failed)))
            }

            override fun onPeripheralFound(device: BluetoothDevice?, scanResult: ScanResult?) {
                // Callbacks without a device are dropped without changing any state.
                if (device == null) return
                
                try {
                    // 检查设备名称是否匹配
                    if (device.name != null && device.name.startsWith(SERVICE_NAME_PREFIX)) {
                        // Each matching advertisement creates a new device object with BLE
                        // transport and `SECURITY_1`, even when the same peripheral was seen
                        // before.
                        val espDevice = deviceManager!!.createESPDevice(
                            ESPConstants.TransportType.TRANSPORT_BLE,
                            ESPConstants.SecurityType.SECURITY_1
                        )
                        
                        // 安全地设置设备属性
                        if (scanResult?.scanRecord?.serviceUuids != null && 
                            scanResult.scanRecord?.serviceUuids?.isNotEmpty() == true) {
                            // The first advertised service UUID becomes the primary one. When none
                            // is advertised, it is left unset.
                            espDevice.setPrimaryServiceUuid(scanResult.scanRecord?.serviceUuids?.get(0).toString())
                        }
                        
                        espDevice.bluetoothDevice = device

                        // The unknown-device fallback name cannot be reached here, because the
                        // name has already been checked for null.
                        val esp32Device = ESP32Device(
                            name = device.name ?: appContext.getString(R.string.graffiti_unknown_device),
                            macAddress = device.address,
                            espDevice = espDevice,
                            bluetoothDevice = device
                        )

                        // 添加到设备列表中
                        coroutineScope.launch {
                            // Running on the Main dispatcher keeps this read-modify-write in order
                            // with other list updates. Because `contains` compares MAC addresses,
                            // ten advertisements from one peripheral leave exactly one entry, the
                            // first one seen.
                            val currentList = _discoveredDevices.value?.toMutableList() ?: mutableListOf()
                            if (!currentList.contains(esp32Device)) {
                                currentList.add(esp32Device)
                                _discoveredDevices.value = currentList
                            }
                        }
                    }
                } catch (e: SecurityException) {
                    // 忽略权限异常
                }
            }

            override fun scanCompleted() {
                // The completed state carries the list as it stands now; additions still queued on
                // the main thread are not included.
                val devices = _discoveredDevices.value ?: emptyList()
                updateState(ESP32ConfigState.ScanComplete(devices))
            }

            override fun onFailure(e: Exception) {
                updateState(ESP32ConfigState.ScanFailed(e.message ?: appContext.getString(R.string.graffiti_scan_failed)))
            }
        }
    }

    /**
     * 连接到ESP32设备
     */
    fun connectToDevice(device: ESP32Device) {
        // Any previous device is disconnected first, so only one connection is ever tracked in
        // `currentDevice`.
        disconnectDevice()
        
        currentDevice = device
        updateState(ESP32ConfigState.Connecting(device))
        try {
            val espDevice = device.espDevice
            // This call only starts the connection. Success or failure comes later as a
            // `DeviceConnectionEvent`.
            espDevice.connectToDevice()
            
            // 延迟设置POP
            coroutineScope.launch {
                // The POP is set 500 ms after the connection starts. A failure is only logged and
                // does not change `configState`.
                delay(500)
                try {
                    espDevice.setProofOfPossession(PROOF_OF_POSSESSION)
                } catch (e: Exception) {
                    KLog.e(TAG, "设置POP失败: ${e.message}")
                }
            }
        } catch (e: SecurityException) {
            // 忽略权限异常
        } catch (e: Exception) {
            e.printStackTrace()
            KLog.e(TAG, "连接设备失败: ${e.message}")
            // A SecurityException from the code above is caught first and posts nothing, so the
            // state stays Connecting.
            updateState(ESP32ConfigState.ConnectionFailed(device, e.message ?: appContext.getString(R.string.graffiti_connection_failed)))
        }
    }

    /**
     * 断开当前设备连接
     */
    fun disconnectDevice() {
        currentDevice?.let {
            try {
                // A disconnect error is logged and the reference is still cleared.
                it.espDevice.disconnectDevice()
            } catch (e: Exception) {
                KLog.e(TAG, "断开设备连接失败: ${e.message}")
            }
        }
        currentDevice = null
    }

    /**
     * 处理设备连接事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeviceConnectionEvent(event: DeviceConnectionEvent) {
        // EventBus calls this on the main thread. Event types not listed here are ignored.
        when (event.eventType) {
            ESPConstants.EVENT_DEVICE_CONNECTED -> {
                KLog.d(TAG, "设备连接成功")
                // Connected and WifiInputReady are posted one after the other from the main
                // thread, so `postValue` may merge them and observers may see only WifiInputReady.
                currentDevice?.let {
                    updateState(ESP32ConfigState.Connected(it))
                    // 连接成功后准备进行WiFi配置
                    prepareWifiConfig()
                }
            }
            ESPConstants.EVENT_DEVICE_CONNECTION_FAILED -> {
                KLog.e(TAG, "设备连接失败")
                currentDevice?.let {
                    updateState(
                        ESP32ConfigState.ConnectionFailed(
                            it,
                            appContext.getString(R.string.graffiti_connection_failed)
                        )
                    )
                }
            }
            ESPConstants.EVENT_DEVICE_DISCONNECTED -> {
                KLog.d(TAG, "设备断开连接")
                // 检查当前状态，如果已经是成功状态且预期断开，则不覆盖状态
                if (_configState.value is ESP32ConfigState.ProvisionSuccess && expectingDisconnection) {
                    KLog.d(TAG, "配网成功后预期断开连接，忽略")
                } else {
                    updateState(ESP32ConfigState.Disconnected(
                        appContext.getString(R.string.graffiti_device_disconnected)
                    ))
                }
            }
        }
    }

    /**
     * 准备WiFi配置
     */
    fun prepareWifiConfig() {
        // Does nothing when no device is current.
        currentDevice?.let {
            updateState(ESP32ConfigState.WifiInputReady(it))
        }
    }

    /**
     * 提供WiFi信息并开始配网
     */
    fun provisionWifi(ssid: String, password: String) {
        // An empty SSID is rejected before anything is sent, and the failure is reported against
        // the current device.
        if (ssid.isEmpty()) {
            updateState(ESP32ConfigState.ProvisionFailed(
                currentDevice!!, 
                ssid,
                appContext.getString(R.string.graffiti_wifi_name_empty)
            ))
            return
        }

        // With no current device, nothing is saved or posted; only an error is logged.
        currentDevice?.let {
            // 保存WiFi信息
            lastWifiSSID = ssid
            lastWifiPassword = password
            
            updateState(ESP32ConfigState.Provisioning(it, ssid))
            
            try {
                coroutineScope.launch {
                    // Provisioning waits one second after the Provisioning state is posted.
                    delay(1000) // 延迟一下再开始配网
                    try {
                        val espDevice = it.espDevice
                        // The passed callback does nothing; the listener posts every outcome
                        // itself.
                        espDevice.provision(ssid, password, createProvisionListener { success, message ->
                            // 回调已在其他地方处理，这里不需要额外逻辑
                        })
                    } catch (e: Exception) {
                        KLog.e(TAG, "执行配网失败: ${e.message}")
                        updateState(ESP32ConfigState.ProvisionFailed(
                            it, 
                            ssid,
                            e.message ?: appContext.getString(R.string.graffiti_provision_failed)
                        ))
                    }
                }
            } catch (e: Exception) {
                KLog.e(TAG, "启动配网失败: ${e.message}")
                updateState(ESP32ConfigState.ProvisionFailed(it, ssid, e.message ?: appContext.getString(R.string.graffiti_provision_failed)))
            }
        } ?: KLog.e(TAG, "配网失败: ${this.appContext.getString(R.string.graffiti_no_connected_device)}")
    }

    /**
     * 创建配网回调
     */
    private fun createProvisionListener(callback: (success: Boolean, message: String?) -> Unit): ProvisionListener {
        // Each callback reads `currentDevice` and `lastWifiSSID` when it fires, not when
        // provisioning started.
        return object : ProvisionListener {
            override fun wifiConfigApplied() {
                KLog.d(TAG, "设备配置发送成功，正在应用...")
            }

            /**
             * Posts ProvisionFailed, using the exception message or a localized default.
             */
            override fun wifiConfigApplyFailed(e: Exception?) {
                KLog.e(TAG, "WiFi配置应用失败: ${e?.message}")
                currentDevice?.let { device ->
                    lastWifiSSID?.let { ssid ->
                        updateState(ESP32ConfigState.ProvisionFailed(
                            device, 
                            ssid,
                            e?.message ?: appContext.getString(R.string.graffiti_wifi_config_apply_failed)
                        ))
                        callback(false, e?.message)
                    }
                }
            }

            override fun createSessionFailed(e: Exception) {
                KLog.e(TAG, "创建会话失败: ${e.message}")
                currentDevice?.let { device ->
                    lastWifiSSID?.let { ssid ->
                        updateState(ESP32ConfigState.ProvisionFailed(
                            device, 
                            ssid,
                            "${appContext.getString(R.string.graffiti_create_session_failed)}: ${e.message}"
                        ))
                        callback(false, e.message)
                    }
                }
            }

            /**
             * Posting ProvisionSuccess sets `expectingDisconnection`, so the BLE disconnect that
             * follows does not replace it.
             */
            override fun deviceProvisioningSuccess() {
                KLog.i(TAG, "WiFi配置已应用成功")
                currentDevice?.let { device ->
                    lastWifiSSID?.let { ssid ->
                        updateState(ESP32ConfigState.ProvisionSuccess(device, ssid))
                        callback(true, null)
                    }
                }
            }

            override fun onProvisioningFailed(e: Exception) {
                currentDevice?.let { device ->
                    lastWifiSSID?.let { ssid ->
                        // 检查是否是蓝牙断连但配网成功的特殊情况
                        val errorString = e.stackTraceToString()
                        val message = e.message ?: ""
                        
                        // 堆栈含 Write to BLE failed，或错误信息为 "Provisioning Failed" 且堆栈含 BluetoothGatt 写回调，认为配网成功
                        if (errorString.contains("Write to BLE failed") || 
                            (message == "Provisioning Failed" && errorString.contains("BluetoothGatt") && errorString.contains("onCharacteristicWrite"))) {
                            KLog.d(TAG, "检测到特殊情况：蓝牙断连，可能是配网成功")
                            KLog.d(TAG, "异常详情: ${e.message}")
                            KLog.d(TAG, "堆栈信息: $errorString")
                            
                            updateState(ESP32ConfigState.ProvisionSuccess(device, ssid))
                            callback(true, null)
                        } else {
                            KLog.e(TAG, "配网过程失败: ${e.message}")
                            updateState(ESP32ConfigState.ProvisionFailed(
                                device, 
                                ssid,
                                "${appContext.getString(R.string.graffiti_provision_process_failed)}: ${e.message}"
                            ))
                            callback(false, e.message)
                        }
                    }
                }
            }

            /**
             * Only logged. The result is reported later by the success or failure callbacks.
             */
            override fun wifiConfigSent() {
                KLog.d(TAG, "WiFi配置已发送")
            }

            /**
             * Only logged; no state is posted and the callback is not called.
             */
            override fun wifiConfigFailed(e: Exception) {
                KLog.e(TAG, "WiFi配置发送失败: ${e.message}")
            }

            /**
             * Posts the device-reported reason as text after the localized failure prefix.
             */
            override fun provisioningFailedFromDevice(failureReason: ESPConstants.ProvisionFailureReason) {
                KLog.e(TAG, "设备报告配网失败: $failureReason")
                currentDevice?.let { device ->
                    lastWifiSSID?.let { ssid ->
                        updateState(ESP32ConfigState.ProvisionFailed(
                            device,
                            ssid,
                            "${appContext.getString(R.string.graffiti_device_report_provision_failed)}: $failureReason"
                        ))
                        callback(false, "${appContext.getString(R.string.graffiti_device_report_provision_failed)}: $failureReason")
                    }
                }
            }
        }
    }



    /**
     * 处理LiveData状态更新
     */
    private fun updateState(newState: ESP32ConfigState) {
        // The lock makes the flag check, the flag update and the post one step across threads.
        // Example: ProvisionSuccess sets the flag; a later Disconnected is dropped; the next
        // Connecting or Idle clears it.
        synchronized(lock) {
            KLog.d(TAG, "状态更新: $newState")
            
            // 特殊处理成功状态
            if (newState is ESP32ConfigState.ProvisionSuccess) {
                // 配网成功设置标志，预期稍后会断开连接
                expectingDisconnection = true
                _configState.postValue(newState)
            } else if (newState is ESP32ConfigState.Disconnected) {
                // 如果是预期的断开连接，不要覆盖状态
                if (expectingDisconnection) {
                    KLog.d(TAG, "预期的设备断开连接，保持成功状态")
                    return
                } else {
                    _configState.postValue(newState)
                }
            } else {
                // 其他状态会重置预期断开状态
                expectingDisconnection = false
                _configState.postValue(newState)
            }
        }
    }

    /**
     * 重置配网会话
     */
    fun reset() {
        // Stops the scan first, so a pending timeout cannot post ScanFailed after the reset.
        stopDeviceScan()
        
        try {
            currentDevice?.espDevice?.disconnectDevice()
        } catch (e: Exception) {
            KLog.e(TAG, "断开设备连接失败: ${e.message}")
        }
        
        // The SSID and password are cleared, so provisioning callbacks arriving after a reset post
        // nothing.
        currentDevice = null
        lastWifiSSID = null
        lastWifiPassword = null
        // Idle also clears `expectingDisconnection`, because every state other than
        // ProvisionSuccess or Disconnected resets it.
        updateState(ESP32ConfigState.Idle)
        KLog.d(TAG, "ESP32配网会话已重置")
    }
    
    /**
     * 释放资源，在不再需要使用此管理器时调用
     */
    fun release() {
        // 停止扫描
        searchJob?.cancel()
        // `reset` runs before the scope is cancelled and the manager reference is cleared, because
        // it still calls into the scan code.
        searchJob = null
        
        // 清空设备列表
        _discoveredDevices.postValue(emptyList())
        
        // 重置配网会话
        reset()
        
        // 取消所有协程
        coroutineScope.cancel()
        
        // 清除引用
        deviceManager = null
        
        // 关闭EventBus
        if (EventBus.getDefault().isRegistered(this)) {
            // Unregistering stops connection events; after this, only a new `initialize` call
            // makes the object usable again.
            EventBus.getDefault().unregister(this)
        }
        
        // 标记未初始化
        isInitialized = false
        
        KLog.i(TAG, "ESP32配网管理器资源已释放")
    }

    /**
     * Equality and hash use only the MAC address. Two entries with different names or different
     * `ESPDevice` objects are the same device for the discovery list.
     */
    data class ESP32Device(
        val name: String,
        val macAddress: String,
        val espDevice: ESPDevice,
        val bluetoothDevice: BluetoothDevice
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ESP32Device) return false
            return macAddress == other.macAddress
        }

        override fun hashCode(): Int {
            return macAddress.hashCode()
        }

        override fun toString(): String {
            // Formats the device as its name followed by the MAC address in parentheses.
            return "$name ($macAddress)"
        }
    }
}
