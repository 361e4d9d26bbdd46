/*
 * Forwards a supplier chosen in the selector to selectSupplierSuccess with the needClear flag and
 * this form item's controlId. The tag the selector hands back is ignored.
 */
package com.teldatro.lib_crm_work_order.ui.activity

import com.teldatro.lib_crm_work_order.view.WorkOrderManager
import com.teldatro.model.crmworkorder.DynamicFormItemInfo
import com.teldatro.model.crmworkorder.DynamicSupplierInfo

class SelectSupplierResultCallback(
    private val activity: DynamicFormDetailsActivity,
    private val itemInfo: DynamicFormItemInfo
) : WorkOrderManager.SelectSupplierCallback {
    override fun onResult(bean: DynamicSupplierInfo, tag: String, needClear: Boolean) {
        activity.selectSupplierSuccess(bean, needClear, itemInfo.controlId)
    }
}
