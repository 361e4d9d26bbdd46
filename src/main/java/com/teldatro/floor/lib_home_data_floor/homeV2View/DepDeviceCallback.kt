/*
 * Handles the department-device response: on success it stores the payload in the shared
 * StoreDataInfo as storeDataInfo4, while result errors and failures leave that field as it was.
 * Each of the three outcomes counts the shared latch down once.
 */
package com.teldatro.floor.lib_home_data_floor.homeV2View

import com.teldatro.api.OnResponseCallback
import com.teldatro.model.homItemData.StoreDataInfo
import com.teldatro.model.homItemData.StoreDataInfo4

import java.util.concurrent.CountDownLatch

class DepDeviceCallback(
    private var countDownLatch: CountDownLatch,
    private val storeDataInfo: StoreDataInfo
) : OnResponseCallback<StoreDataInfo4>() {

    override fun onSuccess(data: StoreDataInfo4?) {
        super.onSuccess(data)
        countDownLatch.countDown()
        // A null payload is stored as an empty StoreDataInfo4 rather than null.
        storeDataInfo.storeDataInfo4 = data ?: StoreDataInfo4()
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
