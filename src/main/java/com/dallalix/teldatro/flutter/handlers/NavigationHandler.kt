/*
 * Answers three Flutter method-channel calls by opening native screens. These are a web view for
 * NVR debugging, a routed page that carries an AI help prompt, and a routed material detail
 * screen. onMethodCall sends each method name to one private handler. Each handler replies through
 * the base class's success or error helper with a map describing the outcome. Exceptions raised
 * while navigating are caught inside each handler and returned as channel errors, not thrown.
 */
package com.dallalix.teldatro.flutter.handlers

import android.content.Context
import android.os.Bundle
import com.dallalix.teldatro.R
import com.dallalix.teldatro.flutter.handlers.base.BaseMethodHandler
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.webview.WebViewIntentUtils
import com.socks.library.KLog
import io.flutter.plugin.common.MethodChannel

/**
 * 导航处理器 - 处理页面跳转和界面导航
 * 
 * 主要功能：
 * - NVR设备调试页面跳转
 * - AI 离线帮助中心跳转
 * - 素材详情页面跳转
 */
class NavigationHandler(
    context: Context
) : BaseMethodHandler(context) {
    
    /**
     * 支持的方法名称常量
     */
    companion object {
        /**
         * These strings must match the method names the Flutter side invokes, since both
         * supportedMethods and the dispatch in onMethodCall compare against them.
         */
        const val METHOD_GO_TO_NVR_DEBUG = "goToNvrDebug"
        const val METHOD_GO_TO_AI_OFFLINE_HELP_CENTER = "goToAiOfflineHelpCenter"
        const val METHOD_OPEN_MATERIAL_INFO_DETAIL = "openMaterialInfoDetail"
    }
    
    override fun supportedMethods(): List<String> {
        return listOf(METHOD_GO_TO_NVR_DEBUG, METHOD_GO_TO_AI_OFFLINE_HELP_CENTER, METHOD_OPEN_MATERIAL_INFO_DETAIL)
    }
    
    /**
     * Every name listed in supportedMethods has a branch here that answers result. Any other name
     * matches no branch.
     */
    override fun onMethodCall(
        method: String, arguments: Map<String, Any>?, result: MethodChannel.Result) {
        when (method) {
            METHOD_GO_TO_NVR_DEBUG -> handleNvrDebug(result)
            METHOD_GO_TO_AI_OFFLINE_HELP_CENTER -> handleAiOfflineHelpCenter(arguments, result)
            METHOD_OPEN_MATERIAL_INFO_DETAIL -> handleOpenMaterialInfoDetail(arguments, result)
        }
    }
    
    /**
     * 跳转到 native `MaterialInfoActivity`。
     */
    private fun handleOpenMaterialInfoDetail(arguments: Map<String, Any>?, result: MethodChannel.Result) {
        try {
            // A Number is truncated with toInt and a string is parsed. Other values fall back to
            // 0, or to 1 for the bind type. For example, 3.9 gives 3, "42" gives 42, and "abc" or
            // a missing key gives 0.
            val materialId = when {
                arguments?.get("MATERIAL_ID") is Number -> (arguments["MATERIAL_ID"] as Number).toInt()
                arguments != null -> arguments["MATERIAL_ID"]?.toString()?.toIntOrNull() ?: 0
                else -> 0
            }
            val materialBindType = when {
                arguments?.get("MATERIAL_BIND_TYPE") is Number -> (arguments["MATERIAL_BIND_TYPE"] as Number).toInt()
                arguments != null -> arguments["MATERIAL_BIND_TYPE"]?.toString()?.toIntOrNull() ?: 1
                else -> 1
            }

            KLog.i(TAG, "跳转 Native MaterialInfoActivity: materialId=$materialId, bindType=$materialBindType")

            // The extras reuse the argument key names MATERIAL_ID and MATERIAL_BIND_TYPE as int
            // extras for the routed screen.
            val extras = Bundle().apply {
                putInt("MATERIAL_ID", materialId)
                putInt("MATERIAL_BIND_TYPE", materialBindType)
            }
            OvoRouter.build("/train/MaterialInfoActivity")
                .with(extras)
                .navigation()

            // Success is reported once navigation() returns without throwing.
            success(result, mapOf("success" to true, "message" to "打开素材详情页面成功"))
        } catch (e: Exception) {
            KLog.e(TAG, "❌ handleOpenMaterialInfoDetail 失败", e)
            error(result, "NVR_DEBUG_ERROR", "打开素材详情失败: ${e.message}")
        }
    }
    
    /**
     * 处理NVR设备本地调试
     * 跳转到调试页面进行本地NVR调试
     */
    private fun handleNvrDebug(result: MethodChannel.Result) {
        KLog.i(TAG, "🔧 开始NVR本地调试")
        
        // The reply is sent as soon as startWebView returns. debugType is always nvr_local.
        try {
            // 跳转到调试页面
            WebViewIntentUtils.startWebView(context, 226, -1, -1, "");
            
            KLog.i(TAG, "✅ NVR调试页面启动成功")
            
            success(result, mapOf(
                "success" to true,
                "message" to "NVR调试页面启动成功",
                "debugType" to "nvr_local"
            ))
        } catch (e: Exception) {
            KLog.e(TAG, "❌ NVR调试启动失败", e)
            error(result, "NVR_DEBUG_ERROR", "NVR调试启动失败: ${e.message}")
        }
    }

    private fun handleAiOfflineHelpCenter(arguments: Map<String, Any>?, result: MethodChannel.Result) {
        try {
            // Uses activity when it is non-null, otherwise the handler's context, for both the
            // toast and the empty-message fallback.
            val hostContext = activity ?: context
            // The message is resolved as follows. A missing or null argument falls back to the
            // camera_offline_query_solution string, and so does an empty string, through ifEmpty.
            // "Camera off" is kept as is, and non-string values use toString.
            val message = (arguments?.get("message")?.toString()
                ?: context.getString(R.string.camera_offline_query_solution))
                .ifEmpty { hostContext.getString(R.string.camera_offline_query_solution) }

            // The toast is shown before routing, so it still appears if navigation later throws.
            ToastUtil.showToast(hostContext, message)

            val userPrompt = HashMap<String, String>().apply {
                put("userPrompt", message)
            }
            // The prompt is wrapped as a JSON object with the single key userPrompt, so "hi"
            // becomes {"userPrompt":"hi"}. It is then passed as the string extra named message.
            val jsonMap = GsonUtils.toJson(userPrompt)
            val bundle = Bundle().apply {
                putString("message", jsonMap)
            }
            KLog.i(TAG, "showAIResolve()~jsonMap:$jsonMap , message:$message")
            OvoRouter.build("/app/SimpleHomeWebviewActivity").with(bundle).navigation()

            // chatMsg echoes back the resolved message, so Flutter sees the fallback text when no
            // argument was given.
            success(
                result,
                mapOf(
                    "success" to true,
                    "message" to "AI 帮助中心跳转成功",
                    "chatMsg" to message
                )
            )
        } catch (e: Exception) {
            // Any failure, including a missing string resource or a routing error, is reported as
            // AI_HELP_CENTER_ERROR with the exception message.
            KLog.e(TAG, "handleAiOfflineHelpCenter 失败", e)
            error(result, "AI_HELP_CENTER_ERROR", "AI 帮助中心跳转失败: ${e.message}")
        }
    }
}
