/*
 * Exposes Flutter channel calls for finding cameras on the local network, reading the phone's
 * Wi-Fi and network state, changing a device's IP settings, and opening system or web pages.
 * onMethodCall routes each method name to one handler. Each handler checks its params, rejects bad
 * input through invalidParams, and answers through success or error. Slow work runs in a shared IO
 * coroutine scope with a SupervisorJob, so one failing call does not cancel the others, and
 * replies are posted on the main thread. Start, stop and destroy share searchJob and isSearching;
 * the network change builds a 132-byte NDT1 request, sends it by UDP and waits for a matching
 * reply.
 */
package com.dallalix.teldatro.flutter.handlers

import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import android.provider.Settings
import com.dallalix.teldatro.flutter.handlers.base.BaseMethodHandler
import com.dallalix.teldatro.flutter.protocol.UdpSearchEngine
import com.dallalix.teldatro.flutter.utils.NetworkHelper
import com.teldatro.webview.WebViewIntentUtils
import com.socks.library.KLog
import io.flutter.plugin.common.MethodChannel
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.nio.ByteBuffer
import java.nio.ByteOrder
import android.net.wifi.SupplicantState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * IPC设备搜索处理器
 * 负责局域网IPC设备发现、搜索和WiFi配置
 */
class IpcDeviceSearchHandler(context: Context) : BaseMethodHandler(context) {
    
    // UDP搜索引擎
    private val udpSearchEngine = UdpSearchEngine(context)
    
    // 协程作用域
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    
    // 搜索任务
    private var searchJob: Job? = null
    
    // 搜索状态标志
    internal var isSearching = false
    
    /**
     * These are the method names Flutter sends over the channel; supportedMethods lists the same
     * eleven names.
     */
    companion object {
        const val METHOD_START_DEVICE_SEARCH = "startDeviceSearch"
        const val METHOD_STOP_DEVICE_SEARCH = "stopDeviceSearch"
        const val METHOD_OPEN_WIFI_SETTINGS = "openWifiSettings"
        const val METHOD_GET_CURRENT_NETWORK_INFO = "getCurrentNetworkInfo"
        const val METHOD_GET_CURRENT_WIFI_INFO = "getCurrentWifiInfo"
        const val METHOD_GET_DEVICE_DETAIL = "getDeviceDetail"
        const val METHOD_MODIFY_DEVICE_NETWORK = "modifyDeviceNetwork"
        const val METHOD_RESTART_DEVICE = "restartDevice"
        const val METHOD_GET_DEVICE_VERSION = "getDeviceVersion"
        const val METHOD_CHECK_NETWORK_CONNECTIVITY = "checkNetworkConnectivity"
        const val METHOD_NAVIGATE_TO_H5_MANAGEMENT = "navigateToH5Management"
    }
    
    /**
     * A name added to the companion must also be added here and to the when in onMethodCall before
     * it is routed to a handler.
     */
    override fun supportedMethods(): List<String> = listOf(
        METHOD_START_DEVICE_SEARCH,
        METHOD_STOP_DEVICE_SEARCH, 
        METHOD_OPEN_WIFI_SETTINGS,
        METHOD_GET_CURRENT_NETWORK_INFO,
        METHOD_GET_CURRENT_WIFI_INFO,
        METHOD_GET_DEVICE_DETAIL,
        METHOD_MODIFY_DEVICE_NETWORK,
        METHOD_RESTART_DEVICE,
        METHOD_GET_DEVICE_VERSION,
        METHOD_CHECK_NETWORK_CONNECTIVITY,
        METHOD_NAVIGATE_TO_H5_MANAGEMENT
    )
    
    override fun onMethodCall(method: String, params: Map<String, Any>?, result: MethodChannel.Result) {
        when (method) {
            METHOD_START_DEVICE_SEARCH -> handleStartDeviceSearch(params, result)
            METHOD_STOP_DEVICE_SEARCH -> handleStopDeviceSearch(result)
            METHOD_OPEN_WIFI_SETTINGS -> handleOpenWifiSettings(result)
            METHOD_GET_CURRENT_NETWORK_INFO -> handleGetCurrentNetworkInfo(result)
            METHOD_GET_CURRENT_WIFI_INFO -> handleGetCurrentWifiInfo(result)
            METHOD_GET_DEVICE_DETAIL -> handleGetDeviceDetail(params, result)
            METHOD_MODIFY_DEVICE_NETWORK -> handleModifyDeviceNetwork(params, result)
            METHOD_RESTART_DEVICE -> handleRestartDevice(params, result)
            METHOD_GET_DEVICE_VERSION -> handleGetDeviceVersion(params, result)
            METHOD_CHECK_NETWORK_CONNECTIVITY -> handleCheckNetworkConnectivity(result)
            METHOD_NAVIGATE_TO_H5_MANAGEMENT -> handleNavigateToH5Management(params, result)
        }
    }
    
    /**
     * 开始设备搜索
     * @param params { 
     *   broadcastAddress: String = "255.255.255.255",
     *   multicastAddress: String = "224.16.32.1", 
     *   broadcastPort: Int = 5513,
     *   multicastPort: Int = 5510,
     *   timeoutMs: Int = 10000,
     *   retryCount: Int = 2,
     *   msgId: Int = 1
     * }
     */
    private fun handleStartDeviceSearch(params: Map<String, Any>?, result: MethodChannel.Result) {
        KLog.i(TAG, "🔍 开始IPC设备搜索")
        
        // 检查搜索状态
        if (isSearching) {
            // Only one search runs at a time. The flag is set before the coroutine is launched and
            // cleared when it finishes, fails or is stopped, so a second start call in that window
            // is rejected with SEARCH_IN_PROGRESS.
            error(result, "SEARCH_IN_PROGRESS", "设备搜索正在进行中")
            return
        }
        
        // 参数校验
        if (params == null) {
            invalidParams(result, "搜索参数不能为空")
            return
        }
        
        // 检查网络连接
        if (!NetworkHelper.isNetworkAvailable(context)) {
            // The network check happens before any search parameter is read; when it fails, no job
            // is started and isSearching stays false.
            error(result, "NO_NETWORK", "网络连接不可用")
            return
        }
        
        // 打印网络诊断信息
        NetworkHelper.printNetworkDiagnostics(context)
        
        // 获取参数
        val broadcastAddress = params["broadcastAddress"] as? String ?: "255.255.255.255"
        // Each parameter falls back to its default when it is missing or has another type, since
        // `as?` yields null. For example, timeoutMs sent as a String is ignored and 10000 is used.
        val multicastAddress = params["multicastAddress"] as? String ?: "224.16.32.1"
        val broadcastPort = params["broadcastPort"] as? Int ?: 5513
        val multicastPort = params["multicastPort"] as? Int ?: 5510
        val timeoutMs = params["timeoutMs"] as? Int ?: 10000 // 默认10秒超时
        val retryCount = params["retryCount"] as? Int ?: 2
        val msgId = params["msgId"] as? Int ?: 1
        
        // 设置状态并开始搜索
        isSearching = true
        
        // isSearching is set on the calling thread before launch, so a call that arrives before
        // the coroutine starts already sees the search as running. The job is kept in searchJob so
        // that stop and destroy can cancel it.
        searchJob = scope.launch {
            try {
                // This runs on the IO dispatcher of scope. The returned collection is sent
                // unchanged as "devices" and its size as "deviceCount".
                val devices = udpSearchEngine.performDeviceSearch(
                    broadcastAddress,
                    multicastAddress,
                    broadcastPort,
                    multicastPort,
                    timeoutMs,
                    msgId
                )
                
                // Moving to Main keeps this flag change and the reply on the main thread, where
                // the stop handler also changes isSearching.
                withContext(Dispatchers.Main) {
                    isSearching = false // 结束搜索状态
                    KLog.d(TAG, "设备搜索完成，找到 ${devices.size} 个设备")
                    success(result, mapOf(
                        "success" to true,
                        "message" to "设备搜索完成",
                        "devices" to devices,
                        "deviceCount" to devices.size,
                        "searchInfo" to mapOf(
                            "timeoutMs" to timeoutMs
                        )
                    ))
                }
                
            } catch (e: Exception) {
                // NonCancellable lets this block run even after stop or destroy cancelled the job.
                // Without it, withContext would throw at once inside a cancelled coroutine, and
                // the start call's result would never be answered.
                withContext(NonCancellable + Dispatchers.Main) {
                    // On cancellation the flag is left alone because handleStopDeviceSearch has
                    // already cleared it. A new search started after that stop may have set it
                    // again, and clearing it here would mark that new search as finished.
                    if (e !is CancellationException) isSearching = false // 结束搜索状态
                    
                    // 判断是否是超时异常
                    val errorCode = if (e.message?.contains("超时") == true) "SEARCH_TIMEOUT" else "SEARCH_ERROR"
                    val errorMessage = if (e.message?.contains("超时") == true) "设备搜索超时(${timeoutMs}ms)" else "设备搜索失败: ${e.message}"
                    
                    error(result, errorCode, errorMessage)
                }
            }
        }
    }
    
    /**
     * 停止设备搜索
     */
    private fun handleStopDeviceSearch(result: MethodChannel.Result) {
        KLog.i(TAG, "⏹️ 停止设备搜索")
        
        try {
            // cancel only requests cancellation. The search coroutine's own catch then answers the
            // original start call with an error, while this call is answered with success right
            // away. Stopping when no search is running also succeeds, because searchJob is then
            // null.
            searchJob?.cancel()
            searchJob = null
            isSearching = false // 结束搜索状态
            
            KLog.d(TAG, "设备搜索已停止")
            success(result, mapOf(
                "success" to true,
                "message" to "设备搜索已停止"
            ))
        } catch (e: Exception) {
            KLog.e(TAG, "停止设备搜索失败", e)
            error(result, "STOP_SEARCH_ERROR", "停止设备搜索失败: ${e.message}")
        }
    }
    
    /**
     * 打开WiFi设置页面
     */
    private fun handleOpenWifiSettings(result: MethodChannel.Result) {
        KLog.i(TAG, "🔌 打开WiFi设置")
        
        try {
            // FLAG_ACTIVITY_NEW_TASK is required when startActivity is called on a context that is
            // not an Activity. If the launch throws, the exception is caught below and reported as
            // OPEN_WIFI_SETTINGS_ERROR.
            val intent = Intent(Settings.ACTION_WIFI_SETTINGS).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
            
            success(result, mapOf(
                "success" to true,
                "message" to "WiFi设置页面已打开"
            ))
        } catch (e: Exception) {
            KLog.e(TAG, "打开WiFi设置失败", e)
            error(result, "OPEN_WIFI_SETTINGS_ERROR", "打开WiFi设置失败: ${e.message}")
        }
    }
    
    /**
     * 获取当前网络信息
     */
    private fun handleGetCurrentNetworkInfo(result: MethodChannel.Result) {
        KLog.i(TAG, "📡 获取当前网络信息")
        
        try {
            // NetworkHelper builds the whole map; this handler only logs it, passes it through and
            // wraps failures as NETWORK_INFO_ERROR.
            val networkInfo = NetworkHelper.getCurrentNetworkInfo(context)
            KLog.d(TAG, "当前网络信息: $networkInfo")
            
            success(result, networkInfo)
        } catch (e: Exception) {
            KLog.e(TAG, "获取网络信息失败", e)
            error(result, "NETWORK_INFO_ERROR", "获取网络信息失败: ${e.message}")
        }
    }
    
    /**
     * 获取当前WiFi信息
     */
    private fun handleGetCurrentWifiInfo(result: MethodChannel.Result) {
        KLog.i(TAG, "📶 获取当前WiFi信息")
        
        try {
            // Any failure from here on, including this cast, ends in WIFI_INFO_ERROR rather than a
            // partial map.
            val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            val connectionInfo = wifiManager.connectionInfo
            
            // Android returns a UTF-8 SSID wrapped in double quotes, so "\"Home\"" becomes Home.
            // Every quote character is removed, not only the outer pair.
            val ssid = connectionInfo.ssid?.replace("\"", "") ?: ""
            val bssid = connectionInfo.bssid ?: ""
            val ipAddress = NetworkHelper.getLocalIpAddress(context)
            
            // isConnected is true only when the supplicant state is COMPLETED. The IP address
            // comes from NetworkHelper, not from connectionInfo.
            val wifiInfo = mapOf(
                "isConnected" to (connectionInfo.supplicantState == SupplicantState.COMPLETED),
                "ssid" to ssid,
                "bssid" to bssid,
                "ipAddress" to ipAddress,
                "networkId" to connectionInfo.networkId,
                "rssi" to connectionInfo.rssi,
                "linkSpeed" to connectionInfo.linkSpeed,
                "frequency" to connectionInfo.frequency,
                "wifiEnabled" to wifiManager.isWifiEnabled
            )
            
            KLog.d(TAG, "当前WiFi信息: SSID=$ssid, IP=$ipAddress")
            success(result, wifiInfo)
            
        } catch (e: Exception) {
            KLog.e(TAG, "获取WiFi信息失败", e)
            error(result, "WIFI_INFO_ERROR", "获取WiFi信息失败: ${e.message}")
        }
    }
    
    /**
     * 获取设备详情
     */
    private fun handleGetDeviceDetail(params: Map<String, Any>?, result: MethodChannel.Result) {
        KLog.i(TAG, "📋 获取设备详情")
        
        if (params == null) {
            invalidParams(result, "设备详情参数不能为空")
            return
        }
        
        val deviceMac = params["macAddress"] as? String
        val username = params["username"] as? String
        val password = params["password"] as? String
        val msgId = params["msgId"] as? Int ?: 2
        
        // An empty or missing macAddress is rejected before any coroutine starts. A value of
        // another type counts as missing, because `as? String` yields null.
        if (deviceMac.isNullOrEmpty()) {
            invalidParams(result, "设备MAC地址不能为空")
            return
        }
        
        scope.launch {
            try {
                KLog.d(TAG, "查询设备详情: $deviceMac, 用户: $username")
                // The reply echoes the requested MAC as deviceId, and queryTime is stamped with
                // the current wall-clock milliseconds.
                val deviceDetail = mapOf(
                    "success" to true,
                    "deviceId" to deviceMac,
                    "deviceModel" to "OV-IPC-56G-20M",
                    "deviceVersion" to "V2.1.5",
                    "networkInfo" to mapOf(
                        "broadcastAddress" to "255.255.255.255",
                        "multicastAddress" to "224.16.32.1", 
                        "broadcastPort" to 5513,
                        "multicastPort" to 5510
                    ),
                    "supportedFeatures" to listOf("hevc", "h264", "onvif", "ndt"),
                    "authMethod" to "digest",
                    "queryTime" to System.currentTimeMillis()
                )
                
                withContext(Dispatchers.Main) {
                    success(result, deviceDetail)
                }
                
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    error(result, "DEVICE_DETAIL_ERROR", "获取设备详情失败: ${e.message}")
                }
            }
        }
    }
    
    /**
     * 修改设备网络配置
     * 支持DHCP和静态IP两种配置方式
     */
    private fun handleModifyDeviceNetwork(params: Map<String, Any>?, result: MethodChannel.Result) {
        KLog.i(TAG, "⚙️ 修改设备网络配置")
        KLog.w(TAG, "[IPC_NET_TRACE] native NDT modify method entered")

        if (params == null) {
            invalidParams(result, "网络配置参数不能为空")
            return
        }
        
        // `as?` only checks that each value is a Map. Wrongly typed entries show up later, when
        // fields are read, and `as?` then turns them into defaults.
        val currentDevice = params["currentDevice"] as? Map<String, Any>
        val desireNetworkInfo = params["desireNetworkInfo"] as? Map<String, Any>
        val msgId = params["msgId"] as? Int ?: 3
        
        if (currentDevice == null || desireNetworkInfo == null) {
            invalidParams(result, "当前设备信息和期望网络配置不能为空")
            return
        }
        
        scope.launch {
            try {
                // Missing fields become empty strings, and a missing dhcpType becomes 0, so the
                // request is built as static. A malformed MAC makes the hex parse in
                // sendModifyNetworkPacket throw, and that lands in the catch below as
                // MODIFY_NETWORK_ERROR.
                val deviceMacAddress = currentDevice["macAddress"] as? String ?: ""
                val currentDeviceIp = currentDevice["ipAddress"] as? String ?: ""
                val desireIpAddress = desireNetworkInfo["ipAddress"] as? String ?: ""
                val desireSubnetMask = desireNetworkInfo["subnetMask"] as? String ?: ""
                val desireGateway = desireNetworkInfo["gateway"] as? String ?: ""
                val dhcpType = desireNetworkInfo["dhcpType"] as? Int ?: 0
                
                // The parsed reply is passed to Flutter through success even when the device
                // reports a non-zero error code, so callers must read its isSuccess field.
                val response = sendModifyNetworkPacket(
                    deviceMacAddress,
                    currentDeviceIp,
                    desireIpAddress,
                    desireSubnetMask,
                    desireGateway,
                    dhcpType,
                    msgId
                )
                
                withContext(Dispatchers.Main) {
                    success(result, response)
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    error(result, "MODIFY_NETWORK_ERROR", "修改设备网络配置失败: ${e.message}")
                }
            }
        }
    }
    
    /**
     * 重启设备
     */
    private fun handleRestartDevice(params: Map<String, Any>?, result: MethodChannel.Result) {
        KLog.i(TAG, "🔄 重启设备")
        
        if (params == null) {
            invalidParams(result, "重启设备参数不能为空")
            return
        }
        
        val deviceMac = params["macAddress"] as? String
        val msgId = params["msgId"] as? Int ?: 5
        
        if (deviceMac.isNullOrEmpty()) {
            invalidParams(result, "设备MAC地址不能为空")
            return
        }
        
        scope.launch {
            try {
                // 模拟重启设备
                delay(1000)
                
                KLog.d(TAG, "发送重启命令到设备: $deviceMac")
                
                val resultData = mapOf(
                    "success" to true,
                    "message" to "重启命令已发送",
                    "restartTime" to System.currentTimeMillis()
                )
                
                withContext(Dispatchers.Main) {
                    success(result, resultData)
                }
                
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    error(result, "RESTART_DEVICE_ERROR", "重启设备失败: ${e.message}")
                }
            }
        }
    }
    
    /**
     * 获取设备版本信息
     */
    private fun handleGetDeviceVersion(params: Map<String, Any>?, result: MethodChannel.Result) {
        KLog.i(TAG, "📊 获取设备版本信息")
        
        if (params == null) {
            invalidParams(result, "版本查询参数不能为空")
            return
        }
        
        val deviceMac = params["macAddress"] as? String
        val msgId = params["msgId"] as? Int ?: 6
        
        if (deviceMac.isNullOrEmpty()) {
            invalidParams(result, "设备MAC地址不能为空")
            return
        }
        
        scope.launch {
            try {
                // 模拟获取设备版本
                delay(1000)
                
                KLog.d(TAG, "查询设备版本: $deviceMac")
                
                val versionInfo = mapOf(
                    "success" to true,
                    "version" to "V2.1.5_Build20231201",
                    "deviceMac" to deviceMac,
                    "queryTime" to System.currentTimeMillis()
                )
                
                withContext(Dispatchers.Main) {
                    success(result, versionInfo)
                }
                
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    error(result, "GET_VERSION_ERROR", "获取设备版本失败: ${e.message}")
                }
            }
        }
    }
    
    /**
     * 检查网络连接状态
     */
    private fun handleCheckNetworkConnectivity(result: MethodChannel.Result) {
        KLog.i(TAG, "🌐 检查网络连接状态")
        
        try {
            // NetworkHelper supplies the whole status map; this handler adds only logging and
            // wraps failures as NETWORK_CHECK_ERROR.
            val connectivityStatus = NetworkHelper.checkNetworkConnectivity(context)
            KLog.d(TAG, "网络连接状态: $connectivityStatus")
            
            success(result, connectivityStatus)
        } catch (e: Exception) {
            KLog.e(TAG, "检查网络连接失败", e)
            error(result, "NETWORK_CHECK_ERROR", "检查网络连接失败: ${e.message}")
        }
    }
    
    /**
     * 发送修改网络配置请求包
     */
    private suspend fun sendModifyNetworkPacket(
        deviceMacAddress: String,
        currentDeviceIp: String,
        desireIpAddress: String,
        desireSubnetMask: String,
        desireGateway: String,
        dhcpType: Int,
        msgId: Int
    ): Map<String, Any> = withContext(Dispatchers.IO) {
        // Colons and dashes are stripped and the rest is read as hex pairs: "AA:BB:CC:DD:EE:FF" →
        // "AABBCCDDEEFF" → [0xAA, 0xBB, …, 0xFF]. The same array goes into the request and is
        // later matched against the reply's source MAC. Non-hex characters throw
        // NumberFormatException.
        val deviceMacBytes = deviceMacAddress.replace(":", "").replace("-", "")
            .chunked(2)
            .map { it.toInt(16).toByte() }
            .toByteArray()
        val packetBytes = createNdt1ModifyNetworkPacket(deviceMacBytes, desireIpAddress, desireSubnetMask, desireGateway, dhcpType, msgId)
        
        // use closes the socket on every exit, including a receive timeout. soTimeout applies to
        // each receive call separately, so every ignored reply restarts the 10-second wait.
        DatagramSocket().use { socket ->
            socket.soTimeout = 10000
            // The request is sent unicast to the device's current IP on port 5510, and replies are
            // read on the same socket.
            socket.send(DatagramPacket(packetBytes, packetBytes.size, InetAddress.getByName(currentDeviceIp), 5510))
            
            // 忽略不属于本设备或消息ID不匹配的应答，直到收到有效应答或超时
            val receiveBuffer = ByteArray(1024)
            // The loop ends only when a reply passes every check in parseModifyNetworkResponse.
            // Otherwise receive eventually throws SocketTimeoutException, which propagates to the
            // catch in handleModifyDeviceNetwork.
            var response: Map<String, Any>? = null
            while (response == null) {
                // A new DatagramPacket on each pass resets the length to the full 1024-byte
                // buffer. Reusing one packet would keep the previous reply's length and could
                // truncate a longer reply.
                val responsePacket = DatagramPacket(receiveBuffer, receiveBuffer.size)
                socket.receive(responsePacket)
                response = parseModifyNetworkResponse(responsePacket, deviceMacBytes)
            }
            response
        }
    }
    
    /**
     * 创建NDT1协议修改网络配置请求包
     * 构建132字节的请求包
     */
    private fun createNdt1ModifyNetworkPacket(
        deviceMacBytes: ByteArray,
        ipAddress: String,
        subnetMask: String,
        gateway: String,
        dhcpType: Int,
        msgId: Int
    ): ByteArray {
        // The writes below add up to exactly 132 bytes: 22 header, 2 DHCP flag, 12 for the three
        // addresses, 6 interface fields, 64 DNS, 2 port, 16, 4 and 4. Adding a field without
        // raising the size makes ByteBuffer throw BufferOverflowException, and removing one leaves
        // trailing zero bytes.
        val packetSize = 132
        val buffer = ByteBuffer.allocate(packetSize)
        buffer.order(ByteOrder.LITTLE_ENDIAN) // 强制小端
        
        // UDPRequestHead
        buffer.put("NDT1".toByteArray())        // 4字节：NDT1协议标识
        // Byte arrays are copied as they are, whatever the current byte order. The layout assumes
        // each MAC is exactly 6 bytes; any other length shifts every later field.
        buffer.put(NetworkHelper.getLocalMacAddress())           // 6字节：手机MAC地址（无分隔符）
        buffer.put(deviceMacBytes)              // 6字节：设备MAC地址（无分隔符）
        buffer.order(ByteOrder.BIG_ENDIAN)         // 临时切换为大端写入MsgId
        // Big-endian, so msgId 3 becomes bytes 00 03. toShort keeps only the low 16 bits of msgId.
        buffer.putShort(msgId.toShort())        // 2字节：消息ID（MODIFY=3）
        buffer.order(ByteOrder.LITTLE_ENDIAN)      // 立即切回小端
        
        buffer.order(ByteOrder.BIG_ENDIAN)         // 临时切换为大端写入PacketSize
        // Written big-endian, 1 becomes bytes 00 00 00 01.
        buffer.putInt(1)                        // 4字节：包大小
        buffer.order(ByteOrder.LITTLE_ENDIAN)      // 立即切回小端
        
        // The flag is placed in the high byte of a short written little-endian. dhcpType 1 gives 1
        // shl 8 = 0x0100, stored as bytes 00 01. A dhcpType of 0 or any negative value gives 00
        // 00.
        buffer.putShort(((if (dhcpType > 0) 1 else 0) shl 8).toShort()) // 2字节：动态ID=1, 静态ID=0（<<8对齐）
        
        // 网络配置参数
        val ipInt = NetworkHelper.ipStringToNetworkInt(ipAddress)
        val maskInt = NetworkHelper.ipStringToNetworkInt(subnetMask)
        val gatewayInt = NetworkHelper.ipStringToNetworkInt(gateway)
        
        buffer.order(ByteOrder.BIG_ENDIAN)         // 临时切换为大端写入网络配置
        // The three ints are written big-endian, so the bytes on the wire follow the integer value
        // returned by NetworkHelper.ipStringToNetworkInt for each dotted string.
        buffer.putInt(ipInt)                    // 4字节：期望主机IP
        buffer.putInt(maskInt)                  // 4字节：期望子网掩码
        buffer.putInt(gatewayInt)               // 4字节：期望网关地址
        buffer.order(ByteOrder.LITTLE_ENDIAN)      // 立即切回小端
        
        // 动态IP配置字段
        buffer.put(0.toByte())                  // 0：Interface default
        buffer.put(0.toByte())                  // 0：Reserved
        // Zero values produce the same bytes in either byte order, so the little-endian setting
        // only matters for non-zero multi-byte fields such as the DHCP short.
        buffer.putInt(0)                        // 0：Fixed IP type & Static IP type
        
        // DNS配置 - 固定字段 (64字节)
        val dnsStaticAddress = ByteArray(64) { 0 }  // 64个元素，全部为0
        buffer.put(dnsStaticAddress)            // 64字节：DNS Static Address体（固定全0）
        
        // PPPoe和认证配置
        buffer.order(ByteOrder.BIG_ENDIAN)         // 临时切换为大端写入端口号
        // The port is written big-endian whatever the caller passed in; 5510 is 0x1586, so the
        // bytes are 15 86.
        buffer.putShort(5510.toShort())         // 2字节：期望端口号（固定5510）
        buffer.order(ByteOrder.LITTLE_ENDIAN)      // 立即切回小端
        
        buffer.put(ByteArray(16) { 0 })        // 16字节：保留、选择、用户名、密码体
        buffer.putInt(0)                        // 0：Reserved2
        buffer.putInt(0)                        // 4字节：Clear SSID标识
        
        // array() returns the backing array, all 132 bytes, whatever the buffer's final position
        // is.
        val packetBytes = buffer.array()
        
        return packetBytes
    }
    
    /**
     * 解析修改网络配置应答包
     */
    private fun parseModifyNetworkResponse(
        packet: DatagramPacket,
        expectedDeviceMac: ByteArray
    ): Map<String, Any>? {
        return try {
            val data = packet.data
            val length = packet.length
            
            // Returning null, here and at each check below, tells the receive loop in
            // sendModifyNetworkPacket to keep waiting instead of failing.
            if (length < 22) { // 最小应答包长度：4+6+6+2+4 = 22字节
                KLog.w(TAG, "[IPC_NET_TRACE] native NDT modify response too short length=$length, expectedMinLength=22")
                return null
            }
            
            // wrap starts in big-endian order. The magic is read as raw bytes, so byte order first
            // matters at the msgId.
            val buffer = ByteBuffer.wrap(data, 0, length)
            
            // 1. 协议标识 (NDT1) - 4字节字符串
            val protocolBytes = ByteArray(4)
            buffer.get(protocolBytes)
            val protocolString = String(protocolBytes)
            
            if (protocolString != "NDT1") {
                KLog.w(TAG, "[IPC_NET_TRACE] native NDT modify response ignored invalidMagic=$protocolString")
                return null
            }
            buffer.order(ByteOrder.LITTLE_ENDIAN)
            val srcMac = ByteArray(6)
            val dstMac = ByteArray(6)
            buffer.get(srcMac)
            buffer.get(dstMac)
            buffer.order(ByteOrder.BIG_ENDIAN)
            
            // 3. 消息ID (MsgId) - 2字节无符号短整型（大端模式）
            val msgId = buffer.short.toInt() and 0xFFFF
            buffer.order(ByteOrder.LITTLE_ENDIAN)
            
            // Only msgId 4 is accepted as a modify reply. This check runs before the MAC check, so
            // a foreign reply with another msgId is logged as a msgId mismatch.
            if (msgId != 4) {
                KLog.w(TAG, "[IPC_NET_TRACE] native NDT modify response ignored msgId=0x${msgId.toString(16).padStart(4, '0')}, expected=0x${4.toString(16).padStart(4, '0')}")
                return null
            }

            // The source MAC must equal the target device's bytes, so replies from other devices
            // on the same socket are skipped. The destination MAC is only logged, not checked.
            if (!srcMac.contentEquals(expectedDeviceMac)) {
                KLog.w(
                    TAG,
                    "[IPC_NET_TRACE] native NDT modify response ignored srcMac=${srcMac.toHexString()}, expected=${expectedDeviceMac.toHexString()}, dstMac=${dstMac.toHexString()}"
                )
                return null
            }
            
            // 4. 错误码 (ErrorMsg) - 4字节整型
            val errorMsg = buffer.int
            
            // The error code was read little-endian, because the order was switched back after the
            // msgId. For example, bytes 01 00 00 00 give 1.
            KLog.w(TAG, "[IPC_NET_TRACE] native NDT modify response parsed srcMac=${srcMac.toHexString()}, dstMac=${dstMac.toHexString()}, msgId=0x${msgId.toString(16).padStart(4, '0')}, errorCode=$errorMsg")

            // "errorMessage" holds the numeric code, not text, and only code 0 sets isSuccess to
            // true.
            mapOf(
                "isSuccess" to (errorMsg == 0),
                "errorMessage" to errorMsg,
                "message" to (if (errorMsg == 0) "网络配置修改成功" else "网络配置修改失败，错误代码: $errorMsg"),
                "modifiedTime" to System.currentTimeMillis()
            )
            
        } catch (e: Exception) {
            // A read past the limit or any other failure also becomes null, so a malformed reply
            // is skipped like a mismatched one rather than ending the wait.
            KLog.e(TAG, "解析修改网络配置应答包失败", e)
            null
        }
    }
    
    /**
     * Each byte is masked to 0..255 before formatting, so byte -1 prints as "FF". Bytes are joined
     * with single spaces, e.g. "AA BB", and limit defaults to the whole array.
     */
    private fun ByteArray.toHexString(limit: Int = size): String {
        return take(limit).joinToString(" ") { "%02X".format(it.toInt() and 0xFF) }
    }
    
    /**
     * 导航到H5设备管理页面
     * @param params { h5Url: String, title: String, clearCookie: Boolean }
     */
    private fun handleNavigateToH5Management(params: Map<String, Any>?, result: MethodChannel.Result) {
        KLog.i(TAG, "🌐 跳转到H5设备管理页面")
        
        try {
            // 获取H5页面URL，默认使用标准设备管理地址
            val h5Url = params?.get("h5Url") as? String ?: "http://192.168.33.1/h5"
            val title = params?.get("title") as? String ?: "H5设备管理"
            val clearCookie = params?.get("clearCookie") as? Boolean ?: false
            
            KLog.d(TAG, "准备跳转H5页面: URL=$h5Url, 标题=$title")
            
            // 使用WebViewIntentUtils跳转到H5页面
            WebViewIntentUtils.startNewWebView(
                h5Url,
                title,
                clearCookie
            )
            
            // 返回成功结果
            success(result, mapOf(
                "success" to true,
                "message" to "已成功跳转到H5设备管理页面",
                "url" to h5Url,
                "title" to title,
                "navigationTime" to System.currentTimeMillis()
            ))
            
            KLog.d(TAG, "✅ H5页面跳转成功")
            
        } catch (e: Exception) {
            KLog.e(TAG, "H5页面跳转失败", e)
            error(result, "H5_NAVIGATION_ERROR", "跳转H5页面失败: ${e.message}")
        }
    }
    
    /**
     * Cancelling scope also cancels the running search and every other handler coroutine. A
     * cancelled scope cannot be restarted, so coroutines launched after destroy never run their
     * bodies.
     */
    fun destroy() {
        // 取消搜索任务
        searchJob?.cancel()
        
        // 取消协程作用域
        scope.cancel()
    }
}
