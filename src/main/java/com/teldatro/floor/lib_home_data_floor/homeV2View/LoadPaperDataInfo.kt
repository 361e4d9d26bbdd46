/*
 * Requests paper data for the date range in postNetData.rangeDate. The reply goes to
 * LearnOverViewInfo5Callback, which fills learnOverViewInfo5 and counts down the latch that was
 * passed in.
 */
package com.teldatro.floor.lib_home_data_floor.homeV2View

import com.teldatro.api.commonapi.HomePageApi
import com.teldatro.api.commonapi.HomePageParamsSet
import com.teldatro.model.homItemData.LearnOverViewInfo
import java.util.concurrent.CountDownLatch

fun HomeItemLearnOverView.loadPaperDataInfo(
    countDownLatch: CountDownLatch,
    learnOverViewInfo: LearnOverViewInfo
) {
    HomePageApi.getInstance().getPaperDataInfo(
        HomePageParamsSet.getStudyInfo(postNetData.rangeDate),
        LearnOverViewInfo5Callback(countDownLatch, learnOverViewInfo)
    )
}
