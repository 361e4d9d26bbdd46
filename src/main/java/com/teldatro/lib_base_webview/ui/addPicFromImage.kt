/*
 * Builds one OpenCameraBean for the item at index from a thumbnail of imagePath and appends it to
 * the activity's cameraList. It then either hands index + 1 back to addPicList or, at the last
 * item of cruseTempResultList, sends the whole list to the page. imagePath must be non-null
 * because the !! throws otherwise, and cruseTempResultList[index] must be a PhotoInfo.
 */
package com.teldatro.lib_base_webview.ui

import android.text.TextUtils
import com.oblaria.cameraview.util.VideoThumbUtils
import com.teldatro.gallery.gallery.model.PhotoInfo
import com.teldatro.model.webview.OpenCameraBean
import com.teldatro.utils.BitmapUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun addPicFromImage(
    activity: BaseWebViewActivity<*, *>,
    mergeVideo: String,
    imagePath: String?,
    index: Int,
    videoPath: String?,
    waterMark: String,
    picList: List<*>,
    isOriginal: Boolean,
    shopName: String,
    callBack: String
) {
    // Suspends for 500 ms without blocking the thread, before the shared lists are read.
    delay(500)
    // 创建 OpenCameraBean 对象，并添加到 cameraList 中
    activity.cameraList.add(
        OpenCameraBean(
            mergeVideo,
            BitmapUtils.bitmapToBase64(
                BitmapUtils.reSizeImage(
                    VideoThumbUtils.getThumbnail(
                        activity,
                        imagePath!!
                    )
                )
            ),
            (activity.cruseTempResultList[index] as PhotoInfo).duration
        )
    )

    // 检查并更新图片的 URL
    if (TextUtils.isEmpty(activity.cameraList[index].url)) {
        // cameraList[index] is the bean just added only when cameraList held exactly index entries
        // beforehand, so a chain must start with an empty list at index 0. An empty url falls back
        // to a videoPath thumbnail, or to null when there is no videoPath.
        activity.cameraList[index].url = if (videoPath != null) {
            BitmapUtils.bitmapToBase64(
                BitmapUtils.reSizeImage(
                    VideoThumbUtils.getThumbnail(
                        activity,
                        videoPath
                    )
                )
            )
        } else {
            null
        }
    }

    // 递归处理剩余项目或最终结果
    if (index < activity.cruseTempResultList.size - 1) {
        // With three items, indexes 0 and 1 continue here and index 2 finishes below.
        activity.addPicList(waterMark, picList, isOriginal, index + 1, shopName, callBack)
    } else {
        withContext(Dispatchers.Main) {
            evaluateMergeResult(activity, callBack)
        }
    }

}
