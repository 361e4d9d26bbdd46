/*
 * Handles the member-ranking response. Each outcome (success, error result or failure) counts down
 * the shared CountDownLatch once. On success it also stores the list into the shared
 * LearnOverViewInfo, using an empty list when data is null.
 */
package com.teldatro.floor.lib_home_data_floor.homeV2View

import com.teldatro.api.OnResponseCallback2
import com.teldatro.model.homItemData.LearnOverViewInfo
import com.teldatro.model.homItemData.LearnOverViewInfo8
import java.util.ArrayList
import java.util.concurrent.CountDownLatch

/**
 * @description 人员应用排行
 */
class MemberRankingCallback(
    private val latch: CountDownLatch,
    private val info: LearnOverViewInfo
) :
    OnResponseCallback2<ArrayList<LearnOverViewInfo8>>() {
    override fun onSuccess(data: ArrayList<LearnOverViewInfo8>?) {
        super.onSuccess(data)
        latch.countDown()
        info.learnOverViewInfo8 = data ?: ArrayList()
    }

    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
        super.onSuccessError(resultCode, errorMessage)
        // An error result still counts down, so the latch can reach zero when this request fails.
        latch.countDown()
    }

    override fun onFailure(errorCode: Int, msg: String?) {
        super.onFailure(errorCode, msg)
        latch.countDown()
    }
}
