/*
 * Dispatches bridge calls by method name. handleMethod matches the name against the companion
 * constants, checks the few params each case needs, and answers through the caller's onSuccess or
 * onError callbacks. Every page-opening case goes through navigateTo, which uses buildBundle to
 * turn the nested "params" map into a Bundle before routing. Both image-saving cases pass a save
 * lambda to saveImageToAlbum, which runs it on a shared IO scope and reports back on the main
 * thread. The Boolean result only tells whether the name was recognised, so a caller can try other
 * handlers when it is false.
 */
package com.teldatro.lib_robot.utils

import android.content.Context
import android.os.Bundle
import com.teldatro.lib_robot.busEvent.DeleteTaskSuccessEvent
import com.teldatro.lib_utils.common.OvoRouter
import com.socks.library.KLog
import java.io.Serializable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

/**
 * 机器人 JSBridge 方法处理核心。
 *
 * 核心特性：
 * - 方法名常量集中维护（`METHOD_*`），避免硬编码散落
 * - 统一 handler 入口：外部只需分发 method + params + callbacks
 */
class RobotMethodHandlerCore(private val context: Context) {

    /**
     * The string values are the names the bridge caller sends. supportedMethods and handleMethod
     * each list them separately, so a new method has to be added to both.
     */
    companion object {
        const val METHOD_ROBOT_PING = "robotPing"

        // 页面跳转相关
        const val METHOD_OPEN_ROBOT_HOME_PAGE = "openRobotHomePage"
        const val METHOD_OPEN_ROBOT_TASK_PAGE = "openRobotTaskPage"
        const val METHOD_OPEN_ROBOT_CLAW_CHAT_PAGE = "openRobotClawChatPage"

        /** 保存网络图片到系统相册。 */
        const val METHOD_SAVE_NETWORK_IMAGE_TO_ALBUM = "saveNetworkImageToAlbum"

        /** 通过原生路由打开机器人页面。 */
        const val METHOD_OPEN_NATIVE_ROBOT_PAGE = "openNativeRobotPage"

        /** 保存图片二进制到系统相册。 */
        const val METHOD_SAVE_IMAGE_BYTES_TO_ALBUM = "saveImageBytesToAlbum"

        /** JSBridge：通知刷新任务列表。 */
        const val REFRESH_TASK_LIST = "REFRESH_TASK_LIST"

        private const val TAG = "RobotMethodHandlerCore"
    }

    /** 该核心支持处理的 method 列表 */
    fun supportedMethods(): List<String> = listOf(
        METHOD_ROBOT_PING,
        METHOD_OPEN_NATIVE_ROBOT_PAGE,
        METHOD_OPEN_ROBOT_HOME_PAGE,
        METHOD_OPEN_ROBOT_TASK_PAGE,
        METHOD_OPEN_ROBOT_CLAW_CHAT_PAGE,
        METHOD_SAVE_NETWORK_IMAGE_TO_ALBUM,
        METHOD_SAVE_IMAGE_BYTES_TO_ALBUM,
        REFRESH_TASK_LIST
    )

    /**
     * 核心分发入口。
     *
     * @param method 方法名
     * @param params 方法参数（可为空）
     * @param onSuccess 成功回调
     * @param onError 错误回调
     * @return true=已处理（无论成功/失败）；false=不支持该 method
     */
    fun handleMethod(
        method: String,
        params: Map<String, Any?>?,
        onSuccess: (Any?) -> Unit,
        onError: (code: String, message: String, data: Any?) -> Unit
    ): Boolean = when (method) {
        // Replies synchronously with a fixed map and reads no params.
        METHOD_ROBOT_PING -> {
            onSuccess(mapOf("success" to true, "message" to "robot handler ready"))
            true
        }

        METHOD_OPEN_NATIVE_ROBOT_PAGE -> {
            // routerPath is read from the top level of params, while page extras come from its
            // nested "params" entry. A null map, a missing key or a whitespace-only value all
            // become a blank string and trigger INVALID_PARAMS.
            val routePath = params?.get("routerPath")?.toString().orEmpty()
            if (routePath.isBlank()) {
                onError("INVALID_PARAMS", "routerPath 不能为空", null)
            } else {
                navigateTo(routePath, params, onSuccess, onError)
            }
            // Returns true even after onError, because true means the method was recognised, not
            // that it succeeded.
            true
        }

        METHOD_OPEN_ROBOT_HOME_PAGE -> {
            // Fixed-route cases forward the whole params map so that navigateTo can take extras
            // from params["params"].
            navigateTo("/lib_robot/RobotHomeActivity", params, onSuccess, onError)
            true
        }

        METHOD_OPEN_ROBOT_TASK_PAGE -> {
            navigateTo("/lib_robot/RobotTaskActivity", params, onSuccess, onError)
            true
        }

        METHOD_OPEN_ROBOT_CLAW_CHAT_PAGE -> {
            navigateTo("/lib_robot/ClawChatActivity", params, onSuccess, onError)
            true
        }

        METHOD_SAVE_IMAGE_BYTES_TO_ALBUM -> {
            // The safe cast gives null for anything that is not already a ByteArray, such as a
            // String or a List of numbers, and that null is reported the same way as an empty
            // array.
            val bytes = params?.get("bytes") as? ByteArray
            if (bytes == null || bytes.isEmpty()) {
                onError("INVALID_PARAMS", "bytes 不能为空", null)
            } else {
                // The lambda runs later on the IO scope, so handleMethod returns true before the
                // save has finished.
                saveImageToAlbum(onSuccess) { RobotImageAlbumSaver.savePngBytes(context, bytes) }
            }
            true
        }

        METHOD_SAVE_NETWORK_IMAGE_TO_ALBUM -> {
            // Trimming before the blank check means a value of "  " counts as missing, and the
            // trimmed url is what reaches saveNetworkImage.
            val url = params?.get("url")?.toString()?.trim().orEmpty()
            if (url.isBlank()) {
                onError("INVALID_PARAMS", "url 不能为空", null)
            } else {
                saveImageToAlbum(onSuccess) {
                    RobotImageAlbumSaver.saveNetworkImage(context, url)
                }
            }
            true
        }

        REFRESH_TASK_LIST -> {
            EventBus.getDefault().post(DeleteTaskSuccessEvent(true))
            // The reply does not depend on whether any subscriber received the event.
            onSuccess(mapOf("success" to true, "event" to "DeleteTaskSuccessEvent"))
            true
        }

        else -> false
    }

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, so later saves can still
     * start.
     */
    private val ioScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * 保存图片到系统相册并回调结果。
     *
     * @param onSuccess 成功回调
     * @param saveAction IO 线程保存动作，返回是否保存成功
     */
    private fun saveImageToAlbum(
        onSuccess: (Any?) -> Unit,
        saveAction: () -> Boolean
    ) {
        ioScope.launch {
            // Any Exception from saveAction is logged and turned into false, so a save never
            // reaches onError and the callback gets either true or false.
            val saved = try {
                saveAction()
            } catch (ex: Exception) {
                KLog.e(TAG, "保存图片到系统相册失败", ex)
                false
            }
            // onSuccess always runs on the main thread, wherever handleMethod was called from, and
            // a false result also arrives through onSuccess.
            withContext(Dispatchers.Main) {
                onSuccess(saved)
            }
        }
    }

    /**
     * 统一页面跳转逻辑：params["params"] 会被转换为 Bundle 传给 OvoRouter。
     */
    private fun navigateTo(
        routerPath: String,
        params: Map<String, Any?>?,
        onSuccess: (Any?) -> Unit,
        onError: (code: String, message: String, data: Any?) -> Unit
    ) {
        try {
            // Keys of the nested map are turned into strings, so {1: "a"} becomes {"1": "a"}. If
            // params["params"] is missing or is not a Map, an empty Bundle is used.
            val routeParams = (params?.get("params") as? Map<*, *>)?.mapKeys { it.key.toString() }?.mapValues { it.value }
            val bundle = buildBundle(routeParams ?: emptyMap())
            // An exception thrown while building the Bundle or routing is caught below and
            // reported as ROBOT_NAVIGATION_ERROR. onSuccess is called only when navigation returns
            // without throwing.
            OvoRouter.build(routerPath)
                .with(bundle)
                .navigation(context)
            onSuccess(mapOf("success" to true, "routerPath" to routerPath))
        } catch (e: Exception) {
            KLog.e(TAG, "navigateTo($routerPath) 失败", e)
            onError("ROBOT_NAVIGATION_ERROR", "机器人页面跳转失败: ${e.message}", null)
        }
    }

    private fun buildBundle(params: Map<String, Any?>): Bundle {
        val bundle = Bundle()
        // Checks run in order, so 5L goes to putLong and "5" goes to putString. A value of any
        // other type is stored with putSerializable if it is Serializable, and otherwise as its
        // toString text.
        params.forEach { (k, v) ->
            when (v) {
                // Null values are skipped, so the key is left out of the Bundle instead of being
                // stored as null.
                null -> Unit
                is String -> bundle.putString(k, v)
                is Int -> bundle.putInt(k, v)
                is Long -> bundle.putLong(k, v)
                is Boolean -> bundle.putBoolean(k, v)
                is Float -> bundle.putFloat(k, v)
                is Double -> bundle.putDouble(k, v)
                is Serializable -> bundle.putSerializable(k, v)
                else -> bundle.putString(k, v.toString())
            }
        }
        return bundle
    }
}
