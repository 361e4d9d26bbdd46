/*
 * Styles the linked text and, when tapped, starts the background video service with the span's
 * device URL and identity, or sends the user to grant the draw-over-other-apps permission first.
 * The span is stateless apart from its constructor values, so each click re-checks the permission
 * and whether the service is already running. The text parameter is stored but not read by the
 * shown code.
 */
package com.teldatro.im.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.teldatro.im.R
import com.teldatro.im.service.BackgroundPlayService
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.ServiceUtils
import com.teldatro.utils.SuspendedPermissionUtil
import ezy.assist.compat.SettingsCompat

class IpcClickSpan(private val context: Context, private val text: String, private val deviceUrl: String, private val identity: String) : ClickableSpan() {

    override fun updateDrawState(ds: TextPaint) {
        ds.color = context.resources.getColor(R.color.tab_manager_redian)
        ds.isUnderlineText = true
    }

    override fun onClick(widget: View) {
        // The service is started only when the overlay permission is granted and it is not already
        // running; if it is already running, a toast is shown instead of starting a second one.
        if (SuspendedPermissionUtil.hasPermission(context)) {
            if (!ServiceUtils.isServiceWorking(context, BackgroundPlayService::class.java)) {
                BackgroundPlayService.startBackgroundService(context, deviceUrl, identity)
            } else {
                CommonUtils.showToast(context, context.getString(R.string.open_ipc_video_error))
            }
        } else {
            CommonUtils.showToast(context, context.resources.getString(R.string.open_app_float_permission, context.resources.getString(R.string.app_name)))
            // The compat helper is tried first; if it throws, the platform overlay-settings screen
            // is opened for this package.
            try {
                SettingsCompat.manageDrawOverlays(context)
            } catch (e: Exception) {
                e.printStackTrace()
                val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
                intent.data = Uri.parse("package:" + context.packageName)
                context.startActivity(intent)
            }
        }
    }
}
