/*
 * Opens the shop selector when the clicked shop field's tag equals this item's controlId. The
 * shared isLoginUserDept flag is read at click time, so later changes to it still apply. When it
 * is true, the selector opens with 0 and 0 and reports to SelectStoreDeptCallback. Otherwise it
 * opens with the enterprise groupId and 1 and reports to SelectStoreGroupCallback.
 */
package com.teldatro.lib_crm_work_order.ui.activity

import com.teldatro.lib_crm_work_order.view.WorkOrderManager
import com.teldatro.libformwidget.widgets.FormSelectShopView
import com.teldatro.model.crmworkorder.DynamicFormItemInfo
import kotlin.jvm.internal.Ref

class ShopSelectClickListener(
    private val itemInfo: DynamicFormItemInfo,
    private val isLoginUserDept: Ref.BooleanRef,
    private val activity: DynamicFormDetailsActivity,
    private val parentId: String
) : FormSelectShopView.IFormSelectShopCallBack {
    override fun onItemClick(selectType: Int, tag: String) {
        if (tag == itemInfo.controlId) {
            if (isLoginUserDept.element) {
                WorkOrderManager.openSelectStores(
                    activity, SelectStoreDeptCallback(
                        activity, parentId, itemInfo
                    ), itemInfo.controlId, 0,
                    0, itemInfo.type
                )
            } else {
                // groupId?.toInt() passes null when no enterprise has been chosen.
                WorkOrderManager.openSelectStores(
                    activity, SelectStoreGroupCallback(
                        activity, parentId, itemInfo
                    ), itemInfo.controlId, activity.groupId?.toInt(),
                    1, itemInfo.type
                )
            }
        }
    }

}
