package com.dallalix.teldatro.push

import android.content.Context
import android.content.pm.PackageManager

/**
 * Reads the push SDKs' keys (JPUSH_APPKEY, GETUI_APPID) from the app's manifest meta-data.
 */
object JPushMessageUtil {

    /** The meta-data value under [key], or null when the manifest has none. */
    @JvmStatic
    fun getAppKey(context: Context, key: String): String? {
        return try {
            val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            info.metaData?.get(key)?.toString()
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }
}
