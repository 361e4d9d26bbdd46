/*
 * Passes Flutter robot calls to RobotMethodHandlerCore, which also supplies the supported method
 * names, and turns its success and error callbacks into channel replies. Below Android 10, the two
 * album-saving methods need WRITE_EXTERNAL_STORAGE first. If that permission is not yet held, it
 * is requested through RxPermissions on the current activity, and the call is dispatched only once
 * it is granted. Every other case is dispatched straight away.
 */
package com.dallalix.teldatro.flutter.handlers

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import com.dallalix.teldatro.flutter.handlers.base.BaseMethodHandler
import com.teldatro.lib_robot.utils.RobotMethodHandlerCore
import com.tbruyelle.rxpermissions2.RxPermissions
import io.flutter.plugin.common.MethodChannel

/**
 * 机器人 MethodChannel 处理器，委托 RobotMethodHandlerCore 处理原生逻辑。
 */
class RobotMethodHandler(
    context: Context
) : BaseMethodHandler(context) {

    private val coreHandler = RobotMethodHandlerCore(context)

    override fun supportedMethods(): List<String> = coreHandler.supportedMethods()

    override fun onMethodCall(method: String, params: Map<String, Any>?, result: MethodChannel.Result) {
        // The permission is requested only when it is both required for this method and not yet
        // granted; otherwise the call goes straight to the core.
        if (requiresLegacyWritePermission(method) && !hasLegacyWritePermission()) {
            val activity = this.activity
            if (activity == null) {
                error(result, "NO_ACTIVITY", "无法获取当前页面以申请相册写入权限")
                return
            }

            // Asynchronous: the reply is sent later from the subscribe callbacks, either by
            // dispatching or by reporting PERMISSION_DENIED or PERMISSION_ERROR.
            RxPermissions(activity)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe({ granted ->
                    if (granted) {
                        dispatchToCore(method, params, result)
                    } else {
                        error(result, "PERMISSION_DENIED", "没有相册写入权限")
                    }
                }) { throwable ->
                    error(result, "PERMISSION_ERROR", "申请相册写入权限失败: ${throwable.message}")
                }
            // Returns here so the call is not dispatched a second time before the permission
            // answer arrives.
            return
        }

        dispatchToCore(method, params, result)
    }

    private fun dispatchToCore(method: String, params: Map<String, Any>?, result: MethodChannel.Result) {
        // A false return means the core does not handle this method, so Flutter gets
        // notImplemented; a blank error code from the core is sent as UNKNOWN_ERROR.
        if (!coreHandler.handleMethod(
                method = method,
                params = params,
                onSuccess = { data -> success(result, data) },
                onError = { code, message, cause ->
                    error(result, code.ifBlank { "UNKNOWN_ERROR" }, message, cause)
                }
            )
        ) {
            result.notImplemented()
        }
    }

    private fun requiresLegacyWritePermission(method: String): Boolean {
        // On API 29 and above no method needs the check, so every call is dispatched directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return false
        }
        return method == "saveNetworkImageToAlbum" || method == "saveImageBytesToAlbum"
    }

    private fun hasLegacyWritePermission(): Boolean =
        ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
}
