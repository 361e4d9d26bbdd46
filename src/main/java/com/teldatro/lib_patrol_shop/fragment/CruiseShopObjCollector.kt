/*
 * Stores value?.copy() from each emission in the fragment's cruiseShopObj, so a null emission
 * clears the field.
 */
package com.teldatro.lib_patrol_shop.fragment

import com.teldatro.model.cruise.CruiseShopObj

import kotlinx.coroutines.flow.FlowCollector

internal class CruiseShopObjCollector(
    private val fragment: CruiseShopNewFragment,
    ) : FlowCollector<CruiseShopObj?> {
    override suspend fun emit(value: CruiseShopObj?) {
        fragment.cruiseShopObj = value?.copy()
    }
}
