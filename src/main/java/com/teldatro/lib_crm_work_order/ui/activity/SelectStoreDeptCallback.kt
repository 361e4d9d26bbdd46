/*
 * Forwards a store chosen in the shop selector to selectShopSuccess with the field's parent id and
 * this item's controlId. The tag the selector returns is ignored.
 */
package com.teldatro.lib_crm_work_order.ui.activity

import com.teldatro.lib_crm_work_order.view.WorkOrderManager
import com.teldatro.model.crmworkorder.DynamicDeptInfo
import com.teldatro.model.crmworkorder.DynamicFormItemInfo

class SelectStoreDeptCallback(
    private val activity: DynamicFormDetailsActivity,
    private val parentId: String,
    private val itemInfo: DynamicFormItemInfo,
) : WorkOrderManager.SelectStoreCallback {
    override fun onResult(bean: DynamicDeptInfo, tag: String) {
        activity.selectShopSuccess(bean, parentId, itemInfo.controlId)
    }

}
