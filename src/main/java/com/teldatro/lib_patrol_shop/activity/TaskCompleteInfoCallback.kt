/*
 * Handles the task score response for one fixed endpoint path and passes its result to the
 * activity. On success it stores the data, refreshes the screen and then starts the follow-up
 * loads in order. A business error's code and message go to the activity's error handler.
 */
package com.teldatro.lib_patrol_shop.activity

import com.teldatro.api.OnResponseCallback
import com.teldatro.result.patrols.CruiseCompleteInfo
import com.socks.library.KLog

/**
 * 任务完成信息回调
 */
class TaskCompleteInfoCallback(
    private val activity: CruiseCommitNewActivity,
    requestId: Int
) : OnResponseCallback<CruiseCompleteInfo>(
    activity, requestId,
    "shopweb-check/live-check-task-model/showLiveTaskScoreV2", true
) {

    override fun onSuccess(data: CruiseCompleteInfo?) {
        super.onSuccess(data)
        KLog.i("CruiseCommitNewActivity", "getTaskCompleteInfo onSuccess:$data")
        // Assigned before refreshUI and the follow-up calls, so they all run after mData holds the
        // response, which may be null.
        activity.mData = data
        activity.refreshUI()
        activity.getADInfo()
        activity.getEvaluationDescription()

        activity.getCheckTaskQuickPhrases()
        activity.setLinkView()
    }

    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
        super.onSuccessError(resultCode, errorMessage)
        KLog.i("CruiseCommitNewActivity", "getTaskCompleteInfo onSuccessError:$resultCode-$errorMessage")
        // Runs after the base class handling, passing both values on even when they are null.
        activity.handleErrorCode(resultCode, errorMessage)
    }
}
