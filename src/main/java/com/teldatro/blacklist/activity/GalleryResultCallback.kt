/*
 * Receives gallery picks and adds each chosen photo path to the edit activity's adapter, reaching
 * the activity through the listener it was built with. A failed pick leaves the list unchanged.
 */
package com.teldatro.blacklist.activity

import com.teldatro.gallery.gallery.GalleryManager
import com.teldatro.gallery.gallery.model.PhotoInfo
import com.teldatro.model.membership.BlackListAddPhotoModel

/**
 * 相册选择结果回调
 */
class GalleryResultCallback(private val listener: PhotoDialogClickListener) : GalleryManager.OnHandlerResultCallback {

    override fun onHandlerSuccess(requestCode: Int, isOriginal: Boolean, resultList: List<PhotoInfo>) {
        //添加到Recycleview
        for (photoInfo in resultList) {
            val blackListAddPhotoModel = BlackListAddPhotoModel()
            blackListAddPhotoModel.imgPath = photoInfo.photoPath
            listener.activity.mAdapter!!.add(blackListAddPhotoModel)
        }
    }

    override fun onHandlerFailure(requestCode: Int, errorMsg: String) {

    }
}
