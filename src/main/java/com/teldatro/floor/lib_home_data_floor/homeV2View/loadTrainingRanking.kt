/*
 * Starts the training-ranking request with study parameters built from the view's range date.
 * TrainingRankingCallback releases the latch once per outcome and saves the returned list into
 * info on success.
 */
package com.teldatro.floor.lib_home_data_floor.homeV2View

import com.teldatro.api.commonapi.HomePageApi
import com.teldatro.api.commonapi.HomePageParamsSet
import com.teldatro.model.homItemData.LearnOverViewInfo
import java.util.concurrent.CountDownLatch

/**
 * @description 加载培训学习排行
 */
fun loadTrainingRanking(
    view: HomeItemLearnOverView,
    latch: CountDownLatch,
    info: LearnOverViewInfo
) {
    HomePageApi.getInstance().getTrainingRanking(
        HomePageParamsSet.getStudyInfo(view.postNetData.rangeDate),
        TrainingRankingCallback(latch, info)
    )
}
