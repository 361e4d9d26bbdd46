/*
 * Behaves the same as CruiseShopPresenterGetIntrospectionInProgressCallback1. A successful result
 * goes to getCruiseLiveTaskSuccess with isPost handed back unchanged, and a server error goes to
 * getCruiseLiveTaskError with the server's message. A transport failure sends the
 * handover_submit_fail string resource, read through context, in place of msg.
 */
package com.teldatro.lib_patrol_shop.presenter

import android.content.Context
import com.teldatro.api.OnResponseCallback
import com.teldatro.lib_patrol_shop.R
import com.teldatro.model.cruise.CruiseLiveTaskResult

/**
 * 获取进行中的自检任务的请求回调
 * @param isPost 原样回传给 getCruiseLiveTaskSuccess
 */
internal class CruiseShopPresenterGetIntrospectionInProgressCallback2(
        private val context: Context?,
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
            // Here msg and errorCode are dropped, so on this path the view always receives the
            // same localized text rather than the transport error.
            presenter.view?.getCruiseLiveTaskError(context!!.getString(R.string.handover_submit_fail))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
