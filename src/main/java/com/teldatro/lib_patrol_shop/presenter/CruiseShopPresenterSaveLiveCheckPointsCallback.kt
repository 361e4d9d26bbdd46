/*
 * Handles the response of syncing a live check score and tells the presenter's view whether the
 * change from oldScore to newScore, and from oldStatus to status, was saved. The base
 * OnResponseCallback receives the retry count, the syncRecord v1 path and whether to show loading.
 * Every other constructor value is captured only to be handed back to the view unchanged. Success
 * is reported only when status is non-null, and errors only when oldStatus is non-null.
 */
package com.teldatro.lib_patrol_shop.presenter

import android.content.Context
import com.teldatro.api.OnResponseCallback
import com.teldatro.lib_patrol_shop.R
import com.teldatro.result.LiveCheckResult
import com.socks.library.KLog

/**
 * 保存检查分数请求的回调处理
 */
internal class CruiseShopPresenterSaveLiveCheckPointsCallback(
        private val context: Context?,
        private val status: Int?,
        private val presenter: CruiseShopPresenter,
        private val rulePosition: Int,
        private val position: Int,
        private val isChecked: Boolean,
        private val saveLiveCheckPointsFlag: Int,
        private val id: String?,
        private val oldScore: String?,
        private val newScore: String?,
        private val oldStatus: Int?,
        private val parentPosition: Int,
        retryCount: Int,
        showLoading: Boolean
) : OnResponseCallback<LiveCheckResult>(context, retryCount, "shopweb-check/live-check-task-model/syncRecord/v1", showLoading) {


    override fun onSuccess(data: LiveCheckResult?) {
        super.onSuccess(data)
        try {
            KLog.i("CruiseShopPresenter", "SAVE_LIVE_CHECK_ALL data:$data")
            status?.let {
                // If building or delivering this report throws, the catch below turns the success
                // into an error report carrying oldStatus and the cruise_shop_no_remark text.
                presenter.view?.saveLiveCheckPointsSuccess(rulePosition, position, isChecked, it, saveLiveCheckPointsFlag, id!!, data!!, true, oldScore!!, newScore!!)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            try {
                oldStatus?.let {
                    presenter.view?.saveLiveCheckPointsError(oldScore!!, newScore!!, isChecked, position, parentPosition, it, saveLiveCheckPointsFlag, id!!, context!!.getString(R.string.cruise_shop_no_remark))
                }
            } catch (e1: Exception) {
                e1.printStackTrace()
            }
        }
    }

    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
        super.onSuccessError(resultCode, errorMessage)
        try {
            oldStatus?.let {
                // The server-error and transport-failure paths pass the same arguments as the
                // fallback above, except that they carry the received error message.
                presenter.view?.saveLiveCheckPointsError(oldScore!!, newScore!!, isChecked, position, parentPosition, it, saveLiveCheckPointsFlag, id!!, errorMessage!!)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onFailure(resultCode: Int, errorMessage: String?) {
        super.onFailure(resultCode, errorMessage)
        try {
            oldStatus?.let {
                presenter.view?.saveLiveCheckPointsError(oldScore!!, newScore!!, isChecked, position, parentPosition, it, saveLiveCheckPointsFlag, id!!, errorMessage!!)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
