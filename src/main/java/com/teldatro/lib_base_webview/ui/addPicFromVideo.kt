/*
 * Performs the same step as addPicFromImage, except that the thumbnail is taken from the merged
 * video file itself. MergeImageCallback calls it on an IO coroutine after FFmpeg finishes, and the
 * chain then continues through addPicList or ends in evaluateMergeResult.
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

internal suspend fun addPicFromVideo(
    activity: BaseWebViewActivity<*, *>,
    mergeVideo: String,
    index: Int,
    videoPath: String?,
    waterMark: String,
    picList: List<*>,
    isOriginal: Boolean,
    shopName: String,
    callBack: String
) {
    // The delay suspends rather than sleeps, so the IO thread is free during the 500 ms.
    delay(500)
    // 创建 OpenCameraBean 对象，并添加到 cameraList 中
    activity.cameraList.add(
        OpenCameraBean(
            mergeVideo,
            BitmapUtils.bitmapToBase64(
                BitmapUtils.reSizeImage(
                    VideoThumbUtils.getThumbnail(
                        activity,
                        mergeVideo
                    )
                )
            ),
            (activity.cruseTempResultList[index] as PhotoInfo).duration
        )
    )

    // 检查并更新图片的 URL
    if (TextUtils.isEmpty(activity.cameraList[index].url)) {
        // The same index rule applies: cameraList must hold index entries when this call starts,
        // so that index points at the bean added above.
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
        // The last index is size - 1, so a one-item list goes straight to evaluateMergeResult.
        activity.addPicList(waterMark, picList, isOriginal, index + 1, shopName, callBack)
    } else {
        // The switch to Main is needed because evaluateMergeResult calls
        // WebView.evaluateJavascript, which must run on the UI thread.
        withContext(Dispatchers.Main) {
            evaluateMergeResult(activity, callBack)
        }
    }
}
