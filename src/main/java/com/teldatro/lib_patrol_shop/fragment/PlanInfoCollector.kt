/*
 * Collects each CruisePlanInfo and assigns planInfo.copy() to the fragment's planInfo, replacing
 * the earlier plan.
 */
package com.teldatro.lib_patrol_shop.fragment

import com.teldatro.lib_patrol_shop.model.CruisePlanInfo

import kotlinx.coroutines.flow.FlowCollector

internal class PlanInfoCollector(private val fragment: CruiseShopNewFragment) : FlowCollector<CruisePlanInfo> {
    override suspend fun emit(planInfo: CruisePlanInfo) {
        fragment.planInfo = planInfo.copy()
    }
}
