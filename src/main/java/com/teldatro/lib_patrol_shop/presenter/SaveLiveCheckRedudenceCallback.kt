/*
 * Handles the response of a save whose success goes to saveV1RedudenceSuccess with the row
 * position. Errors reuse saveLiveCheckPointsScoreError with the handler flag fixed to true. As in
 * the points callback, the finally blocks call onRequestSettled with requestToken on every
 * outcome, including when the view call throws.
 */
package com.teldatro.lib_patrol_shop.presenter

import com.teldatro.api.OnResponseCallback
import com.teldatro.lib_patrol_shop.R
import com.teldatro.result.LiveCheckResult

class SaveLiveCheckRedudenceCallback(
    private val onRequestSettled: ((Long?) -> Unit)?,
    private val requestToken: Long?,
    private val presenter: CruiseShopPresenter,
    private val position: Int
) : OnResponseCallback<LiveCheckResult>() {
    override fun onSuccess(data: LiveCheckResult?) {
        try {
            // A null result makes no view call; the token is still settled.
            if (data != null) {
                try {
                    presenter.view?.saveV1RedudenceSuccess(position, data)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } finally {
            onRequestSettled?.invoke(requestToken)
        }
    }

    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
        super.onSuccessError(resultCode, errorMessage)
        try {
            try {
                presenter.view?.saveLiveCheckPointsScoreError(errorMessage!!, true)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } finally {
            onRequestSettled?.invoke(requestToken)
        }
    }

    override fun onFailure(errorCode: Int, msg: String?) {
        super.onFailure(errorCode, msg)
        try {
            try {
                // The failure text comes from the presenter's context rather than one passed in. A
                // null context throws inside the inner try, where it is only printed.
                presenter.view?.saveLiveCheckPointsScoreError(presenter.context!!.getString(R.string.handover_submit_fail), true)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } finally {
            onRequestSettled?.invoke(requestToken)
        }
    }
}
