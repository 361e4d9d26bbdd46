/*
 * Handles the monthly open-department-count response: on success it stores the payload in the
 * shared StoreDataInfo as storeDataInfo2, while result errors and failures leave that field as it
 * was. Each of the three outcomes counts the latch down once.
 */
package com.teldatro.floor.lib_home_data_floor.homeV2View

import com.teldatro.api.OnResponseCallback2
import com.teldatro.model.homItemData.StoreDataInfo
import com.teldatro.model.homItemData.StoreDataInfo2

import java.util.concurrent.CountDownLatch

class OpenDepNumCallback(
    private var countDownLatch: CountDownLatch,
    private val storeDataInfo: StoreDataInfo
) : OnResponseCallback2<StoreDataInfo2>() {

    override fun onSuccess(data: StoreDataInfo2?) {
        super.onSuccess(data)
        // Written before the count-down, with a null payload stored as an empty StoreDataInfo2.
        storeDataInfo.storeDataInfo2 = data ?: StoreDataInfo2()
        countDownLatch.countDown()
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
