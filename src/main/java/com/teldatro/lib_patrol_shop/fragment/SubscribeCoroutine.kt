/*
 * Applies each given record to the fragment's current detail list in place and republishes that
 * same list only if any record reported a change.
 */
package com.teldatro.lib_patrol_shop.fragment

import com.teldatro.result.RecordBean
import com.teldatro.utils.coordinate.CruiseShopUtils

class SubscribeCoroutine(
    private val fragment: CruiseShopChangeFragment,
    private val videoList: MutableList<RecordBean>?,
) {
    fun execute() {
        var hasUpdate = false
        val mCruiseViewModel = fragment.mCruiseViewModel
        val mDataList = mCruiseViewModel?.detailList?.value
        videoList?.forEach { bean ->
            if (CruiseShopUtils.updateCruiseVideoState(bean, mDataList)) {
                hasUpdate = true
            }
        }
        // Observers are told only when some record changed the list; postValue lets this run from
        // a background thread.
        if (hasUpdate) {
            fragment.mCruiseViewModel?.detailList?.postValue(mDataList)
        }
    }
}
