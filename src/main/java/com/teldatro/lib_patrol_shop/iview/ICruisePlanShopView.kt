/*
 * Declares view results for a planned-shop screen: plan lists, favorite and recommended shop
 * lists, unfavoring, department names, and mutual-inspection proposals. getPlanList accepts a
 * nullable list of nullable records, while the favorite lists are non-null.
 */
package com.teldatro.lib_patrol_shop.iview

import com.teldatro.model.cruise.PlanShopRecord
import com.teldatro.model.ungroup.FavorShop
import com.teldatro.model.ungroup.StoreDataModel
import com.teldatro.ui.base.mvp.view.MvpView

interface ICruisePlanShopView : MvpView {
    /**
     * 计划门店 列表
     * @param departmentResults
     */
    fun getPlanList(departmentResults: List<PlanShopRecord?>?)

    /*
     * 刷新收藏列表
     */
    fun getFavorDepartmentList(departmentResults: List<FavorShop>)

    fun getNewPlanList(departmentResults: List<FavorShop>)

    fun unFavorSuccess(shopId: Int, position: Int)

    /*
* 获取收藏门店name
*/
    fun getDepartmentSuccess(
        depList: List<StoreDataModel>,
        favorShops: List<FavorShop>?,
        type: Int
    )

    /*
   * 获取推荐门店
   */
    fun getRecommendList(departmentResults: List<FavorShop>, position: Int)

    fun getFailure(msg: String?)

    fun mutualProposeSuccess()

    /**
     * Propose and cancel share mutualProposeFailure, which is separate from the general
     * getFailure.
     */
    fun mutualProposeCancelSuccess()

    fun mutualProposeFailure(msg: String?)

}
