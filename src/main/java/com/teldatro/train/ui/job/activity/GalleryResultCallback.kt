package com.teldatro.train.ui.job.activity

import com.teldatro.gallery.gallery.GalleryManager
import com.teldatro.gallery.gallery.model.PhotoInfo

/**
 * Gallery result of the job answer screen: the picked pictures and videos are uploaded as the
 * answer's attachments.
 */
class GalleryResultCallback(private val activity: JobWorkUploadActivity) : GalleryManager.OnHandlerResultCallback {

    override fun onHandlerSuccess(requestCode: Int, isOriginal: Boolean, resultList: List<PhotoInfo>) {
        val paths = resultList.mapNotNull { it.photoPath }
        if (paths.isNotEmpty()) {
            activity.uploadPicture(paths)
        }
    }

    /**
     * A failed or cancelled selection adds nothing and shows no message.
     */
    override fun onHandlerFailure(requestCode: Int, errorMsg: String) {
    }
}
