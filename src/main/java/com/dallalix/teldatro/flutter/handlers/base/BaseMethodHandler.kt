/*
 * Gives method-channel handlers a shared entry point. handleMethod accepts only names from
 * supportedMethods, delegates them to the subclass's onMethodCall, and turns any exception that
 * escapes into an UNKNOWN_ERROR reply. Subclasses answer through success, error and invalidParams,
 * which pass straight to MethodChannel.Result, and can reach an Activity through the activity
 * getter.
 */
package com.dallalix.teldatro.flutter.handlers.base

import android.app.Activity
import android.content.Context

import com.idlefish.flutterboost.FlutterBoost
import com.socks.library.KLog

import io.flutter.plugin.common.MethodChannel

/**
 * 基础方法处理器
 * 提供通用功能实现
 */
abstract class BaseMethodHandler(protected val context: Context) : IMethodHandler {

    /**
     * Defaults to the runtime subclass's simple name, so UserInfoHandler logs under
     * "UserInfoHandler" without overriding this.
     */
    open val TAG: String = this.javaClass.simpleName

    /**
     * 处理方法调用
     */
    override fun handleMethod(method: String, params: Map<String, Any?>?, result: MethodChannel.Result): Boolean {
        // Returning false sends no reply from this handler for that call.
        if (!supportedMethods().contains(method)) {
            return false
        }

        KLog.d(TAG, "handleMethod: $method")
        try {
            // Because of generic erasure this cast is not checked at runtime, so null values
            // inside the map still reach onMethodCall.
            @Suppress("UNCHECKED_CAST")
            onMethodCall(method, params as Map<String, Any>?, result)
        } catch (e: Exception) {
            KLog.e(TAG, "处理方法 $method 失败", e)
            // Only exceptions that escape onMethodCall get this generic reply.
            result.error("UNKNOWN_ERROR", "处理失败: ${e.message}", null)
        }

        // True is returned for every supported name, even when handling failed.
        return true
    }

    /**
     * 子类实现具体的方法处理逻辑
     */
    protected abstract fun onMethodCall(method: String, params: Map<String, Any>?, result: MethodChannel.Result)

    /**
     * 获取 Activity
     */
    protected val activity: Activity? get() {
        // 如果 context 本身就是 Activity，直接返回
        if (context is Activity) {
            return context
        }

        // 否则尝试从 FlutterBoost 获取当前 Activity
        return try {
            // Any exception from the FlutterBoost lookup is logged and turned into null, so
            // callers must handle a missing Activity.
            FlutterBoost.instance().currentActivity()
        } catch (e: Exception) {
            KLog.e(TAG, "获取 Activity 失败", e)
            null
        }
    }

    /**
     * 返回成功结果
     */
    fun success(result: MethodChannel.Result, data: Any?) {
        result.success(data)
    }

    /**
     * 返回错误结果
     */
    fun error(result: MethodChannel.Result, code: String, message: String, details: Any? = null) {
        result.error(code, message, details)
    }

    /**
     * 参数错误
     */
    protected fun invalidParams(result: MethodChannel.Result, message: String = "参数无效") {
        // Uses the fixed code INVALID_PARAMS with the given message and no details.
        error(result, "INVALID_PARAMS", message)
    }
}
