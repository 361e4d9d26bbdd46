/*
 * Receives OSS upload results from RxBus for WOrderQualityTestingActivity. On success it passes
 * the uploaded picture list to saveOrModifyOrder. A failure, any other type or a stream error
 * closes the dialog and resets isUploading so another submit can start.
 */
package com.teldatro.lib_crm_work_order.ui.activity

import com.oblaria.cameraview.rxbus.RxBus
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.teldatro.lib_crm_work_order.R
import com.teldatro.oss.event.OssManagerEvent
import com.teldatro.utils.CommonUtils

class WOrderQualityTestingOssEventDisposable(private val activity: WOrderQualityTestingActivity) :
    RxBusResultDisposable<OssManagerEvent>() {

    override fun onEvent(result: OssManagerEvent?) {
        RxBus.default.clear()
        when (result?.type) {
            // 上传成功
            3 -> {
                // On this path the dialog and isUploading are left for saveOrModifyOrder to
                // handle.
                activity.saveOrModifyOrder(result!!.picList)
            }
            // 上传失败回调
            4 -> {
                CommonUtils.showToast(activity, activity.getString(R.string.handover_submit_fail))
                // 上传完成
                activity.closeDialog()
                activity.isUploading = false
            }
            else -> {
                // 上传完成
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
