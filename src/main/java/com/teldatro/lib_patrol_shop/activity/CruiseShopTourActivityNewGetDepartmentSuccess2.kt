/*
 * Copies per-store statistics onto favourite shops matched by id, then refreshes the favourites
 * bottom dialog on the main thread. Every shop is checked against every store record, so if
 * several records share a department id, the last one wins. The shop objects are changed in place,
 * but the dialog is given favorList, not shopList. The changes therefore show there only when the
 * same objects are also held in favorList.
 */
package com.teldatro.lib_patrol_shop.activity

import com.teldatro.model.ungroup.FavorShop
import com.teldatro.model.ungroup.StoreDataModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CruiseShopTourActivityNew.getDepartmentSuccess2(
    shopList: List<FavorShop?>,
    list: List<StoreDataModel?>?
) {
    // An empty shopList skips both the merge and the dialog refresh. Otherwise list must be
    // non-null and every shopList entry non-null, since both are dereferenced with !!.
    if (shopList.isNotEmpty()) {
        for (i in shopList.indices) {
            for (k in list!!.indices) {
                // Copy the store statistics onto the shop with the matching department id
                if (list[k] != null && shopList[i]!!.id == list[k]!!.departmentId) {
                    shopList[i]!!.passengerFlow = list[k]!!.passengerFlow
                    shopList[i]!!.storeTotalSale = list[k]!!.totalSale
                    shopList[i]!!.totalSaleRingIncreaseRate = list[k]!!.totalSaleRingIncreaseRate
                    shopList[i]!!.isShowPassenger = list[k]!!.isShowPassenger
                    shopList[i]!!.isShowTotalSale = list[k]!!.isShowTotalSale
                    shopList[i]!!.isShowSaleReachRate = list[k]!!.isShowSaleReachRate
                    shopList[i]!!.saleReachRate = list[k]!!.saleReachRate
                    shopList[i]!!.lastscore = list[k]!!.score
                    shopList[i]!!.lastTaskDays = list[k]!!.lastTaskDays
                    shopList[i]!!.scoreRate = list[k]!!.scoreRate
                    // A null showScoreRate counts as false.
                    shopList[i]!!.isShowScoreRate = list[k]!!.showScoreRate == true
                    shopList[i]!!.passengerFlowRingIncreaseRate = list[k]!!
                        .passengerFlowRingIncreaseRate
                    shopList[i]!!.configureNumberVos = list[k]!!.configureNumberVos
                    // Both flags are forced on for every matched shop, whatever the store record
                    // holds.
                    shopList[i]!!.isNeedTodayInShopRate = true
                    shopList[i]!!.isNeedTodayOutsideFlow = true
                    shopList[i]!!.outsidePassengerFlow = list[k]!!.outsidePassengerFlow
                    shopList[i]!!.outsidePassengerFlowRingIncreaseRate = list[k]!!
                        .outsidePassengerFlowRingIncreaseRate
                    shopList[i]!!.inShopRate = list[k]!!.inShopRate
                    shopList[i]!!.inShopRateRingIncreaseRate = list[k]!!
                        .inShopRateRingIncreaseRate
                }
            }
        }

        // Only the dialog update is switched to Main; the merge above runs on the caller's
        // dispatcher.
        withContext(Dispatchers.Main) {
            favorBottomDialog?.setList(favorList)
        }
    }
}
