/*
 * Starts the member-ranking request with study parameters built from the view's selected date
 * range. MemberRankingCallback counts the latch down when the request ends and fills info on
 * success.
 */
package com.teldatro.floor.lib_home_data_floor.homeV2View

import com.teldatro.api.commonapi.HomePageApi
import com.teldatro.api.commonapi.HomePageParamsSet
import com.teldatro.model.homItemData.LearnOverViewInfo
import java.util.concurrent.CountDownLatch

/**
 * @description 加载人员应用排行
 */
fun loadMemberRanking(view: HomeItemLearnOverView, latch: CountDownLatch, info: LearnOverViewInfo) {
    HomePageApi.getInstance().getMemberRanking(
        HomePageParamsSet.getStudyInfo(view.postNetData.rangeDate),
        MemberRankingCallback(latch, info)
    )
}
