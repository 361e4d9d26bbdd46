package com.teldatro.lib_patrol_shop.viewmodel

import com.teldatro.model.cruise.SubscribeEntity
import com.teldatro.model.cruise.linkage.ElemeGroupedItem
import com.socks.library.KLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Recounts the completed child items of every parent task and refreshes each parent on the main thread.
 */
suspend fun CruiseShopViewModel.refreshParentCompleteAll(
    parentList: List<SubscribeEntity>?,
    mDataList: List<ElemeGroupedItem>?
) {
    // Work on snapshots of both lists
    val parentListCopy = parentList?.toList()
    val mDataListCopy = mDataList?.toList()
    
    // A null mDataList still runs the loop and sets every parent's count to 0.
    if (parentListCopy == null) return
    
    parentListCopy.forEachIndexed { index, item ->
        var completeCount = 0

        // Task state is re-read for each parent, so a change mid-loop affects later parents.
        val currentTaskState = _taskState.value
        val currentIsTemplate = currentTaskState.isTemplate
        val isTemplate = getIsTemplate(item.id, currentIsTemplate)

        // Children are matched to the parent by their template title
        mDataListCopy?.forEach { data ->
            if (!data.isHeader) {
                if (data.info?.getTitle() == isTemplate) {
                    if (data.info?.isComplete == true) {
                        completeCount++
                    }
                }
            }
        }

        // Update the count under the view model's lock
        synchronized(this) {
            // This writes to the caller's list, not the copy. getOrNull skips an index that the
            // list no longer has.
            parentList?.getOrNull(index)?.completeCount = completeCount
        }
        
        // Then update UI on Main Thread
        withContext(Dispatchers.Main) {
            // A failed UI update is logged, so the remaining parents are still processed.
            try {
                triggerParentListUpdate(index, completeCount)
            } catch (e: Exception) {
                 KLog.e(TAG, "Error updating adapter: ${e.message}")
                 e.printStackTrace()
            }
        }
    }
}
