/*
 * Handles the three AddPhotoDialog choices for the edit activity: the device record screen, the
 * camera after a runtime permission request, and a multi-select gallery. The record screen and the
 * gallery are both limited to 4 minus the adapter's qualified count.
 */
package com.teldatro.blacklist.activity

import android.Manifest
import android.os.Bundle

import com.alibaba.android.arouter.launcher.ARouter
import com.teldatro.blacklist.widget.dialog.AddPhotoDialog
import com.teldatro.utils.glide.GalleryUtils
import com.tbruyelle.rxpermissions2.RxPermissions

class PhotoDialogClickListener internal constructor(val activity: BlacklistBaseLineEditActivity) : AddPhotoDialog.AddPhotoClickListener {

    override fun clickRecord() {
        val bundle = Bundle()
        // Example: 1 qualified photo allows 3 more. Request code 9999 is the one the activity's
        // onActivityResult accepts.
        bundle.putInt("max", 4 - activity.mAdapter!!.qualifiedNum())
        ARouter.getInstance().build("/lib_member_blacklist/BlacklistFaceDeviceRecordActivity").with(bundle).navigation(activity, 9999)
    }

    override fun clickPhoto() {
        val rxPermissions = RxPermissions(activity)
        // RxPermissions emits a single combined grant result, and PermissionResultConsumer starts
        // the camera only when it is true.
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA).subscribe(PermissionResultConsumer(this))
    }

    override fun clickPhone() {
        GalleryUtils.openGalleryAllMuti(4 - activity.mAdapter!!.qualifiedNum(), 1001, GalleryResultCallback(this))
    }
}
