/*
 * Handles an OSS upload event by clearing the default RxBus. Then, unless the activity is taking a
 * photo, it sends each type-0 picture of a type-3 event as an image message, or shows a failure
 * toast for a type-4 event. Other event and picture types do nothing.
 */
package com.teldatro.im.activity

import com.oblaria.cameraview.rxbus.RxBus
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.teldatro.im.R
import com.teldatro.oss.event.OssManagerEvent
import com.teldatro.utils.CommonUtils

class SendImageResultDisposable internal constructor(private val activity: ImChatActivity) : RxBusResultDisposable<OssManagerEvent>() {

    override fun onEvent(event: OssManagerEvent) {
        // The bus is cleared before the isTakePhoto check, so it is cleared even when the event is
        // ignored.
        RxBus.getDefault().clear()
        if (!activity.isTakePhoto) {
            when (event.type) {
                3 -> {
                    val model1 = event.picList

                    model1?.forEach {
                        // Type-3 items are skipped here, and so are items of any type other than
                        // 0.
                        if (it.type != 3) {
                            if (it.type == 0) {
                                activity.sendImgMsg(it.url, it.extra)
                            }
                        }
                    }

                }
                4 -> {
                    CommonUtils.showToast(activity, activity.getString(R.string.handover_submit_fail))
                }
            }
        }
    }

}
