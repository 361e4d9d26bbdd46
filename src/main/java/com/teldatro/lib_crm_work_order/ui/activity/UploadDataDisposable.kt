/*
 * Receives OSS upload results from RxBus on behalf of a quality-testing details activity, clearing
 * the bus on every event. On success (type 3) it passes the uploaded picture list to commitData.
 * On any other type, or on a stream error, it closes the dialog and resets isUploading; a failure
 * (type 4) also shows a toast.
 */
package com.teldatro.lib_crm_work_order.ui.activity

import com.oblaria.cameraview.rxbus.RxBus
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.teldatro.lib_crm_work_order.R
import com.teldatro.oss.event.OssManagerEvent
import com.teldatro.utils.CommonUtils

class UploadDataDisposable(private val activity: OrderQualityTestingDetailsActivity) : RxBusResultDisposable<OssManagerEvent>() {

    override fun onEvent(ossManagerEvent: OssManagerEvent?) {
        RxBus.getDefault().clear()
        val type = ossManagerEvent?.type
        // 3：上传成功，4：上传失败
        if (type == 3) {
            activity.commitData(ossManagerEvent!!.picList!!)
        } else if (type == 4) {
            CommonUtils.showToast(activity, activity.getString(R.string.handover_submit_fail))
            activity.closeDialog()
            activity.isUploading = false
        } else {
            activity.closeDialog()
            activity.isUploading = false
        }
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        activity.closeDialog()
        activity.isUploading = false
    }
}
