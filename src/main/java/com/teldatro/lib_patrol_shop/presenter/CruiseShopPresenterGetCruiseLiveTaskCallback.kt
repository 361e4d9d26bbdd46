/*
 * Forwards the result of a live task request to the presenter's current view, handing isPost back
 * unchanged. Success goes to getCruiseLiveTaskSuccess, and both the server-error and
 * transport-failure paths go to getCruiseLiveTaskError with the received message. Each view call
 * is wrapped in try/catch, and nothing is delivered while the view is null.
 */
package com.teldatro.lib_patrol_shop.presenter

import android.content.Context
import com.teldatro.api.OnResponseCallback
import com.teldatro.model.cruise.CruiseLiveTaskResult

/**
 * 获取巡店任务的请求回调
 * @param isPost 原样回传给 getCruiseLiveTaskSuccess
 */
internal class CruiseShopPresenterGetCruiseLiveTaskCallback(
        context: Context,
        private val presenter: CruiseShopPresenter,
        private val isPost: Boolean
) : OnResponseCallback<CruiseLiveTaskResult>(context, false) {
    override fun onSuccess(result: CruiseLiveTaskResult?) {
        super.onSuccess(result)

        try {
            presenter.view?.getCruiseLiveTaskSuccess(result, isPost)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
        super.onSuccessError(resultCode, errorMessage)
        try {
            presenter.view?.getCruiseLiveTaskError(errorMessage!!)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onFailure(errorCode: Int, msg: String?) {
        super.onFailure(errorCode, msg)
        try {
            presenter.view?.getCruiseLiveTaskError(msg!!)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
