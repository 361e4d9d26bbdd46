/*
 * Requests the business quota summary, stores the single OperatingIndexInfo1 object in
 * operatingIndexInfo1 and counts down the shared latch on every callback path. Success, an error
 * result and a failure each count it down exactly once, so a waiter on the latch is released
 * however the request ends.
 */
package com.teldatro.floor.lib_home_data_floor.homeV2View

import com.teldatro.api.OnResponseCallback
import com.teldatro.api.commonapi.HomePageApi
import com.teldatro.api.commonapi.HomePageParamsSet
import com.teldatro.model.homItemData.OperatingIndexInfo
import com.teldatro.model.homItemData.OperatingIndexInfo1
import java.util.concurrent.CountDownLatch

internal fun loadBusinessQuota(view: HomeItemOperatingIndexView, countDownLatch: CountDownLatch, operatingIndexInfo: OperatingIndexInfo) {
    HomePageApi.getInstance()
        .getBusinessQuota(HomePageParamsSet.getBusinessQuota(view.postNetData.rangeDate + 1), object : OnResponseCallback<OperatingIndexInfo1>() {
            override fun onSuccess(data: OperatingIndexInfo1?) {
                super.onSuccess(data)
                countDownLatch.countDown()
                // A null response is replaced with a default-constructed OperatingIndexInfo1, so
                // this path never stores null.
                operatingIndexInfo.operatingIndexInfo1 = data?:OperatingIndexInfo1()
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                countDownLatch.countDown()
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                countDownLatch.countDown()
            }
        })
}
