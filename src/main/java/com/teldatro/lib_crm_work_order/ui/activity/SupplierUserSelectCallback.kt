/*
 * Passes the first contact chosen in the contact picker, together with the form item's controlId,
 * to selectSupplierUserSuccess.
 */
package com.teldatro.lib_crm_work_order.ui.activity

import com.teldatro.lib_contacts.viewinterface.OnContactResultCallback
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.crmworkorder.DynamicFormItemInfo
import com.teldatro.model.ungroup.User

class SupplierUserSelectCallback(val activity: DynamicFormDetailsActivity, val itemInfo: DynamicFormItemInfo) : OnContactResultCallback {
    override fun onResult(type: String?, userList: MutableList<User>?, isAtAll: Boolean, requestViewIndex: Int) {
        // A null or empty list is ignored. When several users come back, only the first is used.
        if(!ListUtils.isEmpty(userList)) {
            activity.selectSupplierUserSuccess(userList!![0], itemInfo.controlId)
        }
    }
}
