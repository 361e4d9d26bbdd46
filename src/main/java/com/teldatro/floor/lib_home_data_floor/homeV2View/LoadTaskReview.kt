/*
 * Requests task review data and stores it in storeInspectionInfo.storeInspectionInfo7, counting
 * down the shared latch once for each outcome. Its filters differ from the ranking requests: it
 * sends postNetData.taskType and rangeDate instead of departments and a custom start and end date.
 * It also sends storeInspectionWay, the template id (-200 when tempIndex is negative or the id is
 * null) and openStatus.
 */
package com.teldatro.floor.lib_home_data_floor.homeV2View

import com.teldatro.api.OnResponseCallback
import com.teldatro.api.commonapi.HomePageApi
import com.teldatro.api.commonapi.HomePageParamsSet
import com.teldatro.model.homItemData.StoreInspectionInfo
import com.teldatro.model.homItemData.StoreInspectionInfo7
import com.teldatro.model.homItemData.TempItemInfo
import java.util.concurrent.CountDownLatch

fun HomeItemStoreInspectionView.loadTaskReview(
    storeInspectionInfo: StoreInspectionInfo,
    countDownLatch: CountDownLatch
) {
    //任务考核
    HomePageApi.getInstance().getTaskReview(
        HomePageParamsSet.getTaskReview(
            postNetData.taskType,
            postNetData.rangeDate, postNetData.storeInspectionWay
            , if ((postNetData.tempIndex) >= 0) {
                (listStoreInspectionTemp[postNetData.tempIndex] as TempItemInfo).id
                    ?: -200
            } else {
                -200
            }, postNetData.openStatus
        ),
        object : OnResponseCallback<StoreInspectionInfo7?>() {//任务考核
            override fun onStart() {
                super.onStart()
                // Sets an empty StoreInspectionInfo7 up front, so a failed call still leaves an
                // object in the field.
                storeInspectionInfo.storeInspectionInfo7 = StoreInspectionInfo7()
            }

            override fun onSuccess(data: StoreInspectionInfo7?) {
                super.onSuccess(data)
                countDownLatch.countDown()
                // A null body is replaced by an empty StoreInspectionInfo7.
                storeInspectionInfo.storeInspectionInfo7 = data ?: StoreInspectionInfo7()
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                // Errors and failures count down but keep the empty object from onStart.
                countDownLatch.countDown()
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                countDownLatch.countDown()
            }

        }

    )
}
