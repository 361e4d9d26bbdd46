/*
 * Forwards each OssManagerEvent this subscriber receives, unchanged, to the dialog's
 * uploadOssResult.
 */
package com.teldatro.lib_patrol_shop.widgets

import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.teldatro.oss.event.OssManagerEvent

class UploadOssEventDisposable(private val dialog: CruiseRewardBottomDialog) :
    RxBusResultDisposable<OssManagerEvent>() {
    override fun onEvent(event: OssManagerEvent) {
        dialog.uploadOssResult(event)
    }
}
