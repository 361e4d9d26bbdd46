/*
 * Receives photos picked from the gallery and can stamp a watermark onto each image file. It then
 * adds the whole list to the activity's mChoosePhotoList and posts a message carrying businessCode
 * on the activity's handler. Watermarking overwrites each entry's photoPath in place, so the list
 * appended afterwards holds the new paths.
 */
package com.teldatro.lib_base_webview.ui

import android.text.TextUtils

import com.teldatro.gallery.gallery.GalleryManager
import com.teldatro.gallery.gallery.model.PhotoInfo
import com.teldatro.utils.BitmapUtils
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.water.WaterConfigUtils

class ChoosePictureResultCallback(
    private val activity: BaseWebViewActivity<*, *>,
    private val isWaterMark: Boolean,
    private val deptName: String?,
    private val businessCode: String?
) : GalleryManager.OnHandlerResultCallback {

    override fun onHandlerSuccess(requestCode: Int, isOriginal: Boolean, resultList: MutableList<PhotoInfo>) {
        // Watermarking needs both a non-empty water state from the company config and the
        // isWaterMark flag. If either is missing, every path passes through unchanged.
        if (!TextUtils.isEmpty(CompanyConfigUtils.getWaterState(true, activity)) && isWaterMark) {
            for (i in resultList.indices) {
                val mWaterMark = WaterConfigUtils.getConfigWaterMark(activity, deptName)
                // 1001: image file
                if (resultList[i].fileType == 1001) {
                    var dstBmp = BitmapUtils.reSizeImage(resultList[i].photoPath)
                    if (dstBmp != null) {
                        dstBmp = mWaterMark?.createWatermarkNew(activity, dstBmp)
                    }
                    // If resizing or watermarking returns null, the entry keeps its original
                    // photoPath.
                    if (dstBmp != null) {
                        val waterImagePath = BitmapUtils.saveBitmap(dstBmp)
                        resultList[i].photoPath = waterImagePath
                    }
                }
            }
        }

        activity.mChoosePhotoList?.addAll(resultList)
        // 257: local images ready
        activity.mHandler.sendMessage(activity.mHandler.obtainMessage(257, businessCode))
    }

    override fun onHandlerFailure(requestCode: Int, errorMsg: String) {

    }

}
