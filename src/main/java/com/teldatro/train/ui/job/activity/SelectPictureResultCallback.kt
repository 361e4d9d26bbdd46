/*
 * Receives the outcome of a gallery pick for JobWorkUploadActivity. On success it copies each
 * selected PhotoInfo's photoPath, keeping their order, into a list and hands it to uploadPicture.
 * On failure it shows the no-permission toast.
 */
package com.teldatro.train.ui.job.activity

import com.teldatro.gallery.gallery.GalleryManager
import com.teldatro.gallery.gallery.model.PhotoInfo
import com.teldatro.train.R
import com.teldatro.utils.CommonUtils

class SelectPictureResultCallback(private val activity: JobWorkUploadActivity) : GalleryManager.OnHandlerResultCallback {
    override fun onHandlerSuccess(requestCode: Int, isOriginal: Boolean, resultList: List<PhotoInfo>) {
        val list = mutableListOf<String>()
        resultList.forEach {
            list.add(it.photoPath)
        }
        activity.uploadPicture(list)
    }

    override fun onHandlerFailure(requestCode: Int, errorMsg: String) {
        // The gallery's errorMsg and requestCode are ignored, so every failure shows this same
        // message.
        CommonUtils.showToast(activity, activity.getString(R.string.train_no_permission_for_this))
    }
}
