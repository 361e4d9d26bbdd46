/*
 * Answers Flutter method calls for the AI agent, turning them into EventBus events or a new
 * native-hosted Flutter page. onMethodCall receives the method name and a params map that may be
 * null. The exit, keyboard and task calls post AiEventExitBean, AiKeyboardStateEvent or
 * AiEventShow. The page call cleans its arguments through convertToFlutterBoostParams and
 * convertValue, then starts WFlutterBoostActivity. Each branch replies on the MethodChannel result
 * with "success" or an error code.
 */
package com.dallalix.teldatro.flutter.handlers

import android.app.Activity
import android.content.Context

import com.idlefish.flutterboost.FlutterBoost
import com.idlefish.flutterboost.containers.FlutterBoostActivity
import com.dallalix.teldatro.flutter.constants.FlutterErrorCodes
import com.dallalix.teldatro.flutter.handlers.base.BaseMethodHandler
import com.teldatro.model.aicheck.event.AiEventExitBean
import com.teldatro.model.aicheck.event.AiEventShow
import com.teldatro.model.aicheck.event.AiKeyboardStateEvent
import com.teldatro.ui.base.WFlutterBoostActivity
import com.socks.library.KLog

import io.flutter.embedding.android.FlutterActivityLaunchConfigs
import io.flutter.plugin.common.MethodChannel

import org.greenrobot.eventbus.EventBus

class AiRegisterHandler(context: Context) : BaseMethodHandler(context) {

    /**
     * Log tag used by every KLog call in this handler.
     */
    val TAG2: String = "AiRegisterHandler"

    companion object {
        const val EXIT_CRUISE_AI_AGENT = "exitCruiseAiAgent"
        // ✅ 打开全屏 Flutter 页面
        const val OPEN_FULL_SCREEN_FLUTTER_PAGE = "openFullScreenFlutterPage"
        // ✅ 软键盘状态变化
        const val KEYBOARD_STATE_CHANGED = "keyboardStateChanged"
        // 任务操作方法
        const val OPERATE_TASK = "operateTask"
    }

    /**
     * Lists the same four method names that the branches in onMethodCall match.
     */
    override fun supportedMethods(): List<String> {
        return listOf(
            EXIT_CRUISE_AI_AGENT,
            OPEN_FULL_SCREEN_FLUTTER_PAGE, // ✅ 支持打开全屏 Flutter 页面
            KEYBOARD_STATE_CHANGED, // ✅ 支持软键盘状态变化
            OPERATE_TASK, // ✅ 任务操作方法 - showAgent, activateTask, closeTask, createTask, deleteTask
        )
    }

    /**
     * ✅ 将 Flutter 传递的 arguments 转换为 FlutterBoost 格式
     */
    private fun convertToFlutterBoostParams(value: Any?): Map<String, Any?> {
        // 如果为 null，返回空 Map
        if (value == null) {
            // A missing arguments entry gives an empty map, so the page still opens, just with no
            // urlParams.
            return emptyMap()
        }
        
        // 如果已经是 Map 类型，转换为 Map<String, Any?>（跳过 null 键）
        if (value is Map<*, *>) {
            // Keys are turned into strings with toString, null keys are dropped, and values go
            // through convertValue. For example, {1: ["a"], null: 2} becomes {"1": ["a"]}.
            return value.entries.filter { it.key != null }.associate { (key, v) ->
                key.toString() to convertValue(v)
            }
        }
        
        // 其他类型返回空的 Map
        KLog.w(TAG2, "参数不是 Map 类型，返回空 Map: ${value.javaClass}")
        // Any non-map argument, such as a list or a string, is discarded with only a warning, and
        // the page opens without params.
        return emptyMap()
    }
    
    /**
     * ✅ 递归转换值，Map 的键转为字符串，List 和数组转为 List
     */
    private fun convertValue(value: Any?): Any? {
        // Converts recursively. Maps get string keys with null keys dropped, and lists and object
        // arrays become Lists. Anything else, including primitive arrays such as IntArray, is
        // returned unchanged. For example, arrayOf(mapOf(2 to "x")) becomes listOf(mapOf("2" to
        // "x")).
        return when (value) {
            null -> null
            is Map<*, *> -> value.entries.filter { it.key != null }.associate { (key, v) ->
                key.toString() to convertValue(v)
            }
            is List<*> -> value.map { convertValue(it) }
            is Array<*> -> value.map { convertValue(it) }
            // 其他类型直接返回
            else -> value
        }
    }

    override fun onMethodCall(
        method: String, params: Map<String, Any>?, result: MethodChannel.Result) {
        KLog.i(
            TAG2, "onMethodCall: $method" +
                    " , params:$params"
        )
        when (method) {
            // Replies right after posting the exit event, without waiting for any subscriber to
            // act on it.
            AiRegisterHandler.EXIT_CRUISE_AI_AGENT -> {
                // 关闭 AI 代理
                EventBus.getDefault().post(AiEventExitBean(1))
                result.success("success")
            }

            // ✅ 处理软键盘状态变化
            AiRegisterHandler.KEYBOARD_STATE_CHANGED -> {
                try {
                    // Anything other than a real Boolean, such as the string "true" or a missing
                    // key, counts as false.
                    val isVisible = params?.get("isVisible") as? Boolean ?: false
                    KLog.i(TAG2, "软键盘状态变化: isVisible=$isVisible")
                    
                    // 发送 EventBus 事件
                    EventBus.getDefault().post(AiKeyboardStateEvent(isVisible))
                    
                    result.success("success")
                } catch (e: Exception) {
                    KLog.e(TAG2, "处理软键盘状态变化失败", e)
                    result.error("KEYBOARD_STATE_ERROR", "处理软键盘状态变化失败: ${e.message}", null)
                }
            }

            AiRegisterHandler.OPEN_FULL_SCREEN_FLUTTER_PAGE -> {
                try {
                    // A missing or null pageName becomes an empty string, which the check below
                    // rejects with INVALID_PARAMS.
                    val pageName = params?.get("pageName")?.toString() ?: ""
                    val argumentsRaw = params?.get("arguments")
                    
                    KLog.i(TAG2, "打开全屏 Flutter 页面: $pageName, argumentsRaw: $argumentsRaw")
                    
                    if (pageName.isEmpty()) {
                        result.error(FlutterErrorCodes.INVALID_PARAMS, "页面名称不能为空", null)
                        return
                    }
                    
                    // ✅ 将 Flutter 传递的 arguments 转换为 FlutterBoost 格式
                    val convertedArguments = convertToFlutterBoostParams(argumentsRaw)
                    KLog.i(TAG2, "转换后的 arguments: $convertedArguments")
                    
                    // 获取当前 Activity
                    val currentActivity: Activity? = activity ?: FlutterBoost.instance().currentActivity()
                    
                    // The handler's own activity is tried first and FlutterBoost's current
                    // activity second. If both are null, the call fails with NO_ACTIVITY and no
                    // page starts.
                    if (currentActivity == null) {
                        result.error("NO_ACTIVITY", "无法获取当前 Activity", null)
                        return
                    }
                    
                    // ✅ 以 WFlutterBoostActivity 打开页面，pageName 作为路由 url
                    currentActivity.startActivity(
                        FlutterBoostActivity.CachedEngineIntentBuilder(WFlutterBoostActivity::class.java)
                            .backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode.opaque)
                            .destroyEngineWithActivity(false)
                            .url(pageName) // 使用路由名称
                            .urlParams(convertedArguments) // ✅ 传递转换后的 urlParams
                            .build(currentActivity)
                    )
                    
                    // Reaching here means startActivity returned. The page was opened opaque on
                    // the cached engine, with pageName as its route, and
                    // destroyEngineWithActivity(false) keeps that engine alive after the page
                    // closes.
                    KLog.i(TAG2, "✅ 全屏 Flutter 页面启动成功: $pageName")
                    result.success("success")
                } catch (e: Exception) {
                    KLog.e(TAG2, "❌ 打开全屏 Flutter 页面失败", e)
                    // Any exception from the conversion or from startActivity, such as an
                    // undeclared activity, is reported as OPEN_PAGE_ERROR along with its message.
                    result.error("OPEN_PAGE_ERROR", "打开全屏 Flutter 页面失败: ${e.message}", null)
                }
            }

            AiRegisterHandler.OPERATE_TASK ->{
                // 处理任务操作：showAgent, activateTask, closeTask, createTask, deleteTask
                val action = params?.get("action")?.toString() ?: ""
                // The task string is only logged; the events below carry only the action name.
                val task = params?.get("task")?.toString() ?: ""

                KLog.i(TAG2,"flutter operateTask: $action, task: $task")

                // Each known action posts an AiEventShow with the same name. An unknown or empty
                // action posts nothing, yet the call still replies with success.
                when (action) {
                    "showAgent" -> {
                        // 显示 AI 代理
                        EventBus.getDefault().post(AiEventShow("showAgent"))
                    }
                    "activateTask" -> {
                        // 激活任务
                        EventBus.getDefault().post(AiEventShow("activateTask"))
                    }
                    "closeTask" -> {
                        // 关闭任务
                        EventBus.getDefault().post(AiEventShow("closeTask"))
                    }
                    "createTask" -> {
                        // 创建任务
                        EventBus.getDefault().post(AiEventShow("createTask"))
                    }
                    "deleteTask" -> {
                        // 删除任务
                        EventBus.getDefault().post(AiEventShow("deleteTask"))
                    }
                }

                KLog.i(TAG2, "操作任务: $task, action: $action")
                result.success("success")


            }
        }
    }
}
