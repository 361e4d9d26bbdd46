/*
 * Routes every call on this Flutter method channel through an ordered chain of IMethodHandler
 * objects. Each handler is asked in turn until one reports that it took the call. The constructor
 * fills the chain with the fixed handlers in registration order, and addHandler/removeHandler
 * change it at runtime. Because of that order, an earlier handler wins when two accept the same
 * method name. A call that no handler claims is answered with notImplemented.
 */
package com.dallalix.teldatro.flutter

import android.content.Context
import com.dallalix.teldatro.flutter.handlers.AiRegisterHandler
import com.dallalix.teldatro.flutter.handlers.DeviceRegisterHandler
import com.dallalix.teldatro.flutter.handlers.DictHandler
import com.dallalix.teldatro.flutter.handlers.IpcDeviceSearchHandler
import com.dallalix.teldatro.flutter.handlers.NavigationHandler
import com.dallalix.teldatro.flutter.handlers.PatrolShopMethodHandler
import com.dallalix.teldatro.flutter.handlers.ResourceHandler
import com.dallalix.teldatro.flutter.handlers.RobotMethodHandler
import com.dallalix.teldatro.flutter.handlers.ShopHandler
import com.dallalix.teldatro.flutter.handlers.UserInfoHandler
import com.dallalix.teldatro.flutter.handlers.base.IMethodHandler
import com.socks.library.KLog
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

/**
 * Flutter MethodChannel 统一入口
 *
 * 每个 Handler 职责单一，通过 IMethodHandler 接口统一管理。
 * 新增功能需新增一个 Handler 类并在 registerHandlers() 中注册。
 *
 * 重要：handlers 列表声明在 init 之前，确保 init → registerHandlers() 时已初始化。
 */
class FlutterMethodChannel(private val context: Context) : MethodChannel.MethodCallHandler {

    companion object {
        private const val TAG = "FlutterMethodChannel"
        const val CHANNEL_NAME = "com.teldatro.flutter/native_data"
    }

    // ⚠️ 必须声明在 init 之前！Kotlin 按声明顺序初始化属性。
    private val handlers: MutableList<IMethodHandler> = mutableListOf()

    init {
        registerHandlers()
    }

    /**
     * 注册所有 Handler
     * 新增功能在此处添加 Handler 实例即可
     */
    private fun registerHandlers() {
        // ===== 业务 Handler =====
        handlers.add(UserInfoHandler(context))
        handlers.add(DeviceRegisterHandler(context))
        handlers.add(NavigationHandler(context))
        handlers.add(ResourceHandler(context))

        // ===== 数据接口 Handler =====
        handlers.add(DictHandler(context))
        handlers.add(ShopHandler(context))

        // ===== 视频设备搜索 Handler =====
        handlers.add(IpcDeviceSearchHandler(context))

        // ===== AI注册 Handler =====
        handlers.add(AiRegisterHandler(context))

        // ===== 巡店 Handler =====
        handlers.add(PatrolShopMethodHandler(context))

        // ===== 机器人 Handler =====
        handlers.add(RobotMethodHandler(context))

        // Logs the count and each handler's supportedMethods, so the log shows which method names
        // each class claims.
        KLog.d(TAG, "已注册 ${handlers.size} 个 Handler")
        handlers.forEach { KLog.d(TAG, "  - ${it.javaClass.simpleName}: ${it.supportedMethods()}") }
    }

    // ===================== MethodChannel.MethodCallHandler =====================

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        KLog.d(TAG, "onMethodCall: ${call.method}")
        // First match wins: the loop stops at the first handler whose handleMethod returns true,
        // and later handlers never see that call. A handler that returns true must answer result
        // itself, because nothing here answers it afterwards.
        for (handler in handlers) {
            // Arguments that are not a Map, such as a list or a single value, reach the handlers
            // as null.
            if (handler.handleMethod(call.method, call.arguments as? Map<String, Any?>, result)) {
                KLog.i(TAG, "${handler}#${handler.javaClass.simpleName} 已处理！")
                return
            }
        }
        // 没找到处理器
        KLog.w(TAG, "未找到处理方法 ${call.method} 的 Handler")
        // Reached only when every handler returned false, including when the list is empty.
        result.notImplemented()
    }

    // ===================== 动态管理 =====================

    /**
     * 动态添加 Handler
     */
    fun addHandler(handler: IMethodHandler) {
        // Appended at the end, so it is consulted after all handlers already in the list and
        // cannot take over a method an earlier handler already claims.
        handlers.add(handler)
        KLog.d(TAG, "动态添加 Handler: ${handler.javaClass.simpleName}")
    }

    /**
     * 移除 Handler
     */
    fun removeHandler(handler: IMethodHandler) {
        // Removes the first entry equal to the argument and does nothing if none matches; the log
        // line is written either way.
        handlers.remove(handler)
        KLog.d(TAG, "移除 Handler: ${handler.javaClass.simpleName}")
    }

    /**
     * 获取所有支持的方法名
     */
    fun getAllSupportedMethods(): List<String> {
        // Names are concatenated in handler order, and a name listed by two handlers appears
        // twice.
        return handlers.flatMap { it.supportedMethods() }
    }
}
