/*
 * Routes the upload chooser's pick. Index 0 opens the multi-select gallery with a
 * GalleryResultCallback. Index 1 opens FileSelectManager limited to the listed extensions and
 * subscribes a FileSelectResultSubscriber. Other indices do nothing.
 */
package com.teldatro.libfilemanage.fragment

import android.content.DialogInterface

import com.teldatro.libfilemanage.api.FileSelectManager
import com.teldatro.utils.glide.GalleryUtils

internal class OnFileUploadClickListener(val outer: FileUploadCallback) :
    DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        when (i) {
            0 -> GalleryUtils.openGalleryAllMuti(
                12,
                1003,
                GalleryResultCallback(this)
            )
            // context comes from FileManageFragment three outer links up and must be non-null, or
            // the !! throws.
            1 -> FileSelectManager.with(outer.outer.outer.context!!)
                .setLimit(
                    "pdf",
                    "pptx",
                    "ppt",
                    "doc",
                    "docx",
                    "xlsx",
                    "xls",
                    "png",
                    "jpeg",
                    "jpg",
                    "mp4"
                )
                .subscribe(FileSelectResultSubscriber(this))
                .execute()
        }
    }
}
