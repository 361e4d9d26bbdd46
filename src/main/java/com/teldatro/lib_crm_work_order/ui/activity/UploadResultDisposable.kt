/*
 * Handles the result of an OSS upload started by CrmAddReimbursementActivity. It first clears the
 * activity's uploading flag and the RxBus. Type 3 passes picList to commitData, type 4 shows an
 * upload-failure toast and closes the dialog, and any other outcome or error only closes the
 * dialog.
 */
package com.teldatro.lib_crm_work_order.ui.activity

import com.oblaria.cameraview.rxbus.RxBus
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.teldatro.lib_crm_work_order.R
import com.teldatro.oss.event.OssManagerEvent
import com.teldatro.utils.CommonUtils

class UploadResultDisposable(val activity: CrmAddReimbursementActivity) :
    RxBusResultDisposable<OssManagerEvent?>() {
    override fun onEvent(event: OssManagerEvent?) {
        activity.isUploading = false
        RxBus.getDefault().clear()
        when (event?.type) {
            3 -> {
                activity.commitData(event!!.picList)
            }
            4 -> {
                CommonUtils.showToast(activity, activity.getString(R.string.upload_video_fail))
                activity.closeDialog()
            }
            else -> {
                activity.closeDialog()
            }
        }
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        activity.closeDialog()
        activity.isUploading = false
    }
}
