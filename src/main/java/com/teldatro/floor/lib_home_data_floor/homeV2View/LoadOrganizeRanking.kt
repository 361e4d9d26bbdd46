package com.teldatro.floor.lib_home_data_floor.homeV2View

import com.teldatro.api.OnResponseCallback
import com.teldatro.api.commonapi.HomePageApi
import com.teldatro.api.commonapi.HomePageParamsSet
import com.teldatro.model.homItemData.Content
import com.teldatro.model.homItemData.StoreInspectionInfo
import com.teldatro.model.homItemData.StoreInspectionInfo1
import com.teldatro.model.homItemData.StoreInspectionInfo2
import com.teldatro.model.homItemData.StoreInspectionInfo3
import com.teldatro.model.homItemData.TempItemInfo
import java.util.concurrent.CountDownLatch

/**
 * The template id sent with the check-report requests: -200 when no template is chosen or the
 * chosen one has no id.
 */
private fun HomeItemStoreInspectionView.chosenTemplateId(): Int {
    return if ((postNetData.tempIndex) >= 0) {
        (listStoreInspectionTemp[postNetData.tempIndex] as TempItemInfo).id
            ?: -200
    } else {
        -200
    }
}

/**
 * Loads the organisation totals into storeInspectionInfo1. The cards read its first row, so an
 * empty reply keeps one empty row. Every outcome counts the latch down once.
 */
fun HomeItemStoreInspectionView.loadOrganizeRanking(
    storeInspectionInfo: StoreInspectionInfo,
    countDownLatch: CountDownLatch
) {
    //巡店组织数据
    HomePageApi.getInstance().getOrganizeRanking(
        HomePageParamsSet.getOrganizeRanking(
            postNetData.depNodes,
            postNetData.customStartDate,
            postNetData.customEndDate,
            postNetData.storeInspectionWay,
            chosenTemplateId(),
            0
            , postNetData.openStatus
        ),
        object : OnResponseCallback<StoreInspectionInfo1?>() {
            override fun onStart() {
                super.onStart()
                storeInspectionInfo.storeInspectionInfo1 = StoreInspectionInfo1(content = listOf(Content()))
            }

            override fun onSuccess(data: StoreInspectionInfo1?) {
                super.onSuccess(data)
                countDownLatch.countDown()
                storeInspectionInfo.storeInspectionInfo1 = data ?: StoreInspectionInfo1()
                //填充数据
                if (storeInspectionInfo.storeInspectionInfo1.content.isNullOrEmpty()) {
                    storeInspectionInfo.storeInspectionInfo1.content = listOf(Content())
                }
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
    )
}

/**
 * Loads the store level distribution into storeInspectionInfo2. Every outcome counts the latch
 * down once.
 */
fun HomeItemStoreInspectionView.loadOrganizeDistributionRanking(
    storeInspectionInfo: StoreInspectionInfo,
    countDownLatch: CountDownLatch
) {
    //门店等级分布
    HomePageApi.getInstance().getOrganizeDistributionRanking(
        HomePageParamsSet.getOrganizeRanking(
            postNetData.depNodes,
            postNetData.customStartDate,
            postNetData.customEndDate,
            postNetData.storeInspectionWay,
            chosenTemplateId(),
            0
            , postNetData.openStatus
        ),
        object : OnResponseCallback<StoreInspectionInfo2?>() {
            override fun onStart() {
                super.onStart()
                storeInspectionInfo.storeInspectionInfo2 = StoreInspectionInfo2()
            }

            override fun onSuccess(data: StoreInspectionInfo2?) {
                super.onSuccess(data)
                countDownLatch.countDown()
                storeInspectionInfo.storeInspectionInfo2 = data ?: StoreInspectionInfo2()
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
    )
}

/**
 * Loads the top three departments (postType 1) into storeInspectionInfo3. Every outcome counts the
 * latch down once.
 */
fun HomeItemStoreInspectionView.loadDepartmentRanking(
    storeInspectionInfo: StoreInspectionInfo,
    countDownLatch: CountDownLatch
) {
    //部门排名
    HomePageApi.getInstance().getDepartmentRanking(
        HomePageParamsSet.getOrganizeRanking(
            postNetData.depNodes,
            postNetData.customStartDate,
            postNetData.customEndDate,
            postNetData.storeInspectionWay,
            chosenTemplateId(),
            1
            , postNetData.openStatus
        ),
        object : OnResponseCallback<StoreInspectionInfo3?>() {
            override fun onStart() {
                super.onStart()
                storeInspectionInfo.storeInspectionInfo3 = StoreInspectionInfo3()
            }

            override fun onSuccess(data: StoreInspectionInfo3?) {
                super.onSuccess(data)
                countDownLatch.countDown()
                storeInspectionInfo.storeInspectionInfo3 = data ?: StoreInspectionInfo3()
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
    )
}
