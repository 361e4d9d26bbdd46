/*
 * Merges per-store statistics into shops matched by id, marks the matched ones favoured, appends
 * all the shops to favorList and refreshes the favourites bottom dialog on the main thread. Every
 * shop is compared with every store record, and when several records share a department id, the
 * last one wins. The merge runs on the caller's dispatcher; only setList is switched to Main.
 */
package com.teldatro.lib_patrol_shop.activity

import com.teldatro.model.ungroup.FavorShop
import com.teldatro.model.ungroup.StoreDataModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CruiseShopTourActivityNew.getDepartmentSuccess3(
    shopList: List<FavorShop?>,
    list: List<StoreDataModel?>?
) {
    // An empty shopList leaves favorList and the dialog untouched. Otherwise list must be non-null
    // and every shop entry non-null, because of the !! dereferences.
    if (shopList.isNotEmpty()) {
        for (i in shopList.indices) {
            for (k in list!!.indices) {
                // Copy the store statistics onto the shop with the matching department id
                if (list[k] != null && shopList[i]!!.id == list[k]!!.departmentId) {
                    shopList[i]?.passengerFlow = list[k]!!.passengerFlow
                    shopList[i]?.storeTotalSale = list[k]!!.totalSale
                    shopList[i]?.totalSaleRingIncreaseRate = list[k]!!.totalSaleRingIncreaseRate
                    shopList[i]?.isShowPassenger = list[k]!!.isShowPassenger
                    shopList[i]!!.isShowTotalSale = list[k]!!.isShowTotalSale
                    // Only matched shops get isFavored set; unmatched ones keep their value, yet
                    // they are still appended to favorList below.
                    shopList[i]!!.isFavored = true
                    shopList[i]!!.isShowSaleReachRate = list[k]!!.isShowSaleReachRate
                    shopList[i]!!.saleReachRate = list[k]!!.saleReachRate
                    shopList[i]!!.lastscore = list[k]!!.score
                    shopList[i]!!.lastTaskDays = list[k]!!.lastTaskDays
                    shopList[i]!!.scoreRate = list[k]!!.scoreRate
                    shopList[i]!!.isShowScoreRate = list[k]!!.showScoreRate == true
                    shopList[i]!!.passengerFlowRingIncreaseRate = list[k]!!
                        .passengerFlowRingIncreaseRate
                    shopList[i]!!.configureNumberVos = list[k]!!.configureNumberVos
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

        // This appends rather than replaces, so calling it twice with the same shops puts them
        // into favorList twice.
        favorList.addAll(shopList.filterNotNull())
        withContext(Dispatchers.Main) {
            favorBottomDialog?.setList(favorList)
        }
    }
}
