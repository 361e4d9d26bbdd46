/*
 * Declares nearby-store view results: proposing a check at a list position, department names, and
 * a nearby-shop load with separate start, success and failure methods. The success list and each
 * of its entries may be null.
 */
package com.teldatro.lib_patrol_shop.iview

import com.teldatro.model.ungroup.StoreDataModel
import com.teldatro.result.ShopListObj
import com.teldatro.ui.base.mvp.view.MvpView

interface ICruiseNearbyStoresView : MvpView {
    /**
     * 提议检查
     * @param position
     */
    fun postProposeSuccess(position: Int)

    /**
     * 提议检查 失败
     */
    fun postProposeFailure(msg: String?)

    /*
 * 获取收藏门店name
 */
    fun getDepartmentSuccess(depList: List<StoreDataModel>)

    fun getNearShopStart()

    /**
     * 获取附近门店数据 成功
     * @param shopList
     */
    fun getNearShopSuccess(shopList: List<ShopListObj?>?)

    /*
   * 获取附近门店数据 失败
   */
    fun getNearShopFailure()
}
