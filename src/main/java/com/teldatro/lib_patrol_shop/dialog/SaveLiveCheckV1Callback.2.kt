package com.teldatro.lib_patrol_shop.dialog

import android.content.Context
import com.teldatro.api.OnResponseCallback
import com.teldatro.model.cruise.CruiseRulesBo
import com.teldatro.result.LiveCheckResult
import com.teldatro.utils.ToastUtil
import com.socks.library.KLog

internal class SaveLiveCheckV1Callback(
    context: Context?,
    private val dialog: NewBottomCheckItemDialog,
    private val status: Int,
    private val saveLiveCheckPointsFlag: Int,
    private val rulesList: List<CruiseRulesBo>?,
    private val changeList: List<CruiseRulesBo>?,
    requestCode: Int,
    isShowDialog: Boolean
) : OnResponseCallback<LiveCheckResult?>(
    context,
    requestCode,
    "shopweb-check/live-check-task-model/syncRecord/v1",
    isShowDialog
) {
    override fun onSuccess(data: LiveCheckResult?) {
        super.onSuccess(data)
        try {
            KLog.i("CruiseShopPresenter", "SAVE_LIVE_CHECK_ALL data:$data")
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
            ToastUtil.showToast(dialog.mActivity.applicationContext, resultCode)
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
