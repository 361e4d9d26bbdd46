/*
 * Forwards a store picked in the enterprise-scoped shop selector to selectShopSuccess with the
 * parent id and this item's controlId. The returned tag is not used.
 */
package com.teldatro.lib_crm_work_order.ui.activity

import com.teldatro.lib_crm_work_order.view.WorkOrderManager
import com.teldatro.model.crmworkorder.DynamicDeptInfo
import com.teldatro.model.crmworkorder.DynamicFormItemInfo

class SelectStoreGroupCallback(
    private val activity: DynamicFormDetailsActivity,
    private val parentId: String,
    private val itemInfo: DynamicFormItemInfo
) : WorkOrderManager.SelectStoreCallback {
    override fun onResult(bean: DynamicDeptInfo, tag: String) {
        activity.selectShopSuccess(bean, parentId, itemInfo.controlId)
    }

}
