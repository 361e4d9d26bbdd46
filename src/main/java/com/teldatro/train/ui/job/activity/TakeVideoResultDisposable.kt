/*
 * An RxBus subscriber for camera results that clears the default bus on each event. For a
 * video-type event, it wraps the recorded video path in a list and hands it to the same
 * JobWorkUploadActivity.uploadPicture used for photos.
 */
package com.teldatro.train.ui.job.activity

import com.oblaria.cameraview.rxbus.RxBus
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.oblaria.cameraview.rxbus.event.CameraVideoResultEvent

class TakeVideoResultDisposable(private val activity: JobWorkUploadActivity): RxBusResultDisposable<CameraVideoResultEvent>() {
    @Throws(Exception::class)
    override fun onEvent(t: CameraVideoResultEvent?) {
        // This runs before the type check, so the bus is cleared even for events this handler then
        // ignores.
        RxBus.getDefault().clear()
        try {
            // 1002: 录像结果
            if (t?.type == 1002){
                val list = mutableListOf<String>()
                // A null videoPath still reaches uploadPicture, as an empty list.
                t.videoPath?.let {
                    list.add(it)
                }
                activity.uploadPicture(list)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
