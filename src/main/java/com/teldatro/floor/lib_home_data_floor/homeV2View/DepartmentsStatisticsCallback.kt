/*
 * Handles the department-statistics response: on success the payload is stored in the shared
 * StoreDataInfo as storeDataInfo1, while result errors and failures leave that field as it was.
 * Each of the three outcomes counts the shared latch down once.
 */
package com.teldatro.floor.lib_home_data_floor.homeV2View

import com.teldatro.api.OnResponseCallback
import com.teldatro.model.homItemData.StoreDataInfo
import com.teldatro.model.homItemData.StoreDataInfo1

import java.util.concurrent.CountDownLatch

class DepartmentsStatisticsCallback(
    private var countDownLatch: CountDownLatch,
    private val storeDataInfo: StoreDataInfo
) : OnResponseCallback<StoreDataInfo1>() {

    override fun onSuccess(data: StoreDataInfo1?) {
        super.onSuccess(data)
        countDownLatch.countDown()
        // A null payload is stored as an empty StoreDataInfo1 rather than null.
        storeDataInfo.storeDataInfo1 = data ?: StoreDataInfo1()
    }

    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
        super.onSuccessError(resultCode, errorMessage)
        countDownLatch.countDown()
    }

    override fun onFailure(errorCode: Int, msg: String?) {
        super.onFailure(errorCode, msg)
        countDownLatch.countDown()
    }
}
