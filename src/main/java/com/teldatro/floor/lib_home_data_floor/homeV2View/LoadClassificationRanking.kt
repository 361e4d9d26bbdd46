/*
 * Requests the store-inspection classification ranking and writes it into
 * storeInspectionInfo.storeInspectionInfo5. It counts down the shared CountDownLatch once, whether
 * the call succeeds, returns a business error or fails. The request filters all come from the
 * view's postNetData, and the template id is read from listStoreInspectionTemp at tempIndex.
 * onStart sets an empty StoreInspectionInfo5 first, so the field holds an object even when the
 * call does not succeed. A caller waiting on the latch must include one count for this request.
 */
package com.teldatro.floor.lib_home_data_floor.homeV2View

import com.teldatro.api.OnResponseCallback
import com.teldatro.api.commonapi.HomePageApi
import com.teldatro.api.commonapi.HomePageParamsSet
import com.teldatro.model.homItemData.Content5
import com.teldatro.model.homItemData.StoreInspectionInfo
import com.teldatro.model.homItemData.StoreInspectionInfo5
import com.teldatro.model.homItemData.TempItemInfo
import com.teldatro.model.homItemData.padToSizeInPlace
import java.util.concurrent.CountDownLatch

/**
 * The template id sent is -200 when tempIndex is negative or when the chosen TempItemInfo has a
 * null id. The cast throws ClassCastException if that list entry is not a TempItemInfo.
 */
fun HomeItemStoreInspectionView.loadClassificationRanking(
    storeInspectionInfo: StoreInspectionInfo,
    countDownLatch: CountDownLatch
) {
    //巡店分类排名
    HomePageApi.getInstance().getClassificationRanking(
        HomePageParamsSet.getOrganizeRanking(
            postNetData.depNodes,
            postNetData.customStartDate,
            postNetData.customEndDate,
            postNetData.storeInspectionWay,
            if ((postNetData.tempIndex) >= 0) {
                (listStoreInspectionTemp[postNetData.tempIndex] as TempItemInfo).id
                    ?: -200
            } else {
                -200
            },
            3
            , postNetData.openStatus
        ),
        object : OnResponseCallback<StoreInspectionInfo5?>() {//巡店分类排名
            override fun onStart() {
                super.onStart()
                storeInspectionInfo.storeInspectionInfo5 = StoreInspectionInfo5()
            }

            override fun onSuccess(data: StoreInspectionInfo5?) {
                super.onSuccess(data)
                // A null body is swapped for an empty StoreInspectionInfo5, so the content checks
                // below always run on an object.
                storeInspectionInfo.storeInspectionInfo5 = data ?: StoreInspectionInfo5()
                //填充数据
                if (storeInspectionInfo.storeInspectionInfo5.content == null) {
                    // content is created empty when null, because the ?. call below would
                    // otherwise skip padToSizeInPlace entirely.
                    storeInspectionInfo.storeInspectionInfo5.content = mutableListOf()
                }
                storeInspectionInfo.storeInspectionInfo5.content?.padToSizeInPlace(
                    8, Content5()//最短
                )
                // Counting down only after the padding is done lets a thread released by the latch
                // read the finished content.
                countDownLatch.countDown()
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                // Business errors and failures also count down and leave the empty
                // StoreInspectionInfo5 from onStart in place, so the waiter is released on these
                // paths too.
                countDownLatch.countDown()
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                countDownLatch.countDown()
            }

        }

    )
}
