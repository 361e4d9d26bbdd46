/*
 * Requests the store sales ranking, stores the list in operatingIndexInfo3 and counts down the
 * shared latch once on each callback path. Success, an error result and a failure all count it
 * down, so a waiter on the latch is released however the request ends.
 */
package com.teldatro.floor.lib_home_data_floor.homeV2View

import com.teldatro.api.OnResponseCallback
import com.teldatro.api.commonapi.HomePageApi
import com.teldatro.api.commonapi.HomePageParamsSet
import com.teldatro.model.homItemData.OperatingIndexInfo
import com.teldatro.model.homItemData.OperatingIndexInfoItem3
import java.util.ArrayList
import java.util.concurrent.CountDownLatch

internal fun loadStoreSalesRanking(view: HomeItemOperatingIndexView, countDownLatch: CountDownLatch, operatingIndexInfo: OperatingIndexInfo) {
    // The builder gets rangeDate plus one, so a rangeDate of 1 is sent as 2.
    HomePageApi.getInstance().getStoreSalesRanking(HomePageParamsSet.getBusinessQuota(view.postNetData.rangeDate + 1), object : OnResponseCallback<ArrayList<OperatingIndexInfoItem3>>() {
        override fun onSuccess(data: ArrayList<OperatingIndexInfoItem3>?) {
            super.onSuccess(data)
            // Assigning before countDown means the list is already set when the latch reaches
            // zero. A null response becomes an empty list.
            operatingIndexInfo.operatingIndexInfo3 = data?: arrayListOf()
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
    })
}
