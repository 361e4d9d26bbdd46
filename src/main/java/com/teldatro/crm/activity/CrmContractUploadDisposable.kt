/*
 * Listens on the RxBus for an OSS upload result on behalf of the contract detail screen. Every
 * event first clears the bus. Type 3 passes the uploaded picture list to commitData, and type 4
 * shows a submit-failure toast. Type 4, any other type, a null event or a stream error closes the
 * dialog and sets isUploading back to false.
 */
package com.teldatro.crm.activity

import com.oblaria.cameraview.rxbus.RxBus
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.teldatro.crm.R
import com.teldatro.oss.event.OssManagerEvent
import com.teldatro.utils.CommonUtils

class CrmContractUploadDisposable(private val activity: CrmContractDetailNewActivity) : RxBusResultDisposable<OssManagerEvent>() {

    override fun onEvent(ossManagerEvent: OssManagerEvent?) {
        RxBus.getDefault().clear()
        when (ossManagerEvent?.type) {
            3 -> {
                activity.commitData(ossManagerEvent.picList)
            }
            4 -> {
                CommonUtils.showToast(activity,
                    activity.getString(R.string.handover_submit_fail))
                activity.closeDialog()
                activity.isUploading = false
            }
            else -> {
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
