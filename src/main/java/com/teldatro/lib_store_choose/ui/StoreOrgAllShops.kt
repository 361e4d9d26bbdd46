/*
 * Turns an organization's favorite shops into StoreOrg entries and syncs them into selectStores to
 * match the organization's check state. The refresh message is posted only when the call is not
 * part of a multi-select.
 */
package com.teldatro.lib_store_choose.ui

import com.teldatro.lib_store_choose.model.StoreOrg
import com.teldatro.model.ungroup.FavorShop
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun StoreOrgActivity.onGetAllShopsByOrgId(favorShops:List<FavorShop>,org:StoreOrg,fromMulit:Boolean){
    val list = ArrayList<StoreOrg>()
    favorShops.forEach {
        val shop = StoreOrg()
        // The "S_" prefix marks shop ids, apart from organization ids, which start with "O".
        shop.id = "S_" + it.id
        shop.name = it.name
        shop.openStatus = it.openStatus
        shop.isCheck = true
        shop.timeZone = it.timeZone
        list.add(shop)
    }
    // Removing first means unchecking drops these shops, and checking again does not stack entries
    // that compare equal.
    selectStores.removeAll(list)
    if (org.isCheck){
        selectStores.addAll(list)
    }
    if (!fromMulit){
        withContext(Dispatchers.Main) {
            mHandler.sendEmptyMessage(4097)
        }
    }
}
