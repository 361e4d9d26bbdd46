/*
 * Handles the result of compressing one watermarked video in a chain of items kept by
 * BaseWebViewFragment. On success it records the output in pic and appends an OpenCameraBean to
 * fragment.cameraList. It then either starts the next item through addPicList with index + 1 or,
 * after the last item, passes the whole list to the JavaScript function named by callBack.
 * Progress updates the dialog title, and failure closes the dialog.
 */
package com.teldatro.lib_base_webview.ui

import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import com.oblaria.cameraview.util.VideoThumbUtils
import com.lzy.okgo.utils.HttpUtils
import com.teldatro.gallery.gallery.model.PhotoInfo
import com.teldatro.lib_common.R
import com.teldatro.lib_utils.compress.CompressCallback
import com.teldatro.model.webview.OpenCameraBean
import com.teldatro.result.listobj.CruiseShopParentListPic
import com.teldatro.utils.BitmapUtils
import com.teldatro.utils.GsonUtils
import com.socks.library.KLog
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MergeImageCompressCallback(
    private val waterPic: String,
    private val pic: CruiseShopParentListPic,
    private val mergeVideo: String,
    private val isOriginal: Boolean,
    private val fragment: BaseWebViewFragment,
    private val index: Int,
    private val videoPath: String?,
    private val waterMark: String,
    private val picList: MutableList<PhotoInfo>,
    private val shopName: String,
    private val callBack: String
):CompressCallback {
    override fun onCompressSuccess(imagePath: String?) {

        KLog.i("BaseWebViewFragment", "onComplete()~imagePath#$imagePath")
        // The file cleanup and the pic updates run on the UI thread; the thumbnail work then moves
        // to an IO coroutine tied to the fragment's lifecycle.
        HttpUtils.runOnUiThread {
            if (File(waterPic).exists()) {
                File(waterPic).delete()
            }
            pic.url = mergeVideo
            pic.original = isOriginal
            fragment.lifecycleScope.launch(Dispatchers.IO) {
                delay(500)
                fragment.cameraList.add(
                    OpenCameraBean(
                        mergeVideo,
                        BitmapUtils.bitmapToBase64(BitmapUtils.reSizeImage(VideoThumbUtils.getThumbnail(fragment.mActivity, mergeVideo))),
                        fragment.cruseTempResultList[index].duration
                    )
                )
                // If the entry at position index has an empty url, it gets a thumbnail of
                // videoPath instead, or null when videoPath is null.
                if (TextUtils.isEmpty(fragment.cameraList[index].url)) {
                    fragment.cameraList[index].url = videoPath?.let { BitmapUtils.bitmapToBase64(BitmapUtils.reSizeImage(VideoThumbUtils.getThumbnail(fragment.mActivity, it))) }
                }
                // For example, with three items, index 0 and 1 start the next item, while index 2
                // sends the result to the page.
                if (index < fragment.cruseTempResultList.size - 1) {
                    fragment.addPicList(waterMark, picList, isOriginal, index + 1, shopName, callBack)
                } else {
                        withContext(Dispatchers.Main) {
                            fragment.binding?.webProWebview?.apply {
                                // The JSON string is built on IO and the script is evaluated on
                                // Main; the dialog closes only once the script has returned.
                                evaluateJavascript(withContext(Dispatchers.IO) { callbackScript(GsonUtils.toJson(fragment.cameraList)) }) {
                                    fragment.closeDialog()
                                }
                            }
                        }

                }
            }
        }
    }

    private fun callbackScript(files: String): String =
        "javascript:(function(n,d){var o=window,p=window;n.split('.').forEach(function(k){p=o;o=o==null?o:o[k];});" +
            "if(typeof o==='function'){o.call(p,d);}})(" + GsonUtils.toJson(callBack) + ",{files:" + files + "})"

    /**
     * Only closes the dialog and logs; the page gets no callback and no later item is started.
     */
    override fun onCompressFailed(imagePath: String?, error: String?) {
        fragment.closeDialog()
        KLog.i("BaseWebViewFragment", "onFailure()~$error")

    }

    override fun onCompressProgress(progress: Float) {
        KLog.i("BaseWebViewFragment", "onProgress()#$progress,currentProgress:${(progress ).toInt()}~")
        // progress is truncated as a percentage without scaling, so 37.8 shows 37%; a value that
        // truncates to zero leaves the title unchanged.
        val p = (progress ).toInt()
        if (p > 0) {
            fragment.changeDialogTitle(fragment.getString(R.string.add_video_water_mark) + " " + p + "% ")
        }
    }

}
