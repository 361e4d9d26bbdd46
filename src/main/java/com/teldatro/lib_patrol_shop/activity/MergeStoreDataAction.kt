/*
 * Copies metrics from store data records onto the favorite shops whose id equals a record's
 * departmentId. It then gives the updated list to the activity's plan adapter on the main thread.
 * Every shop is checked against every record, so a later matching record overwrites values from an
 * earlier one. The FavorShop objects are changed in place, so the caller sees the new values. An
 * empty shops list skips both the merge and the UI update.
 */
package com.teldatro.lib_patrol_shop.activity

import com.teldatro.model.ungroup.FavorShop
import com.teldatro.model.ungroup.StoreDataModel
import com.teldatro.utils.DensityUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 更新门店数据并刷新适配器
 */
suspend fun mergeStoreDataAction(
    shops: List<FavorShop>,
    storeDataList: List<StoreDataModel?>?,
    activity: CruiseShopTourActivityNew
) {
    if (shops.isNotEmpty()) {
        for (i in 0 until shops.size) {
            // storeDataList must be non-null whenever shops is non-empty; null entries inside it
            // are skipped by the check below.
            for (j in 0 until storeDataList!!.size) {
                val model: StoreDataModel? = storeDataList[j]
                if (model != null && shops[i].id == model.departmentId) {
                    shops[i].passengerFlow = model.passengerFlow
                    shops[i].storeTotalSale = model.totalSale
                    shops[i].totalSaleRingIncreaseRate = model.totalSaleRingIncreaseRate
                    shops[i].isShowPassenger = model.isShowPassenger
                    shops[i].isShowTotalSale = model.isShowTotalSale
                    shops[i].isShowSaleReachRate = model.isShowSaleReachRate
                    shops[i].saleReachRate = model.saleReachRate
                    shops[i].lastscore = model.score
                    shops[i].lastTaskDays = model.lastTaskDays
                    shops[i].scoreRate = model.scoreRate
                    // A null showScoreRate counts as false.
                    shops[i].isShowScoreRate = model.showScoreRate == true
                    shops[i].passengerFlowRingIncreaseRate = model.passengerFlowRingIncreaseRate
                    shops[i].configureNumberVos = model.configureNumberVos
                    // Both flags are set for every matched shop, whatever the record holds.
                    shops[i].isNeedTodayInShopRate = true
                    shops[i].isNeedTodayOutsideFlow = true
                    shops[i].outsidePassengerFlow = model.outsidePassengerFlow
                    shops[i].outsidePassengerFlowRingIncreaseRate = model.outsidePassengerFlowRingIncreaseRate
                    shops[i].inShopRate = model.inShopRate
                    shops[i].inShopRateRingIncreaseRate = model.inShopRateRingIncreaseRate
                }
            }
        }

        withContext(Dispatchers.Main) {
            activity.planAdapter?.setList(shops)
            // The post waits until after layout, when the refresh layout has a measured height.
            // For example, if dip2px returns 300, a height of 1200 caps the recommend list at 900.
            activity.binding?.root?.post {
                val refreshLayoutHeight: Int? = activity.binding?.refreshLayout?.getHeight()
                if (refreshLayoutHeight != null) {
                    activity.binding?.rvRecommend?.setMaxHeight(refreshLayoutHeight - DensityUtils.dip2px(activity, 100f))
                }
            }
        }
    }
}
