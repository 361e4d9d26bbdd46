/*
 * Ignores each event's contents and refreshes the statistics UI from the view model's current
 * detailList, passing null when either is missing.
 */
package com.teldatro.lib_patrol_shop.activity

import com.teldatro.lib_patrol_shop.viewmodel.CruiseShopViewModel

import kotlinx.coroutines.flow.FlowCollector

/**
 * 事件收集器
 */
internal class SecondListUpdateCollector(
    private val activity: CruiseShopChangeActivity
) : FlowCollector<CruiseShopViewModel.SecondListUpdateEvent> {
    override suspend fun emit(event: CruiseShopViewModel.SecondListUpdateEvent) {
        activity.updateStatisticUI(activity.mCruiseViewModel?.detailList?.value)
    }
}
