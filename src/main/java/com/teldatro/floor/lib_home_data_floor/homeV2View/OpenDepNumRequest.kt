/*
 * Starts the request for the number of departments opened per month, with parameters from
 * HomePageParamsSet.getOpenDepNumByMonth(); the callback writes storeDataInfo2 and counts the
 * latch down.
 */
package com.teldatro.floor.lib_home_data_floor.homeV2View

import com.teldatro.api.commonapi.HomePageApi
import com.teldatro.api.commonapi.HomePageParamsSet
import com.teldatro.model.homItemData.StoreDataInfo

import java.util.concurrent.CountDownLatch

/**
 * 根据月份获取开启部门数目
 */
fun openDepNumRequest(
    countDownLatch: CountDownLatch,
    storeDataInfo: StoreDataInfo
) {
    HomePageApi.getInstance().getOpenDepNumByMonth(
        HomePageParamsSet.getOpenDepNumByMonth(),
        OpenDepNumCallback(countDownLatch, storeDataInfo)
    )
}
