/*
 * Receives image-compression results and hands the first image, resized and Base64-encoded, to a
 * JavaScript callback in the activity's web view.
 */
package com.teldatro.lib_base_webview.ui

import com.teldatro.compress.callback.CompressImage
import com.teldatro.compress.model.CompressImageModel
import com.teldatro.utils.BitmapUtils

class CompressImageCallback(private val videoTime: Long, private val activity: UpLoadWebActivity, private val callBack: String, private val path: String) : CompressImage.CompressListener {

    override fun onCompressSuccess(images: ArrayList<CompressImageModel>?) {
        // A positive videoTime selects the compressed path, otherwise the original; only the first
        // list entry is read.
        val url = when(videoTime > 0){
            true -> images?.get(0)?.compressPath
            else -> images?.get(0)?.originalPath
        }
        val bitmap = BitmapUtils.reSizeImage(url)
        activity.webView.evaluateJavascript("javascript:" + callBack + "({files:" + activity.getOpenCameraStr(path, BitmapUtils.bitmapToBase64(bitmap), videoTime) + "})") { }
    }

    /**
     * Failures and progress are ignored, so the page gets no call.
     */
    override fun onCompressFailed(images: ArrayList<CompressImageModel>?, error: String?) {
        return
    }

    override fun onCompressProgress(progress: Float) {
        return
    }

}
