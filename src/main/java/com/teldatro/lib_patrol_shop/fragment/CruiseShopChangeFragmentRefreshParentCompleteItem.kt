/*
 * Writes the count into the primary adapter item at pos, which must be an ElemeGroupedItem, and
 * redraws only that row.
 */
package com.teldatro.lib_patrol_shop.fragment

import com.teldatro.model.cruise.linkage.ElemeGroupedItem
import kotlin.jvm.internal.Ref

fun CruiseShopChangeFragment.refreshParentCompleteItem(pos: Int, count: Ref.IntRef) {
    //更新完成数
    if (binding.linkage.primaryAdapter != null) {
        (binding.linkage.primaryAdapter.items[pos] as ElemeGroupedItem).completeCount = count.element
        binding.linkage.primaryAdapter.notifyItemChanged(pos)
    }
}
