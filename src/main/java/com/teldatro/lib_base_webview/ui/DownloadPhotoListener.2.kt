package com.teldatro.lib_base_webview.ui

import android.app.Activity
import com.teldatro.lib_common.R
import com.teldatro.ui.callback.OnPicDownloadListener
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DownloadUtil
import com.teldatro.widget.MaterialLoadingDialog

/**
 * Routes a downloaded photo to the edit screen, along with the page's JS callback name.
 */
internal class DownloadPhotoListener(
    private val dialog: MaterialLoadingDialog,
    private val fragment: BaseWebViewFragment,
    private val callBack: String,
    private val imgUrls: List<String>,
    private val activity: Activity
) : OnPicDownloadListener {

    override fun onPicDownloadFinish(path: String) {
        dialog.dismiss()
        fragment.gotoPhotoEdit(path, callBack)
    }

    override fun onAllDownloadEnd() = Unit

    /**
     * One failed URL cancels the download tasks for every listed URL, then closes the dialog.
     */
    override fun onError(url: String) {
        DownloadUtil.clearAllTask(imgUrls)
        dialog.dismiss()
        CommonUtils.showToast(activity, activity.getString(R.string.network_connection_exception))
    }
}
