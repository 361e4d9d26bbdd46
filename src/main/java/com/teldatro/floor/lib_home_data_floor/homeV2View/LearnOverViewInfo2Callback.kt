/*
 * Handles the reply to the project-data request. On success the payload goes into
 * learnOverViewInfo2 of the shared LearnOverViewInfo, and each of the three outcomes counts down
 * the shared latch once, so a waiter on all requests is not held up by this one.
 */
package com.teldatro.floor.lib_home_data_floor.homeV2View

import com.teldatro.api.OnResponseCallback2
import com.teldatro.model.homItemData.LearnOverViewInfo
import com.teldatro.model.homItemData.LearnOverViewInfo2
import java.util.concurrent.CountDownLatch

/*项目资料概况*/
class LearnOverViewInfo2Callback(
    private val countDownLatch: CountDownLatch,
    private val learnOverViewInfo: LearnOverViewInfo
) : OnResponseCallback2<LearnOverViewInfo2>() {

    override fun onSuccess(data: LearnOverViewInfo2?) {
        super.onSuccess(data)
        countDownLatch.countDown()
        // Null data becomes an empty LearnOverViewInfo2, so a successful call never leaves this
        // field null.
        learnOverViewInfo.learnOverViewInfo2 = data ?: LearnOverViewInfo2()
    }

    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
        super.onSuccessError(resultCode, errorMessage)
        // No data is written on a server error; the latch is still counted down.
        countDownLatch.countDown()
    }

    override fun onFailure(errorCode: Int, msg: String?) {
        super.onFailure(errorCode, msg)
        countDownLatch.countDown()
    }
}
