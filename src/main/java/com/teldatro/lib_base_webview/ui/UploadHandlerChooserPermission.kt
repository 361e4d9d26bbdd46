/*
 * Permission callback that, once storage access also passes, opens a chooser offering the camera
 * and a file picker for the given MIME type.
 */
package com.teldatro.lib_base_webview.ui

import android.content.Intent
import com.teldatro.lib_base_webview.R
import com.teldatro.ui.base.BaseActivity
import com.teldatro.utils.PermissionUtil
import com.teldatro.utils.SnackbarUtils
import com.teldatro.utils.ToastUtil

class UploadHandlerChooserPermission(private val activity: UpLoadWebActivity,
                                     private val handler: UpLoadWebActivity.UploadHandler,
                                     private val imageMimeType: String): BaseActivity.PermissionCallback {
    override fun hasPermission() {
        if (PermissionUtil.getInstance()?.requestStorageComm(activity) == true) {
            // The camera intent goes into createChooserIntent, and the openable picker is then set
            // as EXTRA_INTENT, the chooser's main target.
            val chooser = handler.createChooserIntent(handler.createCameraIntent())
            chooser.putExtra(Intent.EXTRA_INTENT, handler.createOpenableIntent(imageMimeType))
            handler.startActivity(chooser)
        } else {
            ToastUtil.showToast(activity, R.string.no_permission_r_w)
        }
    }

    /**
     * Denial shows a snackbar on the activity toolbar instead of opening anything.
     */
    override fun noPermission() {
        SnackbarUtils.showCommit(activity.mToolbar, activity.getString(R.string.no_camrea_album))
    }
}
