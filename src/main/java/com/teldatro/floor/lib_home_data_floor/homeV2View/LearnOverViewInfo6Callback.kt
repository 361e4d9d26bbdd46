/*
 * Handles a reply typed LearnOverViewInfo6, storing a successful payload in learnOverViewInfo6 of
 * the shared LearnOverViewInfo. Success, server error and failure each count down the shared latch
 * once, so a caller waiting on that latch is released whichever way the call ends.
 */
package com.teldatro.floor.lib_home_data_floor.homeV2View

import com.teldatro.api.OnResponseCallback2
import com.teldatro.model.homItemData.LearnOverViewInfo
import com.teldatro.model.homItemData.LearnOverViewInfo6
import java.util.concurrent.CountDownLatch

class LearnOverViewInfo6Callback(
    private val countDownLatch: CountDownLatch,
    private val learnOverViewInfo: LearnOverViewInfo
) : OnResponseCallback2<LearnOverViewInfo6>() {

    override fun onSuccess(data: LearnOverViewInfo6?) {
        super.onSuccess(data)
        countDownLatch.countDown()
        // Null data is stored as an empty LearnOverViewInfo6.
        learnOverViewInfo.learnOverViewInfo6 = data ?: LearnOverViewInfo6()
    }

    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
        super.onSuccessError(resultCode, errorMessage)
        // Nothing is written on a server error; only one latch count is released.
        countDownLatch.countDown()
    }

    override fun onFailure(errorCode: Int, msg: String?) {
        super.onFailure(errorCode, msg)
        countDownLatch.countDown()
    }
}
