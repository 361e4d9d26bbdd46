/*
 * Starts the department-device request with parameters from HomePageParamsSet.getDepList(); the
 * callback writes storeDataInfo4 and counts the latch down once on any outcome.
 */
package com.teldatro.floor.lib_home_data_floor.homeV2View

import com.teldatro.api.commonapi.HomePageApi
import com.teldatro.api.commonapi.HomePageParamsSet
import com.teldatro.model.homItemData.StoreDataInfo

import java.util.concurrent.CountDownLatch

/**
 * 根据部门获取设备数据
 */
fun depDeviceRequest(
    countDownLatch: CountDownLatch,
    storeDataInfo: StoreDataInfo
) {
    HomePageApi.getInstance().getDepDevice(
        HomePageParamsSet.getDepList(),
        DepDeviceCallback(countDownLatch, storeDataInfo)
    )
}
