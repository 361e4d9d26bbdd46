/*
 * Answers Flutter channel calls for image bytes, a module permission flag and the current language
 * code. onMethodCall routes each name in the companion constants to its own handler. Each handler
 * wraps its work in try/catch, so a thrown exception becomes a channel error with a
 * handler-specific code. Image requests carry a URL-like string whose scheme picks the source: a
 * network download, a drawable id looked up through the enum helpers, or a cover file cached under
 * the app's cache directory.
 */
package com.dallalix.teldatro.flutter.handlers

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.dallalix.teldatro.flutter.handlers.base.BaseMethodHandler
import com.teldatro.enums.ManagerEnum
import com.teldatro.enums.MessageEnum
import com.teldatro.enums.MessageNotify
import com.teldatro.utils.BitmapUtils
import com.teldatro.utils.DeviceUtils
import com.teldatro.utils.LanguageUtils
import com.teldatro.utils.LoginUtils
import com.socks.library.KLog
import io.flutter.plugin.common.MethodChannel
import java.io.File

/**
 * 资源处理器
 * 负责处理图片资源、权限查询、语言设置等
 */
class ResourceHandler(
    context: Context
) : BaseMethodHandler(context) {
    
    companion object {
        /** 获取图片资源 */
        const val METHOD_GET_IMAGE_RES = "getImage"
        /** 获取模块权限 */
        const val METHOD_GET_MODULE_PERMISSION = "getModulePermission"
        /** 获取当前语言 */
        const val METHOD_GET_LANGUAGE = "getCurrentLanguage"
    }
    
    override fun supportedMethods(): List<String> {
        return listOf(
            METHOD_GET_IMAGE_RES,
            METHOD_GET_MODULE_PERMISSION,
            METHOD_GET_LANGUAGE
        )
    }
    
    override fun onMethodCall(method: String, params: Map<String, Any>?, result: MethodChannel.Result) {
        when (method) {
            METHOD_GET_IMAGE_RES -> handleGetImageRes(params, result)
            METHOD_GET_MODULE_PERMISSION -> handleGetModulePermission(params, result)
            METHOD_GET_LANGUAGE -> handleGetLanguage(result)
        }
    }
    
    private fun handleGetImageRes(params: Map<String, Any>?, result: MethodChannel.Result) {
        try {
            // True both when params is null and when the map has no entries, so either case is
            // rejected before any parsing.
            if (params?.values.isNullOrEmpty()) {
                invalidParams(result, "图片URL参数无效")
                return
            }

            // The key is ignored: the first value in the map's iteration order is used, whatever
            // it is named.
            val url = params?.values?.firstOrNull()?.toString().orEmpty()
            // Without "://" in the string, substringBefore returns the whole string, which matches
            // no branch below and ends in RESOURCE_NOT_FOUND.
            val type = url.substringBefore("://")
            var typeResId: String = url.substringAfter("//", "")
            // 本地资源 id，-1 表示未找到
            var resId: Int = -1
            when (type) {
                "http", "https" -> {
                    success(result, BitmapUtils.getImageAsByteArray(url));
                    return
                }

                "message" -> resId = MessageEnum.getDrawable(MessageNotify.setMessageIntTypeNew(typeResId))
                "todo" -> resId = MessageEnum.getDrawable(MessageNotify.setMessageIntTypeNew(typeResId))
                "permission" -> resId = ManagerEnum.getDrawable(typeResId)

                "deviceId" -> {
                    val imagePath = getCachedCoverImagePath(typeResId)
                    if (!imagePath.isNullOrEmpty()) {
                        success(result, BitmapUtils.getImageBytesFromPath(imagePath))
                        return
                    }
                }
            }

            // A value of -1 means no branch produced a drawable id, including unknown schemes and
            // a deviceId with no cached cover.
            if (resId != -1) {
                val drawable: Drawable? = ContextCompat.getDrawable(context, resId)
                success(result, BitmapUtils.drawableToByteArray(drawable!!))
            } else {
                error(result, "RESOURCE_NOT_FOUND", "未找到对应的图片资源: $typeResId")
            }
            
        } catch (e: Exception) {
            KLog.e(TAG, "获取图片资源失败", e)
            error(result, "IMAGE_RESOURCE_ERROR", "获取图片资源失败: ${e.message}")
        }
    }
    
    /**
     * A null map is rejected, but a map without privilegesName is still checked, with an empty
     * name.
     */
    private fun handleGetModulePermission(params: Map<String, Any>?, result: MethodChannel.Result) {
        try {
            if (params == null) {
                invalidParams(result, "获取模块权限参数无效")
                return
            }
            
            val privilegesName = params["privilegesName"]?.toString() ?: ""
            val hasPermission = LoginUtils.isPrivileges(privilegesName)
            
            success(result, hasPermission)
        } catch (e: Exception) {
            KLog.e(TAG, "获取模块权限失败", e)
            error(result, "MODULE_PERMISSION_ERROR", "获取模块权限失败: ${e.message}")
        }
    }
    
    private fun handleGetLanguage(result: MethodChannel.Result) {
        try {
            // Reads the system language and turns it into the code string returned to Flutter.
            val languageCode = LanguageUtils.local2Code(
                context,
                LanguageUtils.getSysLanguage(context)
            )
            DeviceUtils.getDeviceIdNew()
            KLog.d(TAG, "Flutter 获取当前语言设置: $languageCode")
            success(result, languageCode)
        } catch (e: Exception) {
            KLog.e(TAG, "获取当前语言设置失败", e)
            error(result, "LANGUAGE_ERROR", "获取当前语言设置失败: ${e.message}")
        }
    }

    /**
     * 获取缓存的封面图路径
     */
    private fun getCachedCoverImagePath(deviceId: String?): String? {
        // Returns null, never an empty string, when there is no usable cover, so callers can test
        // with isNullOrEmpty.
        if (deviceId == null) return null

        return try {
            val coverDir = File(context.cacheDir, "video_covers")
            val coverFile = File(coverDir, "cover_${deviceId}.jpg")

            // A directory with the same name does not count; only an existing regular file yields
            // a path.
            if (coverFile.exists() && coverFile.isFile) {
                coverFile.absolutePath
            } else {
                null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
