/*
 * Handles the user picked as the reimbursement user. If the picked user differs from the
 * activity's current one, the callback first checks every ReimbursementView in llNodeGroup. If any
 * of those views still lists entries, it shows a toast and stops. Otherwise it hands the user and
 * the form item to setReimbursementUser.
 */
package com.teldatro.lib_crm_work_order.ui.activity

import androidx.core.view.children
import com.teldatro.lib_crm_work_order.R
import com.teldatro.lib_crm_work_order.view.WorkOrderManager
import com.teldatro.lib_utils.ListUtils
import com.teldatro.libformwidget.widgets.ReimbursementView
import com.teldatro.model.crmworkorder.CrmCustomerInfo
import com.teldatro.model.crmworkorder.DynamicFormItemInfo
import com.teldatro.utils.ToastUtil

class ReimbursementUserSelectCallback(var activity: DynamicFormDetailsActivity, var itemInfo: DynamicFormItemInfo) : WorkOrderManager.OnGroupUserCallback {
    override fun onResult(bean: CrmCustomerInfo) {
        // If mReimbursementUser is null, the safe call yields null, so a bean with a non-null
        // userid counts as a change. Picking the same userid again does nothing.
        if(bean.userid != activity.mReimbursementUser?.userid) {
            // The user can only be changed while no reimbursement entries exist
            for (view in activity.llNodeGroup.children) {
                if(view is ReimbursementView) {
                    // The first view with a non-empty list ends the whole call, and later views
                    // are not checked.
                    if (!ListUtils.isEmpty(view.getMAdapter().list)) {
                        ToastUtil.showCenterToast(
                            activity,
                            activity.getString(R.string.crm_pls_remove_first_than_change_tips)
                        )
                        return
                    }
                }
            }
            activity.setReimbursementUser(bean, itemInfo)
        }
    }
}
