/*
 * Handles the response of saving one live check item and reports it to the presenter's view. On
 * success it copies optionId onto the first entry of the result's inspList. It then calls
 * saveLiveCheckV1Success with the position, status, evaluationId, flag and rules captured at
 * construction, plus the result. A null result produces no view call, and server errors and
 * transport failures both go to saveLiveCheckPointsError.
 */
package com.teldatro.lib_patrol_shop.presenter

import android.content.Context
import com.teldatro.api.OnResponseCallback
import com.teldatro.model.cruise.CruiseRulesBo
import com.teldatro.result.LiveCheckResult
import com.socks.library.KLog

/**
 * 保存检查项（v1）请求的回调处理
 */
internal class CruiseShopPresenterSaveLiveCheckItemV1Callback(
        context: Context,
        private val optionId: Int?,
        private val presenter: CruiseShopPresenter,
        private val position: Int,
        private val status: Int,
        private val evaluationId: String?,
        private val saveLiveCheckPointsFlag: Int,
        private val rulesList: List<CruiseRulesBo>
) : OnResponseCallback<LiveCheckResult>(context, false) {

    override fun onSuccess(liveCheck: LiveCheckResult?) {
        super.onSuccess(liveCheck)

        try {
            KLog.i("CruiseShopPresenter", "SAVE_LIVE_CHECK_ALL data:$liveCheck")
            liveCheck?.let {
                // The captured optionId is written onto the first inspList entry so the view
                // receives it together with the result; a null inspList or a null first entry
                // skips the write.
                it.inspList?.get(0)?.optionId = optionId
                presenter.view?.saveLiveCheckV1Success(position, status, evaluationId, saveLiveCheckPointsFlag, rulesList, null, it)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
        super.onSuccessError(resultCode, errorMessage)
        KLog.i("CruiseShopPresenter", "onSuccessError resultCode:$resultCode , errorMessage:$errorMessage")
        // Both failure paths call the single-argument saveLiveCheckPointsError with the raw
        // message, or an empty string when there is none.
        presenter.view?.saveLiveCheckPointsError(errorMessage.orEmpty())
    }

    override fun onFailure(resultCode: Int, errorMessage: String?) {
        super.onFailure(resultCode, errorMessage)
        KLog.i("CruiseShopPresenter", "onFailure resultCode:$resultCode , errorMessage:$errorMessage")
        presenter.view?.saveLiveCheckPointsError(errorMessage.orEmpty())
    }
}
