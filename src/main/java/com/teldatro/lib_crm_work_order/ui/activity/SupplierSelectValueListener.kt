/*
 * Reacts to clicks on a supplier field. Only a tag equal to this item's controlId opens the
 * supplier selector. The selector receives the item's type and the activity's selected product id,
 * or -1 when no product is chosen, and its result returns through SelectSupplierResultCallback.
 */
package com.teldatro.lib_crm_work_order.ui.activity

import com.teldatro.lib_crm_work_order.view.WorkOrderManager
import com.teldatro.libformwidget.widgets.FormSelectProductOrSupplierView
import com.teldatro.model.crmworkorder.DynamicFormItemInfo

class SupplierSelectValueListener(
    private val itemInfo: DynamicFormItemInfo,
    private val activity: DynamicFormDetailsActivity
) : FormSelectProductOrSupplierView.IFormSelectValueCallBack {

    override fun onItemClick(itemType: String, tag: String) {
        if (tag == itemInfo.controlId) {
            WorkOrderManager.openSelectSupplier(
                activity, SelectSupplierResultCallback(activity, itemInfo),
                itemInfo.controlId, 0, 0, itemInfo.type,
                activity.selectProduct?.id ?: -1
            )
        }
    }

}
