/*
 * Runs after image compression finishes. It takes the first image, resizes it with BitmapUtils and
 * encodes it as Base64. It then passes that string, the path and videoTime through
 * getOpenCameraStr into a JavaScript call to the page function named by callBack. Failure and
 * progress are ignored, so the page gets no call if compression fails.
 */
package com.teldatro.lib_base_webview.ui

import android.webkit.WebView
import com.teldatro.compress.callback.CompressImage
import com.teldatro.compress.model.CompressImageModel
import com.teldatro.utils.BitmapUtils
import org.json.JSONObject

class CompressBase64ImgListener(
    private val videoTime: Long,
    private val webViewActivity: BaseWebViewActivity<*, *>,
    private val callBack: String,
    private val path: String
) : CompressImage.CompressListener {

    override fun onCompressSuccess(images: ArrayList<CompressImageModel>?) {
        // A positive videoTime uses the compressed path, and zero or a negative value uses the
        // original path; both branches then build the same script. An empty list makes get(0)
        // throw, while a null list passes a null path to reSizeImage.
        if (videoTime > 0) {
            val image = images?.get(0)?.compressPath
            val base64Bitmap = BitmapUtils.reSizeImage(image)
            webViewActivity.mWebView?.evaluateJavascript(
                "javascript:$callBack({files:${webViewActivity.getOpenCameraStr(path, BitmapUtils.bitmapToBase64(base64Bitmap), videoTime)}})"
            ) {}
        } else {
            val image = images?.get(0)?.originalPath
            val base64Bitmap = BitmapUtils.reSizeImage(image)
            webViewActivity.mWebView?.evaluateJavascript(
                "javascript:$callBack({files:${webViewActivity.getOpenCameraStr(path, BitmapUtils.bitmapToBase64(base64Bitmap), videoTime)}})"
            ) {}
        }
    }

    override fun onCompressFailed(images: ArrayList<CompressImageModel>?, error: String?) { /* 无需实现 */ }

    override fun onCompressProgress(progress: Float) { /* 无需实现 */ }
}
