/*
 * Forwards a product chosen in the selector to the activity's selectProductSuccess with the
 * needClear flag. It uses this form item's controlId instead of the tag the selector passes back.
 */
package com.teldatro.lib_crm_work_order.ui.activity

import com.teldatro.lib_crm_work_order.view.WorkOrderManager
import com.teldatro.model.crmworkorder.DynamicFormItemInfo
import com.teldatro.model.crmworkorder.DynamicProductInfo

class SelectProductResultCallback(
    private val activity: DynamicFormDetailsActivity,
    private val itemInfo: DynamicFormItemInfo
) : WorkOrderManager.SelectProductCallback {
    override fun onResult(bean: DynamicProductInfo, tag: String, needClear: Boolean) {
        activity.selectProductSuccess(bean, needClear, itemInfo.controlId)
    }

}
