/*
 * Applies each record's state to the adapter's items through CruiseShopUtils.updateVideoState,
 * whose Boolean result marks a change. A null list does nothing.
 */
package com.teldatro.lib_patrol_shop.fragment

import com.teldatro.result.RecordBean
import com.teldatro.utils.coordinate.CruiseShopUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CruiseVideoQuickShotFragment.updateVideoStates(videoList: MutableList<RecordBean>?) {
    var isChange = false
    videoList?.forEach { recordBean ->
        if (CruiseShopUtils.updateVideoState(evaluationId, recordBean, adapter.mList))
            isChange = true
    }
    // The notify moves to the main thread and runs once, and only when at least one record changed
    // something.
    if (isChange)
        withContext(Dispatchers.Main) {
            adapter.notifyDataSetChanged()
        }
}
