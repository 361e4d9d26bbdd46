/*
 * Redraws the statistics UI from the view model's current detail list each time a second-list
 * update event is collected.
 */
package com.teldatro.lib_patrol_shop.activity

import com.teldatro.lib_patrol_shop.viewmodel.CruiseShopViewModel

import kotlinx.coroutines.flow.FlowCollector

internal class CruiseSecondListCollector(private val activity: CruiseRemoteChangeActivity): FlowCollector<CruiseShopViewModel.SecondListUpdateEvent> {
    override suspend fun emit(value: CruiseShopViewModel.SecondListUpdateEvent) {
        // A missing view model or list yields an empty list.
        activity.updateStatisticUI(activity.mCruiseViewModel?.detailList?.value.orEmpty().toMutableList())
    }
}
