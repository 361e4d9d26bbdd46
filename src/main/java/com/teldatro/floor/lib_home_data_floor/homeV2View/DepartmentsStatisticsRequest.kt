/*
 * Starts the department-statistics request with parameters from
 * HomePageParamsSet.getDepartmentsStatistics(); the callback writes storeDataInfo1 and counts the
 * shared latch down once on any outcome.
 */
package com.teldatro.floor.lib_home_data_floor.homeV2View

import com.teldatro.api.commonapi.HomePageApi
import com.teldatro.api.commonapi.HomePageParamsSet
import com.teldatro.model.homItemData.StoreDataInfo

import java.util.concurrent.CountDownLatch

/**
 * 获取部门统计数据
 */
fun departmentsStatisticsRequest(
    countDownLatch: CountDownLatch,
    storeDataInfo: StoreDataInfo
) {
    HomePageApi.getInstance().getDepartmentsStatistics(
        HomePageParamsSet.getDepartmentsStatistics(),
        DepartmentsStatisticsCallback(countDownLatch, storeDataInfo)
    )
}
