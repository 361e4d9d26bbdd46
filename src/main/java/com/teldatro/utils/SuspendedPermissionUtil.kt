package com.teldatro.utils

import android.app.AppOpsManager
import android.content.Context
import android.os.Process
import android.provider.Settings

/**
 * Whether the app may show floating windows (draw over other apps).
 */
object SuspendedPermissionUtil {

    @JvmStatic
    fun hasPermission(context: Context?): Boolean {
        return context != null && Settings.canDrawOverlays(context)
    }

    /**
     * For the return from the system's overlay settings screen: canDrawOverlays can still read the
     * old answer right after the user allowed it, so the app-op is asked as well.
     */
    @JvmStatic
    fun hasPermissionOnActivityResult(context: Context?): Boolean {
        if (context == null) {
            return false
        }
        if (Settings.canDrawOverlays(context)) {
            return true
        }
        val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as? AppOpsManager ?: return false
        return try {
            appOps.checkOpNoThrow(
                AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW,
                Process.myUid(),
                context.packageName
            ) == AppOpsManager.MODE_ALLOWED
        } catch (e: Exception) {
            false
        }
    }
}
