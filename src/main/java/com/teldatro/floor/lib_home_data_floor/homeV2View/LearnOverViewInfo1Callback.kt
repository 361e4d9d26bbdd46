/*
 * Takes the reply to the study-overview request, writes it into the shared LearnOverViewInfo and
 * counts down a latch shared with the sibling requests. Success, server error and failure each
 * count down once, so a caller waiting on the latch is released however this request ends.
 */
package com.teldatro.floor.lib_home_data_floor.homeV2View

import com.teldatro.api.OnResponseCallback2
import com.teldatro.model.homItemData.LearnOverViewInfo
import com.teldatro.model.homItemData.LearnOverViewInfo1
import java.util.concurrent.CountDownLatch

/*学习概况*/
class LearnOverViewInfo1Callback(
    private val countDownLatch: CountDownLatch,
    private val learnOverViewInfo: LearnOverViewInfo
) : OnResponseCallback2<LearnOverViewInfo1>() {

    override fun onSuccess(data: LearnOverViewInfo1?) {
        super.onSuccess(data)
        // A null payload is stored as an empty default, and it is assigned before the count-down
        // so the field is already set once the latch can reach zero.
        learnOverViewInfo.learnOverViewInfo1 = data ?: LearnOverViewInfo1()
        countDownLatch.countDown()
    }

    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
        super.onSuccessError(resultCode, errorMessage)
        // Server-reported error: the field keeps its earlier value and only the latch is released.
        countDownLatch.countDown()
    }

    override fun onFailure(errorCode: Int, msg: String?) {
        super.onFailure(errorCode, msg)
        countDownLatch.countDown()
    }
}
