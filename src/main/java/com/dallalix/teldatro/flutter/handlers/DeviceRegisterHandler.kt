/*
 * Turns four Flutter method-channel calls for registering a device into native Android screens.
 * onMethodCall rejects a null argument map and then dispatches on the method name. Each branch
 * logs the arguments and parses storeId with parseStoreId, and it answers with invalidParams when
 * the id comes back as -1. The MAC, serial and AP branches open a WebView through
 * WebViewIntentUtils and reply success straight away with the store info. The scan branch first
 * asks for camera permission through goToScan and replies only from that callback, either after
 * CaptureActivity has been started or when the request fails.
 */
package com.dallalix.teldatro.flutter.handlers

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.dallalix.teldatro.R
import com.dallalix.teldatro.flutter.handlers.base.BaseMethodHandler
import com.teldatro.model.permission.PermissionEntity
import com.teldatro.scan.qrcode.CaptureActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.JsonUtil
import com.teldatro.utils.PermissionUtil
import com.teldatro.webview.WebViewIntentUtils
import com.socks.library.KLog

import io.flutter.plugin.common.MethodChannel

/**
 * 设备注册方法处理器
 * 处理MAC地址注册、序列号注册、扫码注册等设备注册功能
 * 
 * @param context 应用上下文
 */
class DeviceRegisterHandler(context: Context) : BaseMethodHandler(context) {
    
    companion object {
        // 方法名常量
        const val METHOD_REGISTER_MAC = "registerDeviceByMac"      // MAC地址注册
        const val METHOD_REGISTER_SEQ = "registerDeviceBySeq"      // 序列号注册  
        const val METHOD_REGISTER_SCAN = "registerDeviceByScan"    // 扫码注册
        const val METHOD_REGISTER_AP = "registerDeviceByAp"        // AP热点注册
    }
    
    /**
     * 支持的方法
     */
    override fun supportedMethods(): List<String> {
        // This list is expected to match the when branches in onMethodCall; a name listed here
        // with no branch there falls through the when without any reply.
        return listOf(
            METHOD_REGISTER_MAC,
            METHOD_REGISTER_SEQ, 
            METHOD_REGISTER_SCAN,
            METHOD_REGISTER_AP
        )
    }
    
    /**
     * 处理方法调用 - 使用when语句分发到各自私有方法
     */
    override fun onMethodCall(method: String, params: Map<String, Any>?, result: MethodChannel.Result) {
        // A null map is answered before dispatch, so every private handler can take a non-null
        // Map.
        if (params == null) {
            invalidParams(result, "${method}参数无效")
            return
        }
        
        when (method) {
            METHOD_REGISTER_MAC -> handleMacRegistration(params, result)
            METHOD_REGISTER_SEQ -> handleSeqRegistration(params, result)
            METHOD_REGISTER_SCAN -> handleScanRegistration(params, result)
            METHOD_REGISTER_AP -> handleApRegistration(params, result)
        }
    }
    
    /**
     * MAC地址注册处理
     */
    private fun handleMacRegistration(params: Map<String, Any>, result: MethodChannel.Result) {
        KLog.i(TAG, "🔵 开始MAC地址注册")
        logRegistrationParams("MAC地址注册", params)
        
        // parseStoreId turns missing, blank and non-numeric ids into -1, so the single check below
        // covers all of them; a caller that sends "-1" is rejected the same way.
        val storeId = parseStoreId(params, "MAC注册")
        // storeName defaults to an empty string, so the reply map never holds null for it.
        val storeName = params["storeName"]?.toString() ?: ""
        
        // 参数验证
        if (storeId == -1) {
            invalidParams(result, "MAC注册参数无效: storeId为空")
            return
        }
        
        // 启动WebView进行MAC注册
        WebViewIntentUtils.startWebView(
            context, 
            109, 
            -1,
            storeId, 
            storeName
        )
        
        // Success is sent right after the launch call, so it reports that the page was opened, not
        // how the registration ended.
        success(result, mapOf(
            "success" to true,
            "message" to "MAC地址注册准备完成",
            "registrationMethod" to "mac",
            "storeInfo" to mapOf(
                "storeId" to storeId,
                "storeName" to storeName
            )
        ))
    }
    
    /**
     * 序列号注册处理
     */
    private fun handleSeqRegistration(params: Map<String, Any>, result: MethodChannel.Result) {
        KLog.i(TAG, "🟡 开始序列号注册")
        logRegistrationParams("序列号注册", params)
        
        val storeId = parseStoreId(params, "序列号注册")
        val storeName = params["storeName"]?.toString() ?: ""
        
        // 参数验证
        if (storeId == -1) {
            invalidParams(result, "序列号注册参数无效: storeId为空")
            return
        }
        
        // 启动WebView进行序列号注册
        WebViewIntentUtils.startWebView(
            context, 
            120, 
            -1,
            storeId, 
            storeName
        )
        
        // The reply has the same shape as the MAC branch and differs only in message and
        // registrationMethod.
        success(result, mapOf(
            "success" to true,
            "message" to "序列号注册准备完成",
            "registrationMethod" to "seq",
            "storeInfo" to mapOf(
                "storeId" to storeId,
                "storeName" to storeName
            )
        ))
    }
    
    /**
     * 扫码注册处理
     */
    private fun handleScanRegistration(params: Map<String, Any>, result: MethodChannel.Result) {
        KLog.i(TAG, "🟢 开始扫码注册")
        logRegistrationParams("扫码注册", params)
        
        val storeId = parseStoreId(params, "扫码注册")
        val storeName = params["storeName"]?.toString() ?: ""
        // deviceType chooses the SCAN_INTENT_TAG_TO value that startScanActivity puts in the
        // Bundle.
        val deviceType = params["deviceType"]?.toString() ?: ""
        
        // 参数验证
        if (storeId == -1) {
            invalidParams(result, "扫码注册参数无效: storeId为空")
            return
        }
        
        // 权限检查和请求
        goToScan { hasPermission ->
            if (hasPermission) {
                // This runs only when goToScan reports the permission as granted, so the channel
                // call stays pending while the permission dialog is open.
                startScanActivity(storeId, storeName, deviceType, result)
            } else {
                KLog.w(TAG, "❌ 相机权限未授权，无法启动扫码")
                // goToScan passes false for refusal, cancel and a missing Activity alike, so all
                // three reach the caller as PERMISSION_DENIED.
                error(result, "PERMISSION_DENIED", "相机权限未授权，无法进行扫码注册")
            }
        }
    }
    
    /**
     * 启动扫码页面 - 仅在权限获取成功后调用
     */
    private fun startScanActivity(storeId: Int, storeName: String, deviceType: String, result: MethodChannel.Result) {
        // 准备传递给扫码页面的Bundle
        val bundle = Bundle().apply {
            // The store id is passed to CaptureActivity as a String extra, not an Int.
            putString("INTENT_ROOT_ID_TAG", storeId.toString())
            putString("INTENT_SHOP_NAME", storeName)
            putString("INTENT_TAG_TYPE", deviceType)
            // 扫码完成后跳转标记
            putString("SCAN_INTENT_TAG_FROM", "INTENT_FROM_DEVICE_REGISTER") // 设备注册场景
            // 扫码后的跳转目标
            val targetName = when (deviceType) {
                "pos" -> "SCAN_INTENT_TAG_TO_CL"  // POS设备
                else -> "SCAN_INTENT_TAG_TO_DEVICE_REGISTER"  // 其他设备
            }
            // For example, deviceType "pos" gives SCAN_INTENT_TAG_TO_CL, while the empty default
            // or any other value gives SCAN_INTENT_TAG_TO_DEVICE_REGISTER.
            putString("SCAN_INTENT_TAG_TO", targetName)
        }
        
        // 创建Intent并启动扫码页面
        val intent = Intent(context, CaptureActivity::class.java).apply {
            putExtras(bundle)
        }
        
        // 启动Activity
        val currentActivity = activity
        // With an Activity available, the Intent starts in the current task without extra flags,
        // and success is sent only after startActivity returns.
        if (currentActivity != null) {
            KLog.i(TAG, "✅ 使用Activity启动扫码页面")
            currentActivity.startActivity(intent)
            success(result, mapOf(
                "success" to true,
                "message" to "扫码页面启动成功",
                "registrationMethod" to "scan",
                "storeInfo" to mapOf(
                    "storeId" to storeId,
                    "storeName" to storeName
                )
            ))
        } else {
            // 兜底方案：使用context以新任务启动
            KLog.w(TAG, "⚠️ 无法获取Activity，使用Application Context启动扫码页面")
            try {
                // Android needs FLAG_ACTIVITY_NEW_TASK to start an Activity from a non-Activity
                // Context; the catch turns any launch failure into a START_ACTIVITY_ERROR reply so
                // the call is still answered.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
                success(result, mapOf(
                    "success" to true,
                    "message" to "扫码页面启动成功",
                    "registrationMethod" to "scan",
                    "storeInfo" to mapOf(
                        "storeId" to storeId,
                        "storeName" to storeName
                    )
                ))
            } catch (e: Exception) {
                KLog.e(TAG, "❌ 启动扫码页面失败", e)
                error(result, "START_ACTIVITY_ERROR", "启动扫码页面失败: ${e.message}")
            }
        }
    }
    
    /**
     * AP热点注册处理  
     */
    private fun handleApRegistration(params: Map<String, Any>, result: MethodChannel.Result) {
        KLog.i(TAG, "🟠 开始AP热点注册")
        logRegistrationParams("AP热点注册", params)
        
        val storeId = parseStoreId(params, "AP热点注册")
        val storeName = params["storeName"]?.toString() ?: ""
        val deviceType = params["deviceType"]?.toString() ?: ""
        
        // 参数验证
        if (storeId == -1) {
            invalidParams(result, "AP热点注册参数无效: storeId为空")
            return
        }
        
        // 启动WebView进行AP热点注册
        WebViewIntentUtils.startWebView(
            context,
            44,
            -1,
            storeId,
            null, // 门店名称传null
            deviceType  // 设备类型参数
        )
        
        success(result, mapOf(
            "success" to true,
            "message" to "AP热点注册准备完成",
            "registrationMethod" to "ap",
            "storeInfo" to mapOf(
                "storeId" to storeId,
                "storeName" to storeName
            )
        ))
    }
    
    /**
     * 跳转到扫码页  
     */
    private fun goToScan(callback: (Boolean) -> Unit) {
        // 获取当前Activity，如果为null说明无法进行权限申请
        val currentActivity = activity
        // A permission dialog needs an Activity, so without one the callback gets false at once
        // and the scan branch replies PERMISSION_DENIED.
        if (currentActivity == null) {
            KLog.e(TAG, "❌ 无法获取当前Activity，权限请求失败")
            callback(false)
            return
        }
        
        KLog.i(TAG, "✅ 获取到当前Activity: ${currentActivity.javaClass.simpleName}")
        val reason = context.getString(R.string.request_access_scan_reason)
        
        // Each of the listener's three outcomes calls callback once: a grant passes true, and a
        // cancel or a refusal passes false.
        PermissionUtil.getInstance()?.requestPermissionAndShowDialog(currentActivity,
            reason,
            "CAMERA",
            object : PermissionUtil.PermissionRequestSuccessDialogListener {
                override fun permissionRequestSuccess(permissionName: String?) {
                    KLog.i(TAG, "✅ 相机权限授权成功")
                    callback(true)
                }
                override fun permissionRequestCancel() {
                    KLog.w(TAG, "⚠️ 用户取消权限请求")
                    callback(false)
                }
                override fun permissionRequestRefuse(permissionEntity: PermissionEntity?) {
                    KLog.w(TAG, "❌ 用户拒绝相机权限: ${permissionEntity?.permissionStatus}")
                    
                    // 记录权限被拒绝的状态
                    val permission = permissionEntity?.permissionType
                    // On refusal, the entity is serialised to JSON and stored in EasyDataStore
                    // under its permissionType; when the type is null, nothing is stored.
                    val json = JsonUtil.objectToJson(permissionEntity)
                    
                    permission?.let {
                        EasyDataStore.putData(context, it, json)
                    }
                    
                    // 如果不提示，直接提示用户，没有权限
                    if (permissionEntity != null && 1 == permissionEntity.permissionStatus) {
                        // The toast appears only when permissionStatus equals 1; any other status
                        // goes straight to callback(false).
                        CommonUtils.showToast(
                            context,
                            context.getString(R.string.no_camrea_album)
                        )
                    }
                    
                    callback(false)
                }
            }, Manifest.permission.CAMERA)
    }
    
    /**
     * 解析storeId参数
     * 将输入转为字符串去除首尾空白后转换为Int，失败时返回-1
     */
    private fun parseStoreId(params: Map<String, Any>, methodName: String): Int {
        // For example, an Int 42 becomes "42" and returns 42, and " 7 " is trimmed to 7. An empty
        // value, a missing key or "abc" each return -1, and so does a number outside the Int
        // range, because toIntOrNull fails on it.
        return try {
            val storeIdValue = params["storeId"]?.toString()?.trim()
            if (storeIdValue.isNullOrEmpty()) {
                KLog.w(TAG, "⚠️ ${methodName}: storeId为空，使用默认值-1")
                -1
            } else {
                storeIdValue.toIntOrNull() ?: run {
                    KLog.w(TAG, "⚠️ ${methodName}: storeId转换失败[$storeIdValue]，使用默认值-1")
                    -1
                }
            }
        } catch (e: Exception) {
            KLog.w(TAG, "⚠️ ${methodName}: storeId处理异常: ${params["storeId"]}，使用默认值-1", e)
            -1
        }
    }
    
    /**
     * 记录注册参数日志
     */
    private fun logRegistrationParams(methodName: String, params: Map<String, Any>) {
        // Keys missing from the map are logged as null rather than skipped.
        KLog.i(TAG, "=== $methodName 参数详情 ===")
        KLog.i(TAG, "门店ID: ${params["storeId"]}")
        KLog.i(TAG, "门店名称: ${params["storeName"]}")
        KLog.i(TAG, "设备类型: ${params["deviceType"]}")
        KLog.i(TAG, "设备名称: ${params["deviceName"]}")
        KLog.i(TAG, "============================")
    }
}
