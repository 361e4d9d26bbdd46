/*
 * Requests the store ranking through getShopRank and stores the reply in
 * storeInspectionInfo.storeInspectionInfo6, counting down the shared latch once for each outcome.
 * Unlike the organize rankings, its parameters carry no storeInspectionWay and no ranking type.
 * They hold only the departments, the custom date range, the template id (or -200) and openStatus.
 */
package com.teldatro.floor.lib_home_data_floor.homeV2View

import com.teldatro.api.OnResponseCallback
import com.teldatro.api.commonapi.HomePageApi
import com.teldatro.api.commonapi.HomePageParamsSet
import com.teldatro.model.homItemData.StoreInspectionInfo
import com.teldatro.model.homItemData.StoreInspectionInfo6
import com.teldatro.model.homItemData.TempItemInfo
import java.util.concurrent.CountDownLatch

fun HomeItemStoreInspectionView.loadShopRank(
    storeInspectionInfo: StoreInspectionInfo,
    countDownLatch: CountDownLatch
) {
    //门店排名
    HomePageApi.getInstance().getShopRank(
        HomePageParamsSet.getShopRank(
            postNetData.depNodes,
            postNetData.customStartDate,
            postNetData.customEndDate,
            if ((postNetData.tempIndex) >= 0) {
                (listStoreInspectionTemp[postNetData.tempIndex] as TempItemInfo).id
                    ?: -200
            } else {
                -200
            }
            , postNetData.openStatus
        ),
        object : OnResponseCallback<StoreInspectionInfo6?>() {//门店排名
            override fun onStart() {
                super.onStart()
                // Sets an empty StoreInspectionInfo6 before the request, so the error and failure
                // paths leave a non-null object behind.
                storeInspectionInfo.storeInspectionInfo6 = StoreInspectionInfo6()
            }

            override fun onSuccess(data: StoreInspectionInfo6?) {
                super.onSuccess(data)
                countDownLatch.countDown()
                // A null body becomes an empty StoreInspectionInfo6, and no list padding is done
                // here, unlike the classification ranking.
                storeInspectionInfo.storeInspectionInfo6 = data ?: StoreInspectionInfo6()
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                // The error and failure paths count down without changing storeInspectionInfo6.
                countDownLatch.countDown()
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                countDownLatch.countDown()
            }
        }
    )
}
