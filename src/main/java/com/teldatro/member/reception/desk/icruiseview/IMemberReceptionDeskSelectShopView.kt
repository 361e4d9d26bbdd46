/*
 * MVP view contract for a shop list with Load, Refresh and error callbacks, plus a nearby-shops
 * pair. It also declares checkDep, which takes a nullable shop and an isAddGroup flag and has no
 * error counterpart.
 */
package com.teldatro.member.reception.desk.icruiseview

import com.teldatro.result.ShopListObj
import com.teldatro.ui.base.mvp.view.MvpView

interface IMemberReceptionDeskSelectShopView : MvpView {
    fun getDepWithDeviceLoad(shopListObjs: List<ShopListObj>?)
    fun getDepWithDeviceRefresh(shopListObjs: List<ShopListObj>?)
    fun getDepWithDeviceError()
    fun checkDep(shopListObj: ShopListObj?, isAddGroup: Boolean)
    fun getNearbyShops(data: List<ShopListObj>?)
    fun getNearbyShopsError()
}
