/*
 * Receives the photo picker's result. Only after storage permission is confirmed does it hand the
 * chosen photos to the activity's goToSystemCamera step; otherwise a no-permission toast is shown.
 */
package com.teldatro.lib_patrol_shop.activity

import com.teldatro.gallery.gallery.GalleryManager
import com.teldatro.gallery.gallery.model.PhotoInfo
import com.teldatro.utils.PermissionUtil
import com.teldatro.utils.ToastUtil

internal class CruiseCommitActivityGoToCameraCallback(private val activity: CruiseCommitActivity) : GalleryManager.OnHandlerResultCallback {
    override fun onHandlerSuccess(requestCode: Int, isOriginal: Boolean, resultList: List<PhotoInfo>) {
        val permissionUtil = PermissionUtil.getInstance()
        if (permissionUtil != null && permissionUtil.requestStorageComm(activity)) {
            activity.goToSystemCamera(resultList)
        } else {
            ToastUtil.showToast(activity, com.oblaria.lib_video.R.string.no_permission_r_w)
        }

    }

    /**
     * Failures are ignored: no message is shown and the camera is not opened.
     */
    override fun onHandlerFailure(requestCode: Int, errorMsg: String) {
    }

}
