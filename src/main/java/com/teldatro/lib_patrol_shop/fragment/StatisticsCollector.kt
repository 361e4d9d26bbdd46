/*
 * Collects each CruiseStatistics emission and assigns value.copy() to the fragment's statistics
 * field, replacing the previous figures.
 */
package com.teldatro.lib_patrol_shop.fragment

import com.teldatro.lib_patrol_shop.model.CruiseStatistics

import kotlinx.coroutines.flow.FlowCollector

internal class StatisticsCollector(private val fragment: CruiseShopNewFragment) : FlowCollector<CruiseStatistics> {
    override suspend fun emit(value: CruiseStatistics) {
        fragment.statistics = value.copy()
    }

}
