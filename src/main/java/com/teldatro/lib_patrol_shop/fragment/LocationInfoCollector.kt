/*
 * Collects each CruiseLocationInfo from a flow and assigns value.copy() to the fragment's
 * locationInfo, overwriting the previous value.
 */
package com.teldatro.lib_patrol_shop.fragment

import com.teldatro.lib_patrol_shop.model.CruiseLocationInfo

import kotlinx.coroutines.flow.FlowCollector

internal class LocationInfoCollector(private val fragment: CruiseShopNewFragment) : FlowCollector<CruiseLocationInfo> {
    override suspend fun emit(value: CruiseLocationInfo) {
        fragment.locationInfo = value.copy()
    }

}
