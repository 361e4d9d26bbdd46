/*
 * Passes the name typed in the rename dialog to the fragment's presenter, together with the file
 * id and fileCode captured when the dialog opened; cancelling does nothing.
 */
package com.teldatro.libfilemanage.fragment

import com.teldatro.widget.FileCreateOrRenameDialog

/**
 * 重命名回调
 */
class RenameDialogCallback internal constructor(private val moreCallback: MoreOptionsCallback, private val tempId: Int, private val fileCode: String) : FileCreateOrRenameDialog.Callback{
    override fun onConfirmClick(info: String) {
        moreCallback.fragment!!.presenter.changeName(moreCallback.fragment!!.activity, moreCallback.fragment!!, tempId, fileCode, info)
    }

    override fun onCancelClick() {

    }
}
