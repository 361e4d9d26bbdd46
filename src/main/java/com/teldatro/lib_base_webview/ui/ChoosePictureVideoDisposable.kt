/*
 * Receives camera results from the bus, adds the captured file to the activity's chosen list and
 * starts an upload.
 */
package com.teldatro.lib_base_webview.ui

import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.oblaria.cameraview.rxbus.event.CameraVideoResultEvent
import com.teldatro.gallery.gallery.model.PhotoInfo

class ChoosePictureVideoDisposable(val activity: UpLoadWebActivity, val deptName: String?, val isWaterMark: Boolean?): RxBusResultDisposable<CameraVideoResultEvent>() {

    override fun onEvent(t: CameraVideoResultEvent?) {
        try {
            // Type 1001 adds imagePath and 1002 adds videoPath; any other type adds nothing but
            // still reaches the upload.
            when (t?.type) {
                1001 -> {
                    activity.mChoosePhotoList.add(PhotoInfo(t?.imagePath, 0, 0, 0, 1001))
                }
                1002 -> {
                    activity.mChoosePhotoList.add(PhotoInfo(t?.videoPath, 0, 0, 0, 1002))
                }
            }
            // A null deptName throws here, and the catch below skips the upload.
            activity.uploadOss(false, deptName!!, isWaterMark)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

}
