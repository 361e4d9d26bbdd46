package com.teldatro.lib_base_webview.ui

import android.app.Activity
import com.teldatro.lib_common.R
import com.teldatro.ui.callback.OnPicDownloadListener
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DownloadUtil
import com.teldatro.widget.MaterialLoadingDialog

class DownloadPhotoListener(private val dialog: MaterialLoadingDialog,
                            private val activity: UpLoadWebActivity,
                            private val callBack: String,
                            private val imgUrls: List<String>,
                            private val mActivity: Activity): OnPicDownloadListener {

    /**
     * Each finished image closes the dialog and opens the editor with that local path.
     */
    override fun onPicDownloadFinish(path: String) {
        dialog.dismiss()
        activity.gotoPhotoEdit(path, callBack)
    }

    override fun onAllDownloadEnd() {

    }

    override fun onError(url: String) {
        // One failed URL clears the tasks for every URL in imgUrls, not just the one that failed,
        // and then reports a network error.
        DownloadUtil.clearAllTask(imgUrls)
        dialog.dismiss()
        CommonUtils.showToast(mActivity, mActivity.getString(R.string.network_connection_exception))
    }

}
