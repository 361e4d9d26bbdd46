/*
 * Cancel handler for the delete-member dialog that only closes the dialog.
 */
package com.teldatro.reception.list.activity

import com.teldatro.widget.dialog.SweetAlertDialog

/**
 * 取消删除会员
 */
internal class DeleteCancelListener(val sweetAlertDialog: SweetAlertDialog) : SweetAlertDialog.OnSweetClickListener {

    override fun onClick(sweetAlertDialog: SweetAlertDialog) {
        // Dismisses the dialog given at construction, not the one passed to onClick.
        this.sweetAlertDialog.dismiss()
    }

}
