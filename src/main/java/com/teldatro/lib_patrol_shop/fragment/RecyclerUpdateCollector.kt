/*
 * Triggers updateRecyclerView only for positive emitted values; zero and negative values do
 * nothing.
 */
package com.teldatro.lib_patrol_shop.fragment

import kotlinx.coroutines.flow.FlowCollector

internal class RecyclerUpdateCollector(
    private val fragment: CruiseShopNewFragment,
    ) : FlowCollector<Long> {
    override suspend fun emit(value: Long) {
        if (value > 0) {
            fragment.updateRecyclerView()
        }
    }
}
