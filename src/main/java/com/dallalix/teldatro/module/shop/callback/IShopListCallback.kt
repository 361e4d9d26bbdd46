/*
 * Receives row taps from the shop list adapters: departments from ShopManageAdapter and tags from
 * ShopTagAdapter.
 */
package com.dallalix.teldatro.module.shop.callback

import com.teldatro.model.shop.ShopTagModel
import com.teldatro.model.ungroup.Department

interface IShopListCallback {
    fun onManageListClick(department: Department)
    fun onTagListClick(shopTagModel: ShopTagModel)
}
