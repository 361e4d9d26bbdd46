package com.teldatro.floor.lib_home_data_floor.homeV2View

import com.teldatro.api.OnResponseCallback
import com.teldatro.model.homItemData.Content4
import com.teldatro.model.homItemData.StoreInspectionInfo
import com.teldatro.model.homItemData.StoreInspectionInfo4
import com.teldatro.model.homItemData.padToSizeInPlace
import java.util.concurrent.CountDownLatch

/**
 * Fills storeInspectionInfo4 with the inspection item ranking, padded to 8 rows like the
 * classification ranking. Success, server error and failure each count the latch down once.
 */
open class InspectionItemRankingCallback(
    private val storeInspectionInfo: StoreInspectionInfo,
    private val countDownLatch: CountDownLatch
) : OnResponseCallback<StoreInspectionInfo4?>() {

    override fun onStart() {
        super.onStart()
        // Reset first so a failed request leaves an empty holder, not earlier data.
        storeInspectionInfo.storeInspectionInfo4 = StoreInspectionInfo4()
    }

    override fun onSuccess(data: StoreInspectionInfo4?) {
        super.onSuccess(data)
        countDownLatch.countDown()
        storeInspectionInfo.storeInspectionInfo4 = data ?: StoreInspectionInfo4()
        //填充数据
        if (storeInspectionInfo.storeInspectionInfo4.content == null) {
            storeInspectionInfo.storeInspectionInfo4.content = mutableListOf()
        }
        storeInspectionInfo.storeInspectionInfo4.content?.padToSizeInPlace(8, Content4())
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
