package com.teldatro.lib_base_webview.ui

import com.teldatro.compress.callback.CompressImage
import com.teldatro.compress.model.CompressImageModel
import com.teldatro.utils.BitmapUtils
import org.json.JSONObject

/**
 * Sends only the first image to the JS function named callBack, as base64. Progress and failure
 * are ignored, so the page is not called on failure.
 */
internal class CompressBase64ImgListener(
    private val videoTime: Long,
    private val fragment: BaseWebViewFragment,
    private val callBack: String,
    private val path: String
) : CompressImage.CompressListener {

    override fun onCompressProgress(progress: Float) = Unit

    override fun onCompressFailed(images: ArrayList<CompressImageModel>?, error: String) = Unit

    override fun onCompressSuccess(images: ArrayList<CompressImageModel>?) {
        // A positive videoTime sends the compressed file with videoTime attached. Otherwise the
        // original file is sent without it.
        if (videoTime > 0) {
            val bitmap = BitmapUtils.reSizeImage(images?.get(0)?.compressPath)

            // JSONObject.quote keeps the path a valid JS string literal, e.g. a"b becomes "a\"b".
            fragment.binding?.webProWebview?.loadUrl(
                "javascript:" + callBack
                        + "({files:[{\"keyPath\":" + JSONObject.quote(path) + ",\"url\":\""
                        + BitmapUtils.bitmapToBase64(bitmap) + "\",\"videoTime\":" + videoTime + "}]})"
            )
        } else {
            val bitmap = BitmapUtils.reSizeImage(images?.get(0)?.originalPath)
            fragment.binding?.webProWebview?.loadUrl(
                "javascript:" + callBack
                        + "({files:[{\"keyPath\":" + JSONObject.quote(path) + ",\"url\":\""
                        + BitmapUtils.bitmapToBase64(bitmap) + "\"}]})"
            )
        }
    }
}
