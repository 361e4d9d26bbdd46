/*
 * Handles the OSS upload result delivered over RxBus for the camera screen. On success it deletes
 * the local media file and asks the activity's presenter to save the first uploaded file to the
 * task gallery. On failure it shows a toast.
 */
package com.teldatro.libtask.activity

import com.alibaba.fastjson.JSON
import com.oblaria.cameraview.rxbus.RxBus
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.teldatro.libtask.R
import com.teldatro.model.calendar.TaskGalleryModel
import com.teldatro.model.oss.OssFileModel
import com.teldatro.oss.event.OssManagerEvent
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.FileUtils
import com.socks.library.KLog

class UploadOssDisposable(
    private val mediaPath: String?,
    private val activity: CameraActivity,
    private val ossFileModels: List<OssFileModel>,
) : RxBusResultDisposable<OssManagerEvent>() {

    override fun onEvent(t: OssManagerEvent?) {
        // Clears the bus on every event, whatever its type.
        RxBus.default.clear()
        if (t?.type == 3) {
            KLog.d(CameraActivity.TAG, "上传成功" + t.picList)
            mediaPath?.takeIf { it.isNotEmpty() }?.let { FileUtils.deleteFile(it) }

            val param = mutableMapOf<String, Any>()
            // An id of -1 is treated as unset and left out of the request.
            if (activity.mTaskId != -1) {
                param["taskId"] = activity.mTaskId
            }
            if (activity.taskUserId != -1) {
                param["taskUserId"] = activity.taskUserId
            }

            // Only the first uploaded file is saved to the gallery
            val first = t.picList?.get(0)
            val url = first?.url!!
            // Source type 0 maps to gallery type 1, and any other type maps to 2.
            val type = if (ossFileModels[0].type == 0) 1 else 2
            val thumbUrl = first?.thumbUrl
            param["taskGalleries"] = listOf(TaskGalleryModel(url, type, thumbUrl))

            activity.presenter?.saveImageToGallery(activity, JSON.toJSONString(param))
        } else if (t?.type == 4) {
            CommonUtils.showToast(activity, activity.getString(R.string.lib_task_message_upload_fail))
        }
    }

    override fun onError(e: Throwable) {
        super.onError(e)
    }
}
