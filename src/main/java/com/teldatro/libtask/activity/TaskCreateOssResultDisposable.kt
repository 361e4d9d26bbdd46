/*
 * Reacts to an OSS upload event for TaskCreateActivity. Type 3 counts as success: the pictures'
 * source paths are recorded, and the task is saved, changed or forwarded according to isSubmit.
 * Type 4 shows a failure toast, and any other type, or an error, just clears the activity's
 * uploading flag.
 */
package com.teldatro.libtask.activity

import com.oblaria.cameraview.rxbus.RxBus
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.teldatro.libtask.R
import com.teldatro.oss.event.OssManagerEvent
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.StringUtils

/**
 * oss 上传
 */
class TaskCreateOssResultDisposable(private val activity: TaskCreateActivity,private val isSubmit :Boolean) :
    RxBusResultDisposable<OssManagerEvent>() {
    override fun onEvent(event: OssManagerEvent?) {
        RxBus.getDefault().clear()
        val type = event?.type
        if (type != 3) {
            if (type != 4) {
                //未知的监听
                activity.isUploading =false
                return
            }
            //上传失败
            CommonUtils.showToast(activity, activity.getString(R.string.lib_task_handover_submit_fail))
            activity.isUploading =false
            return
        }

        // Only reached for type 3, where the event and its picList are assumed non-null; pictures
        // with an empty sourcePath are not added to tempMediaPathList.
        for (model in event!!.picList!!) {
            if (!StringUtils.isEmpty(model.sourcePath)) {
                activity.tempMediaPathList.add(model.sourcePath)
            }
        }
        activity.saveOrModifyOrForwardTask(event.picList,isSubmit)
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        activity.isUploading =false

    }
}
