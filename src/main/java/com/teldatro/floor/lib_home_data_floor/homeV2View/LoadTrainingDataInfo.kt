/*
 * Requests training data for the date range in postNetData.rangeDate. LearnOverViewInfo4Callback
 * stores the reply in learnOverViewInfo4 and counts down the given latch on every outcome.
 */
package com.teldatro.floor.lib_home_data_floor.homeV2View

import com.teldatro.api.commonapi.HomePageApi
import com.teldatro.api.commonapi.HomePageParamsSet
import com.teldatro.model.homItemData.LearnOverViewInfo
import java.util.concurrent.CountDownLatch

fun HomeItemLearnOverView.loadTrainingDataInfo(
    countDownLatch: CountDownLatch,
    learnOverViewInfo: LearnOverViewInfo
) {
    HomePageApi.getInstance().getTrainingDataInfo(
        HomePageParamsSet.getStudyInfo(postNetData.rangeDate),
        LearnOverViewInfo4Callback(countDownLatch, learnOverViewInfo)
    )
}
