/*
 * Requests the store-inspection item ranking with the same postNetData filters as the
 * classification ranking, except that getOrganizeRanking receives 2 where that request passes 3.
 * Storing the result and counting down the latch are handed to InspectionItemRankingCallback,
 * which gets the same storeInspectionInfo and countDownLatch.
 */
package com.teldatro.floor.lib_home_data_floor.homeV2View

import com.teldatro.api.commonapi.HomePageApi
import com.teldatro.api.commonapi.HomePageParamsSet
import com.teldatro.model.homItemData.StoreInspectionInfo
import com.teldatro.model.homItemData.TempItemInfo
import java.util.concurrent.CountDownLatch

/**
 * A negative tempIndex, or a template with a null id, sends -200 as the template id.
 */
fun HomeItemStoreInspectionView.loadInspectionItemRanking(
    storeInspectionInfo: StoreInspectionInfo,
    countDownLatch: CountDownLatch
) {
    //巡店事项排名
    HomePageApi.getInstance().getInspectionItemRanking(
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
            2
            , postNetData.openStatus
        ),
        object :
            InspectionItemRankingCallback(//巡店事项排名
                storeInspectionInfo,
                countDownLatch
            ) {}
    )
}
