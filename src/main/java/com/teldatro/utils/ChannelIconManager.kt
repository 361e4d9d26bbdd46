/*
 * Chooses the notification small icon and the notification channel key and name for the running
 * build. getNotificationIconResId calls findChannelIcon, which matches a keyword table first
 * against the package name, then against the stored "flavor" value, then tries the drawable named
 * ic_notification_default. Each name is turned into an ID by getDrawableResourceId, where 0 means
 * not found. The public icon methods replace a 0 result with R.drawable.ic_app_log. Nothing is
 * cached, so each call reads the package name and the stored flavor again.
 */
package com.teldatro.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import com.teldatro.lib_common.R
import com.socks.library.KLog

/**
 * 渠道图标管理器
 * 用于根据当前渠道返回对应的图标资源ID
 * 
 * 渠道通过以下方式确定：
 * 1. 优先通过 getPackageName() 识别
 * 2. 回退到 EasyDataStore 中存储的 "flavor" 值
 */
object ChannelIconManager {

    private const val TAG = "ChannelIconManager"
    
    /**
     * 获取通知渠道key
     */
    fun getNotificationChannel(context: Context): String {
        val channel = EasyDataStore.getData(context, "flavor", "")

        // An empty or missing stored flavor falls back to "teldatro", so the key is never empty.
        return if (!channel.isNullOrEmpty()) channel else "teldatro"
    }
    /**
     * 获取通知渠道name
     */
    fun getNotificationChannelName(context: Context): String {
        val channel = EasyDataStore.getData(context, "flavor", "")

        // The name uses a different fallback from the key. For example, flavor "sdz" gives
        // "ovo_sdz", and an empty or missing flavor gives "wandianzhang".
        return if (!channel.isNullOrEmpty()) "ovo_"+channel  else "wandianzhang"
    }

    /**
     * 根据当前渠道获取通知图标资源ID
     * 如果渠道有特定的图标，返回该图标；否则返回默认图标
     */
    @SuppressLint("LogNotTimber")
    fun getNotificationIconResId(context: Context): Int {
        // Any exception during lookup or logging is caught here, so the caller gets ic_app_log
        // instead of a crash.
        return try {
            KLog.d(TAG, "Getting notification icon for package: ${context.packageName}")
            val iconResId = findChannelIcon(context)
            // 0 is the value Resources uses for "no such resource", and the helpers below keep
            // that meaning.
            if (iconResId != 0) {
                iconResId
            } else {
                // 如果没有找到特定的图标资源，使用 log 图标
                R.drawable.ic_app_log
            }
        } catch (e: Exception) {
            KLog.e(TAG, "Error getting notification icon: ${e.message}")
            R.drawable.ic_app_log
        }
    }

    /**
     * 根据包名或渠道标识查找对应的图标资源
     * 首先通过包名关键字查找，然后通过 EasyDataStore 中的渠道标识查找
     */
    @SuppressLint("LogNotTimber")
    private fun findChannelIcon(context: Context): Int {
        val packageName = context.packageName
        val resources: Resources = context.resources

        // 渠道图标映射表：关键字 -> 图标资源名
        val channelIconMap = mapOf(
            "a_common" to "ic_notification_comm",      // 通用（优先级最高）
            "a_ovoark" to "ic_log",
            "dsyy" to "ic_log",
            "miniso" to "ic_log",
            "sps" to "ic_log",
            "heji" to "ic_log",

            "yinman" to "ic_log",
            "opretail" to "ic_log",

            "zll" to "ic_notification_zll",
            "sdz" to "ic_notification_sdz",
            "sjgl" to "ic_notification_sjgl"
        )

        // 首先根据包名查找
        channelIconMap.forEach { (keyword, iconResName) ->
            if (packageName.contains(keyword, ignoreCase = true)) {
                // mapOf keeps insertion order, so the first matching keyword in table order wins,
                // and the match is a case-insensitive substring test. For example, a package
                // containing both "a_common" and "sdz" gets ic_notification_comm. If the matched
                // icon name does not resolve, the loop moves on to the next keyword.
                val resId = getDrawableResourceId(context, iconResName)
                if (resId != 0) {
                    KLog.d(TAG, "Found channel icon by package name: $iconResName")
                    return resId
                }
            }
        }

        // 如果包名查找失败，尝试通过 EasyDataStore 中的渠道标识查找
        val channelFlavor = EasyDataStore.getData(context, "flavor", "")
        // This pass runs only when no keyword in the package name gave a usable icon. It checks
        // the keywords in the same order.
        if (channelFlavor != null && channelFlavor.isNotEmpty()) {
            channelIconMap.forEach { (keyword, iconResName) ->
                if (channelFlavor.contains(keyword, ignoreCase = true)) {
                    val resId = getDrawableResourceId(context, iconResName)
                    if (resId != 0) {
                        KLog.d(TAG, "Found channel icon by flavor: $iconResName")
                        return resId
                    }
                }
            }
        }

        // 尝试使用默认的 ic_notification
        val defaultResId = getDrawableResourceId(context, "ic_notification_default")
        if (defaultResId != 0) {
            KLog.d(TAG, "Using default notification icon from app module")
            return defaultResId
        }

        // 0 means no channel icon or default icon was found, and getNotificationIconResId turns it
        // into ic_app_log.
        return 0
    }

    /**
     * 根据资源名称获取 drawable 资源 ID
     * 支持在 app 模块和 lib_common 模块中查找资源
     * 
     * @param context 上下文
     * @param resourceName 资源名称（如 "ic_notification_comm"）
     * @return 资源 ID，如果未找到返回 0
     */
    @SuppressLint("LogNotTimber")
    private fun getDrawableResourceId(context: Context, resourceName: String): Int {
        return try {
            // 在 app 模块中查找资源
            val resources: Resources = context.resources
            // getIdentifier resolves the name at runtime and returns 0 when no drawable with that
            // name exists in the given package.
            val resId = resources.getIdentifier(resourceName, "drawable", context.packageName)
            if (resId != 0) {
                KLog.d(TAG, "Found resource: $resourceName with ID: $resId")
                return resId
            }
            
            // 如果在 app 模块中找不到，尝试在 lib_common 中查找
            val libCommonResources: Resources = context.resources
            // The second query uses the same Resources object but the fixed package name
            // "com.teldatro.lib_common".
            val libResId = libCommonResources.getIdentifier(resourceName, "drawable", "com.teldatro.lib_common")
            if (libResId != 0) {
                KLog.d(TAG, "Found resource in lib_common: $resourceName with ID: $libResId")
                return libResId
            }
            
            KLog.d(TAG, "Resource not found: $resourceName")
            // Both a miss and an exception return 0, so callers need to test only one value.
            0
        } catch (e: Exception) {
            KLog.e(TAG, "Error getting drawable resource ID for $resourceName: ${e.message}")
            0
        }
    }

    /**
     * 获取默认通知图标资源 ID
     * 首先尝试查找 ic_notification_default，如果找不到则使用 ic_app_log
     */
    fun getDefaultNotificationIconResId(context: Context): Int {
        // This does the same default lookup as the end of findChannelIcon but skips keyword
        // matching entirely.
        val defaultResId = getDrawableResourceId(context, "ic_notification_default")
        return if (defaultResId != 0) {
            defaultResId
        } else {
            R.drawable.ic_app_log
        }
    }
}
