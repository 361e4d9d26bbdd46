/*
 * Declares view results for the all-stores screen: department names, a favorite shop list that may
 * be null, and a failure method that takes no message.
 */
package com.teldatro.lib_patrol_shop.iview

import com.teldatro.model.ungroup.FavorShop
import com.teldatro.model.ungroup.StoreDataModel
import com.teldatro.ui.base.mvp.view.MvpView

interface ICruiseAllStoresView : MvpView {
    /*
     * 获取收藏门店name
     */
    fun getDepartmentSuccess(depList: List<StoreDataModel>)

    /**
     * 获取收藏数据
     * @param shopList
     */
    fun getShopSuccess(shopList: List<FavorShop>?)

    /*
   * 获取收藏数据失败
   */
    fun getShopFailure()
}
