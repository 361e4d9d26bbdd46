/*
 * Receives an OssManagerEvent from RxBus when an upload finishes and passes the outcome back to
 * DynamicFormDetailsActivity. Type 3 hands the uploaded picList to submitOnlyComment or to
 * saveOrModifyOrder, depending on onlyCommentFile. Every other type, and onError, closes the
 * loading dialog and clears isUploading.
 */
package com.teldatro.lib_crm_work_order.ui.activity

import com.oblaria.cameraview.rxbus.RxBus
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.teldatro.lib_crm_work_order.R
import com.teldatro.oss.event.OssManagerEvent
import com.teldatro.utils.CommonUtils

class OssUploadResultListener(val onlyCommentFile: Boolean, val activity: DynamicFormDetailsActivity) : RxBusResultDisposable<OssManagerEvent>() {
    override fun onEvent(event: OssManagerEvent?) {
        // This runs before the branching, so the bus is cleared for every event type, including a
        // null event.
        RxBus.getDefault().clear()
        when (event?.type) {
            3 -> {
                if (onlyCommentFile) {
                    activity.submitOnlyComment(event.picList)
                } else {
                    activity.saveOrModifyOrder(event.picList)
                }
            }
            4 -> {
                //关闭加载弹窗
                CommonUtils.showToast(activity, activity.getString(R.string.handover_submit_fail))
                activity.closeDialog()
                activity.isUploading = false
            }
            else -> {
                //关闭加载弹窗
                activity.closeDialog()
                activity.isUploading = false
            }
        }
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        activity.closeDialog()
        activity.isUploading = false
    }
}
