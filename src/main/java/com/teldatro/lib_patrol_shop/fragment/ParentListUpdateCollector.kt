/*
 * Applies a ParentListUpdateEvent to the primary list by writing completeCount into the item at
 * event.position and redrawing that row.
 */
package com.teldatro.lib_patrol_shop.fragment

import com.teldatro.lib_patrol_shop.viewmodel.CruiseShopViewModel
import com.teldatro.model.cruise.linkage.ElemeGroupedItem

import kotlinx.coroutines.flow.FlowCollector

internal class ParentListUpdateCollector(
    private val fragment: CruiseShopNewFragment,
) : FlowCollector<CruiseShopViewModel.ParentListUpdateEvent> {
    override suspend fun emit(event: CruiseShopViewModel.ParentListUpdateEvent) {
        val parentPosition = event.position
        val completeCount = event.completeCount

        // 直接更新适配器中的对应项数据，然后通知适配器更新
         val adapter = fragment.binding.linkage.primaryAdapter
         // A null adapter or an out-of-range position, e.g. 3 in a three-item list, is dropped
         // silently. A row that is not an ElemeGroupedItem is still redrawn.
         if (adapter != null && parentPosition >= 0 && parentPosition < adapter.items.size) {
             val item = adapter.items[parentPosition]
             if (item is ElemeGroupedItem) {
                 item.completeCount = completeCount
             }
             adapter.notifyItemChanged(parentPosition)
         }
    }

}
