/*
 * Handles a check or uncheck in the store tree. The tree state is updated first. Then, on the main
 * thread, an organization node in mode 1 is passed to the presenter to load all of its shops. Any
 * other node is synced into selectStores directly, within limitSelectNum.
 */
package com.teldatro.lib_store_choose.ui

import com.teldatro.lib_store_choose.R
import com.teldatro.lib_store_choose.model.StoreOrg
import com.teldatro.utils.CommonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 门店树选择事件处理
 * @param storeOrg StoreOrg 树对象
 * @param isSelected Boolean 是否选中
 * @receiver StoreOrgActivity 界面对象
 */
internal suspend fun StoreOrgActivity.onOrgSelect(storeOrg: StoreOrg, isSelected:Boolean){
    updateOrgTreeState(storeOrg, isSelected,true)
    withContext(Dispatchers.Main) {
        // startsWith ignores case, so ids beginning with "o" or "O" both count as organizations
        // here.
        if (storeOrg.id.startsWith("O",true) && mSelectMode == 1) {
            presenter?.getAllShopsByOrganizeId(
                storeOrg,
                !showClosedShop,
                false,
                openStatus,
                validateStatus,
                hasVideoDevices,
                isOnDuty,
                hasDepManager,
                depTypes
            )
        } else {
            // The node is removed before the check, so a deselect leaves it out and a reselect
            // cannot add it twice.
            selectStores.remove(storeOrg)
            if (storeOrg.isCheck) {
                // A limitSelectNum of -1 turns the limit off. For example, with a limit of 5 and 5
                // stores already selected, a sixth is refused, a toast is shown and the node is
                // unchecked again.
                if (limitSelectNum != -1 && (selectOrgs.size > limitSelectNum
                            || selectStores.size >= limitSelectNum)
                ) {
                    CommonUtils.showToast(
                        this@onOrgSelect, resources.getString(
                            R.string.limit_shop_select,
                            limitSelectNum
                        )
                    )
                    updateOrgTreeState(storeOrg, false,true)
                }
                else {
                    selectStores.add(storeOrg)
                }
            }
            // The refresh is sent whether the selection was accepted or refused.
            mHandler.sendEmptyMessage(4097)
        }
    }
}
