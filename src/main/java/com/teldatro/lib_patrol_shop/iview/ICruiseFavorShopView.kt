/*
 * Declares favorite-shop view results: the favorite list, department names, unfavoring, and a
 * shared nullable failure message.
 */
package com.teldatro.lib_patrol_shop.iview

import com.teldatro.model.ungroup.FavorShop
import com.teldatro.model.ungroup.StoreDataModel
import com.teldatro.ui.base.mvp.view.MvpView

interface ICruiseFavorShopView : MvpView {
    /*
   * 刷新收藏列表
   */
    fun getFavorDepartmentList(departmentResults: List<FavorShop>)

    /*
 * 获取收藏门店name
 */
    fun getDepartmentSuccess(depList: List<StoreDataModel>)

    /**
     * Carries both the unfavored shop id and its list position.
     */
    fun unFavorSuccess(shopId: Int, position: Int)

    fun getMsgFailure(msg: String?)

}
