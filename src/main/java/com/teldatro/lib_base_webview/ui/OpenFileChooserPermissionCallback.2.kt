package com.teldatro.lib_base_webview.ui

import android.content.Intent
import com.teldatro.lib_base_webview.R
import com.teldatro.ui.base.fragment.BaseStatisticsFragment
import com.teldatro.utils.SnackbarUtils

internal class OpenFileChooserPermissionCallback(
    private val handler: BaseWebViewFragment.UploadHandler,
    private val imageMimeType: String,
    private val fragment: BaseWebViewFragment
) : BaseStatisticsFragment.PermissionCallback {

    /**
     * The chooser offers the camera capture as one option, and the picker for imageMimeType is put
     * under EXTRA_INTENT below.
     */
    override fun hasPermission() {
        handler.startActivity(
            handler.createChooserIntent(handler.createCameraIntent()).apply {
                // putExtra replaces any EXTRA_INTENT that createChooserIntent set, so the openable
                // picker becomes the chooser's main target.
                putExtra(
                    Intent.EXTRA_INTENT,
                    handler.createOpenableIntent(imageMimeType)
                )
            })
    }

    override fun noPermission() {
        SnackbarUtils.showCommit(
            fragment.toolbarBinding?.toolbar,
            fragment.getString(R.string.no_camrea_album)
        )
    }
}
