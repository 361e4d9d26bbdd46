/*
 * Applies a batch of recorded video states to the view model's check item list, then republishes
 * that same list through LiveData when needed.
 */
package com.teldatro.lib_patrol_shop.fragment

import com.teldatro.lib_patrol_shop.utils.CruiseShopFragmentHelper
import com.teldatro.model.cruise.linkage.ElemeGroupedItem
import com.teldatro.result.RecordBean
import com.teldatro.utils.coordinate.CruiseShopUtils

/**
 * 视频最终状态更新：有任一视频状态变化时重新发布检查项列表
 */
internal fun CruiseShopNewFragment.updateVideoStates(videoList: List<RecordBean>?) {
    var shouldPostDetailList = false
    val arrayList: List<ElemeGroupedItem>? = mCruiseViewModel.detailList.value
    // A null videoList skips the loop entirely, leaving the flag false, so nothing is logged or
    // posted.
    videoList?.forEach { bean ->
        val isSuccess = CruiseShopUtils.updateCruiseVideoState(bean, arrayList)
        if (isSuccess) {
            shouldPostDetailList = true
        }
    }
    // Posting once after the loop means several changed videos trigger a single observer update
    // rather than one per video.
    if (shouldPostDetailList) {
        CruiseShopFragmentHelper.Logger.logDataUpdate(TAG, "detailList", mDataList?.size)
        mCruiseViewModel.detailList.postValue(arrayList)
    }
}
