/*
 * Assigns each emitted ShopListObj straight to the fragment's mShopListObj, without calling copy()
 * as the other collectors do.
 */
package com.teldatro.lib_patrol_shop.fragment

import com.teldatro.result.ShopListObj

import kotlinx.coroutines.flow.FlowCollector

internal class ShopListObjCollector(
    private val fragment: CruiseShopNewFragment,
    ) : FlowCollector<ShopListObj> {
    override suspend fun emit(value: ShopListObj) {
        fragment.mShopListObj = value
    }
}
