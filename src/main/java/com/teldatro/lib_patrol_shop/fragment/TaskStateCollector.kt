/*
 * Collects each CruiseTaskState emission and assigns value.copy() to the fragment's
 * cruiseTaskState, replacing the earlier state.
 */
package com.teldatro.lib_patrol_shop.fragment

import com.teldatro.lib_patrol_shop.model.CruiseTaskState

import kotlinx.coroutines.flow.FlowCollector

internal class TaskStateCollector(private val fragment: CruiseShopNewFragment) : FlowCollector<CruiseTaskState> {
    override suspend fun emit(value: CruiseTaskState) {
        fragment.cruiseTaskState = value.copy()
    }
}
