/*
 * Collects each CruiseCoordinateInfo from a flow and assigns value.copy() to the fragment's
 * coordinateInfo, replacing whatever it held before.
 */
package com.teldatro.lib_patrol_shop.fragment

import com.teldatro.lib_patrol_shop.model.CruiseCoordinateInfo

import kotlinx.coroutines.flow.FlowCollector

internal class CoordinateInfoCollector(private val fragment: CruiseShopNewFragment) : FlowCollector<CruiseCoordinateInfo> {
    override suspend fun emit(value: CruiseCoordinateInfo) {
        fragment.coordinateInfo = value.copy()
    }

}
