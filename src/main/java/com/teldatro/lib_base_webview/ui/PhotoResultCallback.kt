package com.teldatro.lib_base_webview.ui

import com.teldatro.gallery.gallery.GalleryManager
import com.teldatro.gallery.gallery.model.PhotoInfo

/**
 * Gallery result of the page's choose-picture request: the picked pictures and videos join the
 * selection and are uploaded as album files, the same way the camera result is.
 */
class PhotoResultCallback(
    private val activity: UpLoadWebActivity,
    private val deptName: String,
    private val isWaterMark: Boolean?
) : GalleryManager.OnHandlerResultCallback {

    override fun onHandlerSuccess(requestCode: Int, isOriginal: Boolean, resultList: List<PhotoInfo>) {
        activity.mChoosePhotoList.addAll(resultList)
        activity.uploadOss(true, deptName, isWaterMark)
    }

    override fun onHandlerFailure(requestCode: Int, errorMsg: String?) {
    }
}
