/*
 * Runs after a permission check for choosing a file. When permission is granted, it passes the
 * camera intent to createChooserIntent and sets an openable-content intent for imageMimeType as
 * EXTRA_INTENT, then starts the chooser through the upload handler. When permission is denied, it
 * shows a snackbar on the toolbar.
 */
package com.teldatro.lib_base_webview.ui

import android.content.Intent

import com.teldatro.lib_base_webview.R
import com.teldatro.ui.base.BaseActivity
import com.teldatro.utils.SnackbarUtils
import com.teldatro.ui.base.fragment.BaseStatisticsFragment

class OpenFileChooserPermissionCallback(
    private val handler: BaseWebViewActivity<*, *>.UploadHandler,
    private val imageMimeType: String,
    private val activity: BaseWebViewActivity<*, *>
) : BaseActivity.PermissionCallback {

    override fun hasPermission() {
        val chooserIntent = handler.createChooserIntent(handler.createCameraIntent())
        chooserIntent.putExtra(
            Intent.EXTRA_INTENT,
            handler.createOpenableIntent(imageMimeType)
        )
        handler.startActivity(chooserIntent)
    }

    override fun noPermission() {
        SnackbarUtils.showCommit(
            activity.mToolbar,
            activity.getString(R.string.no_camrea_album)
        )
    }
}
