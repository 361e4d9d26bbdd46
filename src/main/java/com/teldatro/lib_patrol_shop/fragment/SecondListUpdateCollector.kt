/*
 * Refreshes secondary-list rows in response to a SecondListUpdateEvent, then refreshes the header
 * row that each refreshed row sits under. Rows come from mFilterList when it has entries,
 * otherwise from mDataList.
 */
package com.teldatro.lib_patrol_shop.fragment

import com.teldatro.lib_patrol_shop.viewmodel.CruiseShopViewModel
import com.teldatro.lib_utils.ListUtils
import com.socks.library.KLog

import kotlinx.coroutines.flow.FlowCollector

internal class SecondListUpdateCollector(
    private val fragment: CruiseShopNewFragment,
) : FlowCollector<CruiseShopViewModel.SecondListUpdateEvent> {
    override suspend fun emit(event: CruiseShopViewModel.SecondListUpdateEvent) {
        val position = event.position

        var item = event.item

        val dataList = if (!ListUtils.isEmpty(fragment.mFilterList)) {
            fragment.mFilterList
        } else {
            fragment.mDataList
        }
        
        // The bounds check runs before the item fallback, so an event whose position lies outside
        // the chosen list is dropped even when it carries an item. A null list counts as size 0.
        if (position < 0 || position >= (dataList?.size ?: 0)) {
            return
        }
        // 未传入 item 时按位置从列表中取
        if (item == null) {
            item = dataList?.get(position)
        }
        val targetId = item?.info?.viewShopId

        // 找出所有需要更新的位置
        val positionsToUpdate = mutableSetOf<Int>()

        // When the first parent entry's id is "-200", every row whose viewShopId matches the
        // target is refreshed, not just the given position.
        if (fragment.parentList?.firstOrNull()?.id == "-200" && !targetId.isNullOrEmpty()) {
            KLog.i(fragment.TAG, "updateSecondListAt#recommend id:$targetId")

             dataList?.forEachIndexed { index, group ->
                 if (group?.info?.viewShopId == targetId) {
                     fragment.binding.linkage.updateSecondListAt(group, index)
                     positionsToUpdate.add(index)
                 }
             }
        } else {
            KLog.i(fragment.TAG, "updateSecondListAt#item score:${item?.info?.score} , position:$position")
             fragment.binding.linkage.updateSecondListAt(item, position)
             positionsToUpdate.add(position)
        }

           // 连带刷新各位置所属的头部项（去重后各刷新一次）
           val topLevelPositionsToUpdate = mutableSetOf<Int>()
           // Each updated position scans backwards, starting at itself, to the nearest row flagged
           // isHeader or isRealHeader. Rows 2 and 5 under a header at 0 both yield 0.
           positionsToUpdate.forEach { pos ->
               // 在相应的 secondList 之前查找第一个 Header 标记的元素
               for (i in pos downTo 0) {
                   val group = dataList?.getOrNull(i)
                   if (group?.isHeader == true || group?.isRealHeader == true) {
                       topLevelPositionsToUpdate.add(i)
                       break
                   }
               }
           }

           // The set makes each shared header refresh only once, with a null item.
           topLevelPositionsToUpdate.forEach { i ->
               fragment.binding.linkage.updateSecondListAt(null, i)
           }
    }

}
