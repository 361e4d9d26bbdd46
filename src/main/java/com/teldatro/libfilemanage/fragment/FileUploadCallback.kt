/*
 * Answers the two choices of the upload-or-create dialog for FileManageFragment, reached as
 * outer.outer. Upload opens a two-item AlertDialog whose picks go to OnFileUploadClickListener.
 * Create opens a FileCreateOrRenameDialog, and on confirm it asks the fragment to make a folder in
 * the current floor.
 */
package com.teldatro.libfilemanage.fragment

import android.app.AlertDialog

import com.teldatro.libfilemanage.R
import com.teldatro.libfilemanage.dialog.FileUploadOrCreateDialog
import com.teldatro.model.filemanage.FileOperateBean
import com.teldatro.widget.FileCreateOrRenameDialog

internal class FileUploadCallback(val outer: AddEventClickListener) :
    FileUploadOrCreateDialog.Callback {
    override fun onFileUploadClick() {
        // The item order matters, because OnFileUploadClickListener treats index 0 as the gallery
        // and index 1 as the document picker.
        val ss = arrayOf<CharSequence>(
            outer.outer.getString(R.string.filemanage_upload_pic_video),
            outer.outer.getString(R.string.filemanage_upload_other_file)
        )
        val createAlertDialog = AlertDialog.Builder(outer.outer.activity)
            .setItems(ss, OnFileUploadClickListener(this)).create()
        createAlertDialog.show()
    }

    override fun onFileCreateClick() {
        val mFileCreateOrRenameDialog = FileCreateOrRenameDialog(
            outer.outer.activity!!,
            outer.outer.activity!!.getString(R.string.filemanage_create),
            "",
            object : FileCreateOrRenameDialog.Callback {
                override fun onConfirmClick(info: String) {
                    val bean = FileOperateBean()
                    // Characters at or below space are trimmed from both ends, so "  Docs "
                    // becomes "Docs".
                    bean.fileName = "${info.trim { it <= ' ' }}"
                    bean.fileType = 1
                    // floorMap must hold currentFloor, or the !! throws.
                    outer.outer.toCreateFloder(
                        outer.outer.floorMap[outer.outer.currentFloor]!!
                            .parentId, outer.outer.floorMap[outer.outer.currentFloor]!!.fileCode, bean
                    )
                }

                override fun onCancelClick() {}
            })
        if (!mFileCreateOrRenameDialog.isShow) {
            mFileCreateOrRenameDialog.showDialog()
        }
    }
}
