/*
 * Reacts to an FFmpeg job that merges a watermark into one video, as one step of a chain over the
 * activity's cruseTempResultList. On completion it deletes the watermark picture and waits two
 * seconds on an IO coroutine. It then records the merged video in tempList and either passes index
 * + 1 to directAddPicList or, at the last item, uploads tempList and closes the dialog on the main
 * thread. Progress updates the dialog title.
 */
package com.teldatro.lib_base_webview.ui

import androidx.lifecycle.lifecycleScope

import com.oblaria.cameraview.R
import com.dormenex.ffmpeg_cmd.FFmpegUtil
import com.lzy.okgo.utils.HttpUtils
import com.teldatro.gallery.gallery.model.PhotoInfo
import com.teldatro.model.oss.OssFileModel
import com.socks.library.KLog

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DirectMergeFfmpegCallback(
    private val mergeVideo: String,
    private val waterPic: String,
    private val activity: BaseWebViewActivity<*, *>,
    private val index: Int,
    private val waterMark: String,
    private val picList: List<*>,
    private val isOriginal: Boolean,
    private val shopName: String,
    private val callBack: String
) : FFmpegUtil.Callback {

    override fun onStart() {
        KLog.i("BaseWebViewActivity", "onStart()")
    }

    /**
     * Logs and closes the dialog. No further items are processed.
     */
    override fun onFailure() {
        KLog.i("BaseWebViewActivity", "onFailure()")
        HttpUtils.runOnUiThread {
            activity.closeDialog()
        }
    }

    override fun onComplete() {
        KLog.i("BaseWebViewActivity", "onComplete()~VideoPath#$mergeVideo")
        HttpUtils.runOnUiThread {
            if(File(waterPic).exists()){
                File(waterPic).delete()
            }
            // The coroutine runs in the activity's lifecycleScope, so it is cancelled if the
            // activity is destroyed, and the chain then stops without uploading.
            activity.lifecycleScope.launch(Dispatchers.IO) {
                delay(2000)
                    val model = OssFileModel()
                    model.url = mergeVideo
                    model.type = 3
                    model.time = (activity.cruseTempResultList[index] as PhotoInfo).duration.toString()
                    activity.tempList.add(model)
                    if (index < activity.cruseTempResultList.size - 1) {
                        activity.directAddPicList(waterMark, picList, isOriginal, index + 1, shopName, callBack)
                    } else {
                        // uploadOssDirect and closeDialog are switched to the main dispatcher
                        // because this block otherwise runs on IO.
                        withContext(Dispatchers.Main) {
                            activity.uploadOssDirect(activity.tempList, callBack)
                            activity.closeDialog()
                        }
                    }
                }
        }
    }

    override fun onProgress(progress: Float) {
        // FFmpeg reports a fraction, so 0.374 becomes 37. A result of 0 leaves the title
        // unchanged.
        val currentProgress = (100 * progress).toInt()
        KLog.i("BaseWebViewActivity", "onProgress()#$progress,currentProgress:$currentProgress~")
        if (currentProgress > 0) {
            activity.changeDialogTitle(activity.getString(R.string.add_video_water_mark) + " " + currentProgress + "% ")
        }
    }
}
