/*
 * Handles FFmpeg's events for merging a watermark into one video in a chain of items kept by
 * BaseWebViewFragment. On completion it records mergeVideo in pic and appends an OpenCameraBean to
 * fragment.cameraList. It then either starts item index + 1 through addPicList or, after the last
 * item, hands the list to the page through callbackScript. Progress is shown in the dialog title.
 */
package com.teldatro.lib_base_webview.ui

import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import com.oblaria.cameraview.R
import com.oblaria.cameraview.util.VideoThumbUtils
import com.dormenex.ffmpeg_cmd.FFmpegUtil
import com.lzy.okgo.utils.HttpUtils
import com.teldatro.gallery.gallery.model.PhotoInfo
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

class MergeImageFfmpegCallback(
    private val mergeVideo: String,
    private val waterPic: String,
    private val pic: CruiseShopParentListPic,
    private val isOriginal: Boolean,
    private val fragment: BaseWebViewFragment,
    private val index: Int,
    private val videoPath: String?,
    private val waterMark: String,
    private val picList: MutableList<PhotoInfo>,
    private val shopName: String,
    private val callBack: String
) : FFmpegUtil.Callback{
    override fun onStart() {
        KLog.i("BaseWebViewFragment", "onStart()")
    }

    /**
     * Ends the chain here, passes the entries gathered so far to the page and closes the dialog.
     */
    override fun onFailure() {
        KLog.i("BaseWebViewFragment", "onFailure()")
        HttpUtils.runOnUiThread {
            fragment.binding?.webProWebview?.evaluateJavascript(callbackScript(GsonUtils.toJson(fragment.cameraList))) {
                fragment.closeDialog()
            }
        }
    }

    override fun onComplete() {

        KLog.i("BaseWebViewFragment", "onComplete()~VideoPath#$mergeVideo")
        HttpUtils.runOnUiThread {
            if (File(waterPic).exists()) {
                File(waterPic).delete()
            }
            pic.url = mergeVideo
            pic.original = isOriginal
            fragment.lifecycleScope.launch(Dispatchers.IO) {
                // Waits 500 ms on the IO dispatcher before a thumbnail is taken from mergeVideo.
                delay(500)
                // Each bean holds the output path, a resized thumbnail as base64 and the duration
                // recorded for this index in cruseTempResultList.
                fragment.cameraList.add(
                    OpenCameraBean(
                        mergeVideo,
                        BitmapUtils.bitmapToBase64(BitmapUtils.reSizeImage(VideoThumbUtils.getThumbnail(fragment.mActivity, mergeVideo))),
                        fragment.cruseTempResultList[index].duration
                    )
                )
                if (TextUtils.isEmpty(fragment.cameraList[index].url)) {
                    fragment.cameraList[index].url = videoPath?.let { BitmapUtils.bitmapToBase64(BitmapUtils.reSizeImage(VideoThumbUtils.getThumbnail(fragment.mActivity, it))) }
                }
                // The last index, cruseTempResultList.size - 1, goes to the else branch; any
                // earlier index hands off to addPicList, which continues the chain.
                if (index < fragment.cruseTempResultList.size - 1) {
                    fragment.addPicList(waterMark, picList, isOriginal, index + 1, shopName, callBack)
                } else {
                    withContext(Dispatchers.Main) {

                        fragment.binding?.webProWebview?.apply {
                            evaluateJavascript(withContext(Dispatchers.IO) { callbackScript(GsonUtils.toJson(fragment.cameraList)) }) {
                                fragment.closeDialog()
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Builds a javascript: URL that resolves callBack as a dotted path from window. It calls the
     * result with the parent object as this and {files: ...} as its one argument; for example,
     * "app.onFiles" calls window.app.onFiles with this set to window.app. callBack is
     * JSON-encoded, so it is inserted as a quoted string literal. If the path does not end at a
     * function, nothing is called.
     */
    private fun callbackScript(files: String): String =
        "javascript:(function(n,d){var o=window,p=window;n.split('.').forEach(function(k){p=o;o=o==null?o:o[k];});" +
            "if(typeof o==='function'){o.call(p,d);}})(" + GsonUtils.toJson(callBack) + ",{files:" + files + "})"

    override fun onProgress(progress: Float) {
        KLog.i("BaseWebViewFragment", "onProgress()#$progress,currentProgress:${(progress * 100).toInt()}~")
        // progress is treated as a fraction, so 0.42 becomes 42; anything that truncates to 0
        // leaves the title unchanged.
        val p = (progress * 100).toInt()
        if (p > 0) {
            fragment.changeDialogTitle(fragment.getString(R.string.add_video_water_mark) + " " + p + "% ")
        }

    }
}
