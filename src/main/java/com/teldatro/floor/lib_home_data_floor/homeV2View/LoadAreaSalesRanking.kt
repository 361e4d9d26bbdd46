/*
 * Requests the area sales ranking, stores the list in operatingIndexInfo4 and counts down the
 * shared latch on each callback path. Success, an error result and a failure each count it down
 * once, so whatever waits on the latch is released however the request ends.
 */
package com.teldatro.floor.lib_home_data_floor.homeV2View

import com.teldatro.api.OnResponseCallback
import com.teldatro.api.commonapi.HomePageApi
import com.teldatro.api.commonapi.HomePageParamsSet
import com.teldatro.model.homItemData.OperatingIndexInfo
import com.teldatro.model.homItemData.OperatingIndexInfoItem4
import java.util.ArrayList
import java.util.concurrent.CountDownLatch

internal fun loadAreaSalesRanking(view: HomeItemOperatingIndexView, countDownLatch: CountDownLatch, operatingIndexInfo: OperatingIndexInfo) {
    // The parameter builder gets rangeDate plus one, so a rangeDate of 0 is sent as 1.
    HomePageApi.getInstance().getAreaSalesRanking(HomePageParamsSet.getBusinessQuota(view.postNetData.rangeDate + 1), object : OnResponseCallback<ArrayList<OperatingIndexInfoItem4>>() {
        override fun onSuccess(data: ArrayList<OperatingIndexInfoItem4>?) {
            super.onSuccess(data)
            countDownLatch.countDown()
            // A null response is stored as an empty list, so this path never leaves the field
            // null.
            operatingIndexInfo.operatingIndexInfo4 = data?: arrayListOf()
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
