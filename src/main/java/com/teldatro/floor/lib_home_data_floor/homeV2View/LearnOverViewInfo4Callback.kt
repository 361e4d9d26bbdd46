/*
 * Handles the reply to the training-data request. A successful payload is stored in
 * learnOverViewInfo4 of the shared LearnOverViewInfo, and each of the three outcomes counts the
 * shared latch down once so that the caller waiting for every request is released.
 */
package com.teldatro.floor.lib_home_data_floor.homeV2View

import com.teldatro.api.OnResponseCallback2
import com.teldatro.model.homItemData.LearnOverViewInfo
import com.teldatro.model.homItemData.LearnOverViewInfo4
import java.util.concurrent.CountDownLatch

/*培训概况*/
class LearnOverViewInfo4Callback(
    private val countDownLatch: CountDownLatch,
    private val learnOverViewInfo: LearnOverViewInfo
) : OnResponseCallback2<LearnOverViewInfo4>() {

    override fun onSuccess(data: LearnOverViewInfo4?) {
        super.onSuccess(data)
        countDownLatch.countDown()
        // Null data is stored as an empty LearnOverViewInfo4.
        learnOverViewInfo.learnOverViewInfo4 = data ?: LearnOverViewInfo4()
    }

    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
        super.onSuccessError(resultCode, errorMessage)
        // On a server-reported error nothing is stored; only the latch count drops.
        countDownLatch.countDown()
    }

    override fun onFailure(errorCode: Int, msg: String?) {
        super.onFailure(errorCode, msg)
        countDownLatch.countDown()
    }
}
