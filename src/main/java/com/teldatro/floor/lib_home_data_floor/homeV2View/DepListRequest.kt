/*
 * Starts the department-list request with parameters from HomePageParamsSet.getDepList(); the
 * callback fills storeDataInfo3 with at most three records and counts the latch down once.
 */
package com.teldatro.floor.lib_home_data_floor.homeV2View

import com.teldatro.api.commonapi.HomePageApi
import com.teldatro.api.commonapi.HomePageParamsSet
import com.teldatro.model.homItemData.StoreDataInfo

import java.util.concurrent.CountDownLatch

/**
 * 获取首页部门列表
 */
fun depListRequest(
    countDownLatch: CountDownLatch,
    storeDataInfo: StoreDataInfo
) {
    HomePageApi.getInstance().getDepList(
        HomePageParamsSet.getDepList(),
        DepListCallback(countDownLatch, storeDataInfo)
    )
}
