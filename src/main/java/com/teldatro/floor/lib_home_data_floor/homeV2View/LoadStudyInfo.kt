/*
 * Requests the study overview for postNetData.rangeDate. LearnOverViewInfo1Callback writes the
 * reply into learnOverViewInfo1 and then counts down the shared latch.
 */
package com.teldatro.floor.lib_home_data_floor.homeV2View

import com.teldatro.api.commonapi.HomePageApi
import com.teldatro.api.commonapi.HomePageParamsSet
import com.teldatro.model.homItemData.LearnOverViewInfo
import java.util.concurrent.CountDownLatch

fun HomeItemLearnOverView.loadStudyInfo(
    countDownLatch: CountDownLatch,
    learnOverViewInfo: LearnOverViewInfo
) {
    HomePageApi.getInstance().getStudyInfo(
        HomePageParamsSet.getStudyInfo(postNetData.rangeDate), LearnOverViewInfo1Callback(
            countDownLatch, learnOverViewInfo
        )
    )
}
