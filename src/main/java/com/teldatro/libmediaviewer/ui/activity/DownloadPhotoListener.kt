/*
 * Reacts to downloading a picture that is about to be edited. When the download finishes, it
 * closes the loading dialog and opens the image editor with the downloaded path and an output path
 * from BitmapUtils.buildImagePath(1). On error, it clears the pending tasks for every URL in
 * imgUrls, closes the dialog and shows a network-error toast on hostActivity.
 */
package com.teldatro.libmediaviewer.ui.activity

import android.app.Activity
import com.teldatro.lib_common.R
import com.teldatro.ui.callback.OnPicDownloadListener
import com.teldatro.utils.BitmapUtils
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DownloadUtil
import com.teldatro.widget.MaterialLoadingDialog

class DownloadPhotoListener(private val dialog: MaterialLoadingDialog, private val activity: ImageDetailViewActivity, private val imgUrls: List<String>, private val hostActivity: Activity) : OnPicDownloadListener {
    override fun onPicDownloadFinish(path: String) {
        dialog.dismiss()
        activity.openImageEdit(path, BitmapUtils.buildImagePath(1))
    }

    override fun onAllDownloadEnd() {

    }


    override fun onError(url: String) {
        // Clears the whole batch, not just the failed url, before telling the user.
        DownloadUtil.clearAllTask(imgUrls)
        dialog.dismiss()
        CommonUtils.showToast(hostActivity, hostActivity.getString(R.string.network_connection_exception))
    }
}
