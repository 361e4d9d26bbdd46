/*
 * Response handler for the live-check task score request. On success it stores the result in
 * mData, refreshes the screen, then fetches the ad info and the evaluation description in that
 * order. On a service error it passes the code and message to handleErrorCode.
 */
package com.teldatro.lib_patrol_shop.activity

import com.teldatro.api.OnResponseCallback
import com.teldatro.result.patrols.CruiseCompleteInfo
import com.socks.library.KLog

internal class CruiseCommitActivityTaskCompleteInfoCallback(private val activity: CruiseCommitActivity, loadStatusType: Int) :
        OnResponseCallback<CruiseCompleteInfo>(activity, loadStatusType, "shopweb-check/live-check-task-model/showLiveTaskScoreV2", true) {
    override fun onSuccess(t: CruiseCompleteInfo?) {
        super.onSuccess(t)
        KLog.i("CruiseCommitActivity", "getTaskCompleteInfo onSuccess:$t")
        activity.mData = t
        activity.refreshUI()
        activity.getADInfo()
        activity.getEvaluationDescription()
    }

    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
        super.onSuccessError(resultCode, errorMessage)
        KLog.i("CruiseCommitActivity", "getTaskCompleteInfo onSuccessError:$resultCode-$errorMessage")
        // A null code or message becomes an empty string, so handleErrorCode always receives
        // non-null values.
        activity.handleErrorCode(resultCode ?: "", errorMessage ?: "")
    }
}
