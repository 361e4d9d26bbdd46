/*
 * Handles the choice made in the add-attachment dialog. Item 0 asks for storage, audio and camera
 * permissions and hands the result to AddPicPermissionConsumer, which opens the camera. Item 1
 * opens the multi-select gallery through AddPicGalleryCallback. Both paths add to the activity's
 * photoPathList.
 */
package com.teldatro.libproblem.activity

import android.Manifest
import android.content.DialogInterface
import com.teldatro.utils.glide.GalleryUtils
import com.tbruyelle.rxpermissions2.RxPermissions

internal class AddPicDialogListener(internal val activity: ProblemEditActivity) : DialogInterface.OnClickListener {


    override fun onClick(dialog: DialogInterface, which: Int) {
        if (which == 0) {
            run {
                RxPermissions(activity)
                        .request(
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.RECORD_AUDIO,
                                Manifest.permission.CAMERA
                        )
                        .subscribe(AddPicPermissionConsumer(this))
            }
        }
        run {
            if (which == 1) {
                // The selection limit is the number of free slots, e.g. picNum 9 with 3 attached
                // allows 6 more; request code 1003 is passed to the gallery.
                GalleryUtils.openGalleryAllMuti(activity.picNum - activity.photoPathList.size, 1003, AddPicGalleryCallback(this))
            }
        }
    }

}
