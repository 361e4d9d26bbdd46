/*
 * Connects a picture download to the web view: a finished file closes the loading dialog and opens
 * photo editing with the JavaScript callback name.
 */
package com.teldatro.lib_base_webview.ui

import android.app.Activity
import com.teldatro.lib_common.R
import com.teldatro.ui.callback.OnPicDownloadListener
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DownloadUtil
import com.teldatro.widget.MaterialLoadingDialog

class DownloadPhotoListener(
    private val dialog: MaterialLoadingDialog,
    private val webViewActivity: BaseWebViewActivity<*, *>,
    private val callBack: String,
    private val imgUrls: List<String>,
    private val mActivity: Activity
) : OnPicDownloadListener {

    override fun onPicDownloadFinish(path: String) {
        dialog.dismiss()
        webViewActivity.gotoPhotoEdit(path, callBack)
    }

    override fun onAllDownloadEnd() { /* 无需实现 */ }

    override fun onError(url: String) {
        // On any error, every queued task for imgUrls is cleared before the dialog closes and a
        // network error toast is shown.
        DownloadUtil.clearAllTask(imgUrls)
        dialog.dismiss()
        CommonUtils.showToast(mActivity, mActivity.getString(R.string.network_connection_exception))
    }
}
