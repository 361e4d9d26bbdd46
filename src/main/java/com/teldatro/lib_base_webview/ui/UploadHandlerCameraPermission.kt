/*
 * Permission callback for the upload handler's camera path: once granted, it also checks storage
 * access before starting the camera intent.
 */
package com.teldatro.lib_base_webview.ui

import com.teldatro.lib_base_webview.R
import com.teldatro.ui.base.BaseActivity
import com.teldatro.utils.PermissionUtil
import com.teldatro.utils.SnackbarUtils
import com.teldatro.utils.ToastUtil

class UploadHandlerCameraPermission(private val activity: UpLoadWebActivity,
                                    private val handler: UpLoadWebActivity.UploadHandler): BaseActivity.PermissionCallback {

    override fun hasPermission() {
        // Storage must also pass; a null PermissionUtil instance counts as refused and shows a
        // toast.
        if (PermissionUtil.getInstance()?.requestStorageComm(activity) == true) {
            handler.startActivity(handler.createCameraIntent())
        } else {
            ToastUtil.showToast(activity, R.string.no_permission_r_w)
        }
    }

    /**
     * Denial shows a snackbar on the toolbar.
     */
    override fun noPermission() {
        SnackbarUtils.showCommit(activity.mToolbar, activity.getString(R.string.no_camrea_album))
    }
}
