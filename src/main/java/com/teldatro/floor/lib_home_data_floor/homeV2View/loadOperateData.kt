/*
 * Requests operating data for the date range in the view's postNetData. It hands the shared latch
 * and info to LearnOverViewInfo6Callback, which receives the response.
 */
package com.teldatro.floor.lib_home_data_floor.homeV2View

import com.teldatro.api.commonapi.HomePageApi
import com.teldatro.api.commonapi.HomePageParamsSet
import com.teldatro.model.homItemData.LearnOverViewInfo
import java.util.concurrent.CountDownLatch

/**
 * @description 加载运营数据
 */
fun loadOperateData(view: HomeItemLearnOverView, latch: CountDownLatch, info: LearnOverViewInfo) {
    HomePageApi.getInstance().getOperateDataInfo(
        HomePageParamsSet.getStudyInfo(view.postNetData.rangeDate),
        LearnOverViewInfo6Callback(latch, info)
    )
}
