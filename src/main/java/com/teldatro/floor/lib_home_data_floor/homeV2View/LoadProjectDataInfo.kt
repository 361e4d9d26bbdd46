/*
 * Requests project data for postNetData.rangeDate, using the same parameter builder as the other
 * loaders. LearnOverViewInfo2Callback stores the reply and counts down the given latch.
 */
package com.teldatro.floor.lib_home_data_floor.homeV2View

import com.teldatro.api.commonapi.HomePageApi
import com.teldatro.api.commonapi.HomePageParamsSet
import com.teldatro.model.homItemData.LearnOverViewInfo
import java.util.concurrent.CountDownLatch

fun HomeItemLearnOverView.loadProjectDataInfo(
    countDownLatch: CountDownLatch,
    learnOverViewInfo: LearnOverViewInfo
) {
    HomePageApi.getInstance().getProjectDataInfo(
        HomePageParamsSet.getStudyInfo(postNetData.rangeDate), LearnOverViewInfo2Callback(
            countDownLatch, learnOverViewInfo
        )
    )
}
