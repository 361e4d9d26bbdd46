/*
 * Puts the first photo returned by the gallery into the header grid of an
 * ApplicationContentHeadView; failures are ignored.
 */
package com.teldatro.lib_sign.widget

import com.teldatro.gallery.gallery.GalleryManager
import com.teldatro.gallery.gallery.model.PhotoInfo
import com.teldatro.lib_sign.databinding.ViewApplicationContentHeaderBinding

/**
 * 相机结果回调
 */
class HeadViewCameraResultCallback(val headView: ApplicationContentHeadView) : GalleryManager.OnHandlerResultCallback {

    override fun onHandlerSuccess(requestCode: Int, isOriginal: Boolean, resultList: List<PhotoInfo>) {
        // Needs the head view's binding to be a ViewApplicationContentHeaderBinding and at least
        // one photo in resultList.
        val headerBinding = headView.binding as ViewApplicationContentHeaderBinding
        headerBinding.sedtApplyGrid.initImage(resultList[0])
    }

    override fun onHandlerFailure(requestCode: Int, errorMsg: String) {

    }


}
