/*
 * Handles a picture download behind a loading dialog: each outcome dismisses it; success opens the
 * image editor on the file, failure clears queued downloads and toasts a network error.
 */
package com.teldatro.libmediaviewer.ui.activity

import android.app.Activity

import com.teldatro.lib_common.R
import com.teldatro.ui.callback.OnPicDownloadListener
import com.teldatro.utils.BitmapUtils
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DownloadUtil
import com.teldatro.widget.MaterialLoadingDialog

/**
 * 图片下载完成后打开图片编辑, 下载失败时提示网络异常
 */
class PicDownloadListener(private val dialog: MaterialLoadingDialog,
                          private val activity: ImageProblemActivity, private val imgUrls: List<String>,
                          private val mActivity:Activity) : OnPicDownloadListener {
    override fun onPicDownloadFinish(path: String) {
        dialog.dismiss()
        activity.openImageEdit(path, BitmapUtils.buildImagePath(1))
    }

    override fun onAllDownloadEnd() {

    }

    override fun onError(url: String) {
        // Clears tasks for the whole URL list, not only the failed url.
        DownloadUtil.clearAllTask(imgUrls)
        dialog.dismiss()
        CommonUtils.showToast(mActivity, mActivity.getString(R.string.network_connection_exception))
    }
}
