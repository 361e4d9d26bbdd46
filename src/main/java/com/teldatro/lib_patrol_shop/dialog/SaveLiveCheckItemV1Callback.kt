/*
 * Handles the server reply to saving a live check item. A non-null result gets the caller's
 * optionId stamped onto its first inspList entry. It is then passed to the dialog's
 * saveLiveCheckV1Success together with the status, points flag and rules captured at construction.
 * Both error paths log the code and message under the dialog's TAG and show the message as a
 * toast.
 */
package com.teldatro.lib_patrol_shop.dialog

import android.content.Context
import com.teldatro.api.OnResponseCallback
import com.teldatro.model.cruise.CruiseRulesBo
import com.teldatro.result.LiveCheckResult
import com.teldatro.utils.ToastUtil
import com.socks.library.KLog

/**
 * 直播巡检项保存 V1 回调
 */
class SaveLiveCheckItemV1Callback(
    context: Context,
    private val dialog: CruiseTempCheckItemDialog,
    private val optionId: Int?,
    private val status: Int,
    private val saveLiveCheckPointsFlag: Int,
    private val rulesList: List<CruiseRulesBo>
) : OnResponseCallback<LiveCheckResult>(context, false) {

    override fun onSuccess(data: LiveCheckResult?) {
        // The base handler runs first, before any dialog work.
        super.onSuccess(data)
        try {
            KLog.i(dialog.TAG, "SAVE_LIVE_CHECK_ALL data:$data")
            // A null result skips the dialog entirely.
            if (null != data) {
                // Only the first entry receives optionId. For example, an optionId of 7 with three
                // entries sets it on index 0 alone, and a null optionId is written as null.
                if (null != data.inspList && data.inspList.isNotEmpty()) {
                    // An empty inspList skips this block and still reaches
                    // saveLiveCheckV1Success.
                    if (null != data.inspList[0]) {
                        data.inspList[0].optionId = optionId
                    }
                }
                // The fourth argument is null, and the dialog receives the same data object that
                // was just updated.
                dialog.saveLiveCheckV1Success(status, saveLiveCheckPointsFlag, rulesList, null, data)
            }
        } catch (e: Exception) {
            // Any exception thrown here, including one from saveLiveCheckV1Success, is only
            // printed.
            e.printStackTrace()
        }
    }

    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
        super.onSuccessError(resultCode, errorMessage)
        KLog.i(dialog.TAG, "onSuccessError resultCode:$resultCode , errorMessage:$errorMessage")
        try {
            // The toast uses the application context, and a failure while showing it is caught and
            // printed.
            ToastUtil.showToast(dialog.mActivity.applicationContext, errorMessage)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * onFailure gets the same log-and-toast handling as onSuccessError, with an Int code in place
     * of the String one.
     */
    override fun onFailure(resultCode: Int, errorMessage: String?) {
        super.onFailure(resultCode, errorMessage)
        KLog.i(dialog.TAG, "onFailure resultCode:$resultCode , errorMessage:$errorMessage")
        try {
            ToastUtil.showToast(dialog.mActivity.applicationContext, errorMessage)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
