/*
 * Handles the end of compressing one watermarked video, as one step of a chain that walks the
 * activity's cruseTempResultList by index. On success it deletes the watermark picture and records
 * the merged video as an OssFileModel in the activity's tempList. It then either starts the next
 * item through directAddPicList or, after the last item, uploads tempList and closes the progress
 * dialog. A failure closes the dialog and the chain goes no further, while progress updates the
 * dialog title.
 */
package com.teldatro.lib_base_webview.ui

import androidx.lifecycle.lifecycleScope

import com.oblaria.cameraview.R
import com.lzy.okgo.utils.HttpUtils
import com.teldatro.gallery.gallery.model.PhotoInfo
import com.teldatro.lib_utils.compress.CompressCallback
import com.teldatro.model.oss.OssFileModel
import com.socks.library.KLog

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DirectMergeCompressCallback(
    private val mergeVideo: String,
    private val waterPic: String,
    private val activity: BaseWebViewActivity<*, *>,
    private val index: Int,
    private val waterMark: String,
    private val picList: List<*>,
    private val isOriginal: Boolean,
    private val shopName: String,
    private val callBack: String
) : CompressCallback {

    override fun onCompressSuccess(outPath: String?) {
        KLog.i("BaseWebViewActivity", "onComplete()~outPath#$outPath")
        KLog.i("BaseWebViewActivity", "onComplete()~mergeVideo Path#$mergeVideo")
        HttpUtils.runOnUiThread {
            if(File(waterPic).exists()){
                File(waterPic).delete()
            }

            activity.lifecycleScope.launch(Dispatchers.IO) {
                val model = OssFileModel()
                model.url = mergeVideo
                model.type = 3
                // The cast requires the entry at this index to be a PhotoInfo.
                model.time = (activity.cruseTempResultList[index] as PhotoInfo).duration.toString()
                activity.tempList.add(model)
                // With three items, indices 0 and 1 go on to index + 1, and index 2, which equals
                // size - 1, starts the upload.
                if (index < activity.cruseTempResultList.size - 1) {
                    activity.directAddPicList(waterMark, picList, isOriginal, index + 1, shopName, callBack)
                } else {
                    withContext(Dispatchers.Main) {
                        activity.uploadOssDirect(activity.tempList, callBack)
                        activity.closeDialog()
                    }
                }
            }
        }
    }

    override fun onCompressFailed(imagePath: String?, error: String?) {
        activity.closeDialog()
        KLog.i("BaseWebViewActivity", "onFailure()~$error")
    }


    /**
     * 压缩进度
     *
     * @param progress 进度
     */
    override fun onCompressProgress(progress: Float) {
        KLog.i("BaseWebViewActivity", "onProgress()#" + progress + ",currentProgress:" + progress.toInt() + "~")
        // Progress is shown as a percentage without scaling, so 42.7 shows as 42%. Values below 1
        // leave the title unchanged.
        if (progress.toInt() > 0) {
            activity.changeDialogTitle(activity.getString(R.string.add_video_water_mark) + " " + progress.toInt() + "% ")
        }

    }
}
