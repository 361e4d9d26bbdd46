/*
 * Handles the end of compressing one merged video in a chain that walks
 * fragment.cruseTempResultList by index. On success it deletes the watermark image and records the
 * video in fragment.tempList. It then either starts the next index through directAddPicList or,
 * after the last index, uploads the whole list on the main thread. Progress rewrites the dialog
 * title, and failure closes the dialog and ends the chain.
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

class DirectMergeImageCompressCallback(
    private val  mergeVideo: String,
    private val  waterPic: String,
    private val  fragment: BaseWebViewFragment,
    private val index:Int,
    private val waterMark:String,
    private val picList:List<PhotoInfo>,
    private val  isOriginal:Boolean,
    private val  shopName:String,
    private val  callBack:String
) : CompressCallback {
    override fun onCompressSuccess(outPath: String?) {
        KLog.i(TAG, "onComplete()~outPath#${outPath}")
        KLog.i(TAG, "onComplete()~mergeVideo Path#${mergeVideo}")
        // The file delete runs on the UI thread first. The bookkeeping then moves to an IO
        // coroutine in the fragment's lifecycleScope, so it is cancelled if that lifecycle is
        // destroyed.
        HttpUtils.runOnUiThread {
            if (File(waterPic).exists())
                File(waterPic).delete()
            fragment.lifecycleScope.launch(Dispatchers.IO) {
                val cacheModel = OssFileModel()
                cacheModel.url = mergeVideo
                cacheModel.type = 3
                // index must lie within cruseTempResultList or this throws
                // IndexOutOfBoundsException.
                cacheModel.time = fragment.cruseTempResultList[index].duration.toString()
                fragment.tempList.add(cacheModel)
                // With three results, indexes 0 and 1 start the next step, and only index 2
                // reaches the upload branch.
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

    override fun onCompressProgress(progress: Float) {
        KLog.i(TAG, "onProgress()#${progress},currentProgress:${(progress ).toInt()}~")
        // progress is used as a percentage already, so 37.8 shows as 37%. Values below 1 truncate
        // to 0 and leave the title unchanged.
        val currentProgress = (progress ).toInt()
        if (currentProgress > 0) {
            fragment.changeDialogTitle(fragment.getString(R.string.add_video_water_mark) + " " + currentProgress + "% ")
        }
    }

    override fun onCompressFailed(imagePath: String?, error: String?) {
        // Nothing is added to tempList and no upload runs, so entries gathered for earlier indexes
        // are not sent.
        fragment.closeDialog()
        KLog.i(TAG, "onFailure()~${error}")
    }

    companion object {
        const val TAG = "BaseWebViewFragment"
    }
}
