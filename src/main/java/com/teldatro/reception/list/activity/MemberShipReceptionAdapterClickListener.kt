/*
 * Handles the actions on rows of the reception member list for MemberShipReceptionActivity. Most
 * actions first check a login privilege and show a toast instead of acting when it is missing. The
 * more and delete actions also refuse a member when TimeUtil.daysAgo reports the arrival date
 * against a 30-day limit. Row and tag clicks store the index in mClickIndex before starting a
 * screen for a result.
 */
package com.teldatro.reception.list.activity

import android.os.Bundle
import android.view.View

import com.alibaba.android.arouter.launcher.ARouter
import com.teldatro.widget.dialog.SweetAlertDialog
import com.teldatro.model.membership.VipBo
import com.teldatro.reception.list.R
import com.teldatro.reception.list.adapter.MemberShipReceptionAdapter
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.MemberUtils
import com.teldatro.utils.TimeUtil

class MemberShipReceptionAdapterClickListener(val activity: MemberShipReceptionActivity) : MemberShipReceptionAdapter.MemberShipReceptionAdapterListener {

    override fun onReceptionClick(vipBo: VipBo, index: Int) {

        // Without PERSONNEL_DETAILS the method stops after a toast.
        if (!LoginUtils.isPrivileges("PERSONNEL_DETAILS")) {
            CommonUtils.showToast(activity.mContext, activity.getString(R.string.privileges_none))
            return
        }

        // The activity's presenter and shopListObj are used here, and presenter must be set or the
        // !! throws.
        activity.presenter!!.receptionCustomer(activity, vipBo?.vipId, index, vipBo, activity.shopListObj)
    }

    override fun onItemClick(vipBo: VipBo, index: Int) {

        if (!LoginUtils.isPrivileges("PERSONNEL_DETAILS")) {
            CommonUtils.showToast(activity.mContext, activity.getString(R.string.privileges_none))
            return
        }

        activity.mClickIndex = index

        // Opens member details for a result with request code 9999, and shopListObj must be
        // non-null here.
        MemberUtils.getMemberDetailsForResult(activity, vipBo, activity.shopListObj!!.id, false, 9999)

    }

    override fun onHeadCLick(vipBo: VipBo, headIV: View) {

        IntentUtils.goToViewImage(activity, headIV, vipBo?.faceUrl, false)

    }

    override fun isMore(vipBo: VipBo, index: Int) {

        // When daysAgo(30, ...) is true for the last arrival date, the action is refused with a
        // time-limit toast.
        if (TimeUtil.daysAgo(30, vipBo?.thisArriveDate)) {
            CommonUtils.showToast(activity.mContext, activity.getString(R.string.str_member_time_limit_error))
        } else {
            activity.showSelectDialog(vipBo!!, index)
        }
    }

    override fun delete(vipBo: VipBo, index: Int) {

        // Delete needs FACE_DELETE, which is separate from the detail privilege.
        if (!LoginUtils.isPrivileges("FACE_DELETE")) {
            CommonUtils.showToast(activity.mContext, activity.getString(R.string.privileges_none))
            return
        }

        if (TimeUtil.daysAgo(30, vipBo?.thisArriveDate)) {
            CommonUtils.showToast(activity.mContext, activity.getString(R.string.str_member_time_limit_error))
        } else {

            // Each delete click builds a new dialog, and both listeners keep it so they can
            // dismiss it themselves.
            val sweetAlertDialog = SweetAlertDialog(activity.mContext)
            sweetAlertDialog.showTitleText(true)
            sweetAlertDialog.setTitle(R.string.delete)
            sweetAlertDialog.setContentText(activity.getString(R.string.str_member_ship_reception_delete_tip))
            sweetAlertDialog.setCancelText(activity.getString(R.string.cancel))
                    .setCancelClickListener(DeleteCancelListener(sweetAlertDialog))
            sweetAlertDialog.setConfirmText(activity.getString(R.string.confirm))
                    .setConfirmClickListener(DeleteConfirmListener(this, vipBo, index, sweetAlertDialog))

            sweetAlertDialog.show()
        }

    }

    override fun tag(vipBo: VipBo, index: Int) {

        if (!LoginUtils.isPrivileges("FACE_TAG")) {
            CommonUtils.showToast(activity.mContext, activity.getString(R.string.privileges_none))
            return
        }

        activity.mClickIndex = index

        val bundle = Bundle()
        // Both vipBo and its vipId must be non-null, or the !! throws before navigation.
        bundle.putInt("MEMBER_SHIP_VIP_ID", vipBo!!.vipId!!)
        // Opens the tag screen with request code 6001, passing the member id under
        // MEMBER_SHIP_VIP_ID.
        ARouter.getInstance().build("/lib_member_reception_list/MemberShipTagActivity").with(bundle)
                .navigation(activity, 6001)
    }

}
