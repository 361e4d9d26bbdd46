/*
 * Merges freshly fetched store statistics into the shops the adapter already holds. Each
 * StoreDataModel is matched to a shop by departmentId equal to the shop's id, and the shop's
 * figures and display flags are copied over in place. Only the notification switches to
 * Dispatchers.Main; the merge loop runs in the caller's coroutine context.
 */
package com.teldatro.lib_store_choose.ui.fragment

import com.teldatro.model.ungroup.StoreDataModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * @receiver StoreListFragment
 * @param storeDataModels List<StoreDataModel>
 * @return Unit
 */
internal suspend fun StoreListFragment.postShopDataListOnSuccess(
    storeDataModels: List<StoreDataModel>
) {
    // If two models share a departmentId, associateBy keeps the last one. Shops with no matching
    // model are left unchanged and are not notified.
    val map = storeDataModels.associateBy { it.departmentId }
    val positions = mutableListOf<Int>()

    // 更新适配器中已加载部分的数据
    val adapter = adapter!!
    if (adapter.itemCount > 0) {
        for (i in 0 until adapter.itemCount) {
            val adapterShop = adapter.getItem(i)
            val newShop = adapterShop?.let { map[it.id] }
            if (newShop != null) {
                // 更新adapterShop的属性
                adapterShop.apply {
                    lastTaskDays = newShop.lastTaskDays
                    lastscore = newShop.score
                    scoreRate = newShop.scoreRate
                    isShowScoreRate = newShop.showScoreRate ?: false
                    passengerFlow = newShop.passengerFlow
                    storeTotalSale = newShop.totalSale
                    passengerFlowRingIncreaseRate = newShop.passengerFlowRingIncreaseRate
                    totalSaleRingIncreaseRate = newShop.totalSaleRingIncreaseRate
                    configureNumberVos = newShop.configureNumberVos
                    isShowSaleReachRate = newShop.isShowSaleReachRate
                    isShowPassenger = newShop.isShowPassenger
                    isShowTotalSale = newShop.isShowTotalSale
                    saleReachRate = newShop.saleReachRate
                    isNeedTodayInShopRate = newShop.isNeedTodayInShopRate
                    isNeedTodayOutsideFlow = newShop.isNeedTodayOutsideFlow
                    outsidePassengerFlow = newShop.outsidePassengerFlow
                    outsidePassengerFlowRingIncreaseRate =
                        newShop.outsidePassengerFlowRingIncreaseRate
                    inShopRate = newShop.inShopRate
                    inShopRateRingIncreaseRate = newShop.inShopRateRingIncreaseRate
                    validateDate = newShop.validateDate
                    departmentTypeName = newShop.departmentTypeName

                }
                // A null validateStatus or openStatus keeps the shop's previous value, unlike the
                // fields above, which are always copied.
                newShop.validateStatus?.let {
                    adapterShop.validateStatus = it
                }
                newShop.openStatus?.let {
                    adapterShop.openStatus = it
                }
                positions.add(i)
            }
        }
        withContext(Dispatchers.Main) {
            // 后台线程处理完后在主线程刷新列表
            if (positions.size > 10) {
                this@postShopDataListOnSuccess.adapter?.notifyDataSetChanged()
            } else {
                for (position in positions) {
                    this@postShopDataListOnSuccess.adapter?.notifyItemChanged(position)
                }
            }
        }
    }
}
