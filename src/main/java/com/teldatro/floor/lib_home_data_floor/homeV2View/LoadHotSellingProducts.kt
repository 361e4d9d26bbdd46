/*
 * Requests the hot-selling product list, stores it in operatingIndexInfo2 and counts down the
 * shared latch on each callback path. Success, an error result and a failure each count it down
 * once, so a waiter on the latch is released whether or not data arrives.
 */
package com.teldatro.floor.lib_home_data_floor.homeV2View

import com.teldatro.api.OnResponseCallback
import com.teldatro.api.commonapi.HomePageApi
import com.teldatro.api.commonapi.HomePageParamsSet
import com.teldatro.model.homItemData.OperatingIndexInfo
import com.teldatro.model.homItemData.OperatingIndexInfoItem2
import java.util.ArrayList
import java.util.concurrent.CountDownLatch

internal fun loadHotSellingProducts(view: HomeItemOperatingIndexView, countDownLatch: CountDownLatch, operatingIndexInfo: OperatingIndexInfo) {
    // The builder is given rangeDate plus one, so a rangeDate of 0 is sent as 1.
    HomePageApi.getInstance().getHotSellingProducts(HomePageParamsSet.getBusinessQuota(view.postNetData.rangeDate + 1), object : OnResponseCallback<ArrayList<OperatingIndexInfoItem2>>() {
        override fun onSuccess(data: ArrayList<OperatingIndexInfoItem2>?) {
            super.onSuccess(data)
            countDownLatch.countDown()
            // A null response is stored as an empty list, so this path never leaves the field
            // null.
            operatingIndexInfo.operatingIndexInfo2 = data?: arrayListOf()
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
