/*
 * Confirm handler for deleting a member: it shows a waiting dialog, asks the activity's presenter
 * to delete all face records for the member at the given list index, then closes the confirmation
 * dialog.
 */
package com.teldatro.reception.list.activity

import com.teldatro.widget.dialog.SweetAlertDialog
import com.teldatro.model.membership.VipBo
import com.teldatro.reception.list.R

/**
 * 删除会员点击
 */
internal class DeleteConfirmListener(
    val activity: MemberShipReceptionAdapterClickListener,
    val vipBo: VipBo?,
    val index: Int,
    val sweetAlertDialog: SweetAlertDialog
) : SweetAlertDialog.OnSweetClickListener {

    override fun onClick(sweetAlertDialog: SweetAlertDialog) {
        activity.activity.startDialog(activity.activity.getString(R.string.waiting))
        // A null vipBo or vipId reaches the presenter as the string "null", because toString works
        // on a nullable receiver.
        activity.activity.presenter!!.deleteFaceAllRecord(activity.activity, vipBo?.vipId.toString(), index)
        this.sweetAlertDialog.dismiss()
    }

}
