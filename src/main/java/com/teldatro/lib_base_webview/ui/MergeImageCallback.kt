/*
 * FFmpeg callback for one watermarking step of a per-item chain. When the merge completes, it
 * deletes the temporary watermark image, points the shared pic at the merged video, and continues
 * the chain through addPicFromVideo. Progress rewrites the activity's dialog title, while start
 * and failure only log.
 */
package com.teldatro.lib_base_webview.ui

import androidx.lifecycle.lifecycleScope
import com.oblaria.cameraview.R
import com.dormenex.ffmpeg_cmd.FFmpegUtil
import com.lzy.okgo.utils.HttpUtils
import com.teldatro.result.listobj.CruiseShopParentListPic
import com.socks.library.KLog
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class MergeImageCallback(
    private val mergeVideo: String,
    private val waterPic: String,
    private val pic: CruiseShopParentListPic,
    private val isOriginal: Boolean,
    private val activity: BaseWebViewActivity<*, *>,
    private val index: Int,
    private val videoPath: String?,
    private val waterMark: String,
    private val picList: List<*>,
    private val shopName: String,
    private val callBack: String
):FFmpegUtil.Callback {
    private val TAG = "BaseWebViewActivity"

    override fun onStart() {
        KLog.i(TAG, "onStart()")
    }

    override fun onFailure() {
        KLog.i(TAG, "onFailure()")
    }

    override fun onComplete() {
        KLog.i(TAG, "onComplete()~VideoPath#$mergeVideo")
        // Cleanup and the pic update run on the UI thread, then the thumbnail work moves to
        // Dispatchers.IO; the launch belongs to activity.lifecycleScope, so it is cancelled if the
        // activity is destroyed.
        HttpUtils.runOnUiThread {
            if (File(waterPic).exists()) {
                File(waterPic).delete()
            }
            pic.apply {
                url = mergeVideo
                original = isOriginal
            }
            activity.lifecycleScope.launch(Dispatchers.IO) {
                addPicFromVideo(activity, mergeVideo, index, videoPath, waterMark, picList, isOriginal, shopName, callBack)
            }
        }

    }

    override fun onProgress(progress: Float) {
        KLog.i(TAG, "onProgress()#$progress,currentProgress:${(progress * 100).toInt()}~")
        // The value is truncated: progress 0.456 gives 45 and a title ending in "45% ", and
        // anything below 0.01 gives 0, which leaves the title unchanged.
        val currentProgress = (progress * 100).toInt()
        if (currentProgress > 0) {
            activity.changeDialogTitle(activity.getString(R.string.add_video_water_mark) + " " + currentProgress + "% ")
        }
    }

}
