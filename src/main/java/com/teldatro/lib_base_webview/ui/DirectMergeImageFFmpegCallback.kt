/*
 * Reacts to FFmpeg finishing the merge for one index of fragment.cruseTempResultList. On
 * completion it deletes the watermark image, waits two seconds, and appends the merged video to
 * fragment.tempList. It then either chains to the next index through directAddPicList or, on the
 * last index, uploads the collected list on the main thread and closes the dialog. Progress
 * arrives as a fraction and is shown as a percentage in the dialog title. A failure closes the
 * dialog on the UI thread and stops the chain.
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

class DirectMergeImageFFmpegCallback(
    private val  mergeVideo: String,
    private val  waterPic: String,
    private val  fragment: BaseWebViewFragment,
    private val index:Int,
    private val waterMark:String,
    private val picList:List<PhotoInfo>,
    private val  isOriginal:Boolean,
    private val  shopName:String,
    private val  callBack:String
) : FFmpegUtil.Callback {
    /**
     * Only logs; the dialog is not touched here.
     */
    override fun onStart() {
        KLog.i(TAG, "onStart()")
    }

    override fun onComplete() {
        KLog.i(TAG, "onComplete()~VideoPath#${mergeVideo}")
        HttpUtils.runOnUiThread {
            if (File(waterPic).exists())
                File(waterPic).delete()
            fragment.lifecycleScope.launch(Dispatchers.IO) {
                // This is a suspending wait on the IO dispatcher, not a blocking one, and it is
                // cancelled together with the lifecycle scope.
                delay(2000)
                val cacheModel = OssFileModel()
                cacheModel.url = mergeVideo
                cacheModel.type = 3
                // index has to be a valid position in cruseTempResultList, otherwise this throws.
                cacheModel.time = fragment.cruseTempResultList[index].duration.toString()
                fragment.tempList.add(cacheModel)
                // The last index is size - 1, so for two results index 1 goes to the upload branch
                // instead of chaining.
                if (index < fragment.cruseTempResultList.size - 1) {
                    fragment.directAddPicList(waterMark, picList, isOriginal, index + 1, shopName, callBack)
                } else {
                    withContext(Dispatchers.Main) {
                        fragment.uploadOssDirect(fragment.tempList, callBack)
                        fragment.closeDialog()
                    }
                }
            }
        }
    }

    override fun onProgress(progress: Float) {
        KLog.i(TAG, "onProgress()#${progress},currentProgress:${(progress * 100).toInt()}~")
        // 更新进度至ui界面
        val currentProgress = (progress * 100).toInt()
        // A fraction of 0.456 becomes 45%. Anything under 0.01 gives 0 and is skipped, so the
        // title keeps its previous text.
        if (currentProgress > 0) {
            fragment.changeDialogTitle(fragment.getString(R.string.add_video_water_mark) + " " + currentProgress + "% ")
        }
    }

    override fun onFailure() {
        KLog.i(TAG, "onFailure()")
        // No upload is attempted, so earlier entries already in tempList are left unsent.
        HttpUtils.runOnUiThread {
            fragment.closeDialog()
        }
    }

    companion object {
        const val TAG = "BaseWebViewFragment"
    }
}
