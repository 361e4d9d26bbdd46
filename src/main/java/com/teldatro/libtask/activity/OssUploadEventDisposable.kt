/*
 * Receives the OSS upload result from the RxBus and finishes the task action. The activity decides
 * whether that action is a reject or a comment save. Event type 3 carries the uploaded pictures,
 * and type 4 only shows an upload-failed toast. Every other type changes nothing except the upload
 * flag.
 */
package com.teldatro.libtask.activity

import com.oblaria.cameraview.rxbus.RxBus
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.teldatro.libtask.R
import com.teldatro.oss.event.OssManagerEvent
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.StringUtils

class OssUploadEventDisposable(
    private val activity: TaskStatusActivity, private val statusChange: Int,
    private val isExecutionDetail: Boolean
): RxBusResultDisposable<OssManagerEvent>() {

    override fun onEvent(t: OssManagerEvent?) {
        RxBus.getDefault().clear()
        val type = t?.type
        if (type == 3) {
            for (model in t!!.picList!!) {
                if (!StringUtils.isEmpty(model.sourcePath)) {
                    activity.tempMediaPathList.add(model.sourcePath)
                }
            }
            var result = t.picList
            //添加原有图片数据
            if (activity.ossTempFileModels.isNotEmpty()) {
                // Newly uploaded pictures come first, followed by the earlier temp files, so 2
                // uploaded plus 3 existing give 5 items. If picList is null the result stays null.
                result = result?.plus(activity.ossTempFileModels)
            }

            // Status change 6 routes to rejectTask; any other value saves a comment.
            if (statusChange == 6) {
                activity.rejectTask(result, statusChange)
            } else {
                activity.saveComment(result, statusChange, isExecutionDetail)
            }
        } else if (type == 4) {
            CommonUtils.showToast(activity,activity.getString(R.string.lib_task_task_upload_image_failed))
        }

        // The upload flag is cleared for every event type and in onError, so a new upload can
        // start.
        activity.isUploading = false
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        activity.isUploading = false
    }
}
