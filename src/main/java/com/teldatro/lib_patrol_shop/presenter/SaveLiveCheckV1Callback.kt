/*
 * Handles the response of a live check sync-record request. It gives the base class the context,
 * the request type, the endpoint path and whether to show a dialog. A non-null success passes the
 * view every value captured when the request was built: position, status, detailId, the flag, the
 * full rules list and the changed rules. The result goes with them, so the view can apply the save
 * without recomputing anything. Server errors and transport failures both reach
 * saveLiveCheckV1Error with the message as received. There is no settle hook or token here.
 */
package com.teldatro.lib_patrol_shop.presenter

import android.content.Context
import com.teldatro.api.OnResponseCallback
import com.teldatro.result.LiveCheckResult
import com.teldatro.model.cruise.CruiseRulesBo
import com.socks.library.KLog

class SaveLiveCheckV1Callback(
    context: Context,
    private val presenter: CruiseShopPresenter,
    private val position: Int,
    private val status: Int,
    private val detailId: String,
    private val saveLiveCheckPointsFlag: Int,
    private val rulesList: List<CruiseRulesBo>,
    private val changeList: List<CruiseRulesBo>?,
    requestType: Int,
    showDialog: Boolean
) : OnResponseCallback<LiveCheckResult>(
    context,
    requestType,
    "shopweb-check/live-check-task-model/syncRecord/v1",
    showDialog
) {
    override fun onSuccess(data: LiveCheckResult?) {
        // Base success handling runs before the view is told.
        super.onSuccess(data)
        try {
            KLog.i("CruiseShopPresenter", "SAVE_LIVE_CHECK_ALL data:$data")
            // A null result is logged, but the view gets no call.
            if (data != null) {
                presenter.view?.saveLiveCheckV1Success(
                    position,
                    status,
                    detailId,
                    saveLiveCheckPointsFlag,
                    rulesList,
                    changeList,
                    data
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
        super.onSuccessError(resultCode, errorMessage)
        try {
            presenter.view?.saveLiveCheckV1Error(errorMessage)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The integer is the failure code; it is not passed on, and only the message reaches the view.
     */
    override fun onFailure(resultCode: Int, errorMessage: String?) {
        super.onFailure(resultCode, errorMessage)
        try {
            presenter.view?.saveLiveCheckV1Error(errorMessage)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
