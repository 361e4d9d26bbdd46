/*
 * Receives the result of saving a live check point's score and routes it to the presenter's view.
 * A success goes to the view with the returned result. A server error goes with its message, and a
 * transport failure with a localized submit-failure string. Every outcome ends in a finally block
 * that calls onRequestSettled with requestToken. The owner can therefore match each completion to
 * the request it started, even when the view call throws. oldScore, score, isHandler and position
 * are only passed through to the view.
 */
package com.teldatro.lib_patrol_shop.presenter

import android.content.Context
import com.teldatro.api.OnResponseCallback
import com.teldatro.lib_patrol_shop.R
import com.teldatro.result.LiveCheckResult

class SaveLiveCheckPointsScoreCallback(
    private val onRequestSettled: ((Long?) -> Unit)?,
    private val requestToken: Long?,
    private val presenter: CruiseShopPresenter,
    private val oldScore: String,
    private val score: String,
    private val isHandler: Boolean,
    private val position: Int,
    private val context: Context?
) : OnResponseCallback<LiveCheckResult>() {
    override fun onSuccess(data: LiveCheckResult?) {
        try {
            // A null result skips the view call, but the request is still settled.
            if (data != null) {
                try {
                    presenter.view?.saveLiveCheckPointsScoreSuccess(oldScore, score, isHandler, position, data)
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
                // A null errorMessage makes the !! throw. The inner catch prints it and the
                // finally block still settles the token.
                presenter.view?.saveLiveCheckPointsScoreError(errorMessage!!, isHandler)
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
                // If context is null the !! throws inside the inner try. The view then gets no
                // message, but the token is still released.
                presenter.view?.saveLiveCheckPointsScoreError(context!!.getString(R.string.handover_submit_fail), isHandler)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } finally {
            onRequestSettled?.invoke(requestToken)
        }
    }
}
