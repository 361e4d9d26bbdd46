package com.teldatro.lib_base_webview.ui

import com.teldatro.gallery.gallery.GalleryManager
import com.teldatro.gallery.gallery.model.PhotoInfo

class ChoosePictureResultCallback(private val activity: UpLoadWebActivity, private val deptName: String?, private val isWaterMark: Boolean?): GalleryManager.OnHandlerResultCallback {

    /**
     * Gallery picks are appended to the shared list and uploaded with true. Failures are ignored
     * and leave the list unchanged.
     */
    override fun onHandlerSuccess(requestCode: Int, isOriginal: Boolean, resultList: List<PhotoInfo>) {
        activity.mChoosePhotoList.addAll(resultList)
        activity.uploadOss(true, deptName, isWaterMark)
    }

    override fun onHandlerFailure(requestCode: Int, errorMsg: String) {
    }

}
