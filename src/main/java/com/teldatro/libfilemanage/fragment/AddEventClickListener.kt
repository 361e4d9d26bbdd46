/*
 * Handles a click by building a FileUploadOrCreateDialog for the fragment's activity, wired to a
 * FileUploadCallback, and showing it unless it already reports shown.
 */
package com.teldatro.libfilemanage.fragment

import android.view.View

import com.teldatro.libfilemanage.dialog.FileUploadOrCreateDialog

internal class AddEventClickListener(val outer: FileManageFragment) : View.OnClickListener{
    override fun onClick(view: View) {
        val mFileUploadOrCreateDialog =
            FileUploadOrCreateDialog(outer.requireActivity(), FileUploadCallback(this))
        if (!mFileUploadOrCreateDialog.isShow()) {
            mFileUploadOrCreateDialog.showDialog()
        }
    }
}
