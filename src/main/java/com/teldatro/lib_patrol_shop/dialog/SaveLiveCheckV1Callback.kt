/*
 * Handles the response to the record-sync request. It keeps the status, the flag and both rule
 * lists, so the dialog gets them back together with the result. Success with non-null data logs
 * the data and calls saveLiveCheckV1Success. An error or failure shows the message as a toast.
 * Each override calls super first and then catches any exception, so a fault in the dialog's
 * handling does not escape the callback.
 */
package com.teldatro.lib_patrol_shop.dialog

import android.content.Context
import com.teldatro.api.OnResponseCallback
import com.teldatro.model.cruise.CruiseRulesBo
import com.teldatro.result.LiveCheckResult
import com.teldatro.utils.ToastUtil
import com.socks.library.KLog

/**
 * 添加巡店信息的接口
 */
class SaveLiveCheckV1Callback(
    context: Context,
    private val dialog: CruiseTempCheckItemDialog,
    private val status: Int,
    private val saveLiveCheckPointsFlag: Int,
    private val rulesList: List<CruiseRulesBo>,
    private val changeList: List<CruiseRulesBo>,
    requestCode: Int,
    showLoading: Boolean
) : OnResponseCallback<LiveCheckResult>(context, requestCode, "shopweb-check/live-check-task-model/syncRecord/v1", showLoading) {
    override fun onSuccess(data: LiveCheckResult?) {
        super.onSuccess(data)
        try {
            KLog.i(dialog.TAG, "SAVE_LIVE_CHECK_ALL data:$data")
            // A null result is skipped without a toast or a call to the dialog.
            data?.let {
                dialog.saveLiveCheckV1Success(status, saveLiveCheckPointsFlag, rulesList, changeList, it)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
        super.onSuccessError(resultCode, errorMessage)
        try {
            // The application context is used for the toast, so showing it does not depend on the
            // activity's window.
            ToastUtil.showToast(dialog.mActivity.applicationContext, errorMessage)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onFailure(resultCode: Int, errorMessage: String?) {
        super.onFailure(resultCode, errorMessage)
        try {
            ToastUtil.showToast(dialog.mActivity.applicationContext, errorMessage)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
