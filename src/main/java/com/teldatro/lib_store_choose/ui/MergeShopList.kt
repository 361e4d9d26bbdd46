package com.teldatro.lib_store_choose.ui

import com.teldatro.lib_store_choose.model.update
import com.teldatro.model.ungroup.FavorShop

internal suspend fun StoreChooseActivity.mergeShopList(
    data: List<FavorShop>,
    newShops: List<FavorShop>
): Boolean {
    // Skip the id lookup when nothing is loaded yet.
    if (shopList.size > 0x00) {
        // carry the state of already loaded shops over to the matching new entries
        for (s in data) {
            for (old in shopList) {
                if (old.id == s.id) {
                    s.update(old)
                    // The first old shop with a matching id wins.
                    break
                }
            }
        }
    }
    shopList.clear()
    // The result is the addAll return value, after shopList is fully replaced by newShops.
    return shopList.addAll(newShops)
}
