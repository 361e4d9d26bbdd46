/*
 * Applies a precomputed DiffUtil result, installing the new list first so the dispatched
 * notifications rebind against the new data.
 */
package com.teldatro.lib_patrol_shop.adapter

import androidx.recyclerview.widget.DiffUtil

import com.teldatro.model.cruise.CruiseShopDBviewListObj

class SubmitListUpdater(
    private val cruiseAdapter: CruiseErrorAdapter,
    private val newList: List<CruiseShopDBviewListObj>,
    private val diffResult: DiffUtil.DiffResult
) {
    fun run() {
        cruiseAdapter.mList = newList
        diffResult.dispatchUpdatesTo(cruiseAdapter)
    }
}
