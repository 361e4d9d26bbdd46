/*
 * Reacts to clicks on a product field. Only a tag equal to this item's controlId opens the product
 * selector. The selector receives the item's type and the activity's selected supplier id, or -1
 * when no supplier is chosen, and its result returns through SelectProductResultCallback.
 */
package com.teldatro.lib_crm_work_order.ui.activity

import com.teldatro.lib_crm_work_order.view.WorkOrderManager
import com.teldatro.libformwidget.widgets.FormSelectProductOrSupplierView
import com.teldatro.model.crmworkorder.DynamicFormItemInfo

class ProductSelectValueListener(
    private val itemInfo: DynamicFormItemInfo,
    private val activity: DynamicFormDetailsActivity
) : FormSelectProductOrSupplierView.IFormSelectValueCallBack {
    override fun onItemClick(itemType: String, tag: String) {
        if (tag == itemInfo.controlId) {
            WorkOrderManager.openSelectProduct(
                activity, SelectProductResultCallback(activity, itemInfo),
                itemInfo.controlId, 0, 0, itemInfo.type,
                activity.selectSupplier?.id ?: -1
            )
        }
    }

}
