/*
 * An RxBus subscriber for camera results that clears the default bus on each event. For a
 * photo-type event, it wraps the captured image path in a list and passes it to
 * JobWorkUploadActivity.uploadPicture.
 */
package com.teldatro.train.ui.job.activity

import com.oblaria.cameraview.rxbus.RxBus
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.oblaria.cameraview.rxbus.event.CameraVideoResultEvent

class TakePhotoResultDisposable(private val activity: JobWorkUploadActivity): RxBusResultDisposable<CameraVideoResultEvent>() {
    @Throws(Exception::class)
    override fun onEvent(t: CameraVideoResultEvent?) {
        // This runs before the type check, so the bus is cleared even for events this handler then
        // ignores.
        RxBus.getDefault().clear()
        try {
            // 1001: 拍照结果
            if (t?.type == 1001){
                val list = mutableListOf<String>()
                // A null imagePath still reaches uploadPicture, as an empty list.
                t.imagePath?.let {
                    list.add(it)
                }
                activity.uploadPicture(list)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
