/*
 * Fetches one label's detail for a view and reports either the parsed UserLabelDetail or a failure
 * message. The caller's tag, department and privilege flags go to LabelParamsSet.getLabelDetail,
 * which builds the request that the shared LabelApi instance sends. The typed callback then
 * chooses the view call. All three outcomes check for an attached view first, so a response that
 * arrives once the view is gone changes nothing.
 */
package com.teldatro.lib_contacts.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.label.LabelApi
import com.teldatro.api.label.LabelParamsSet
import com.teldatro.lib_contacts.viewinterface.ILabelDetailView
import com.teldatro.model.label.UserLabelDetail
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class LabelDetailPresenter: BaseMvpPresenter<ILabelDetailView?>() {
    override fun initialize() {}

    fun getLabelDetail(
        httpCycleContext: HttpCycleContext?, tagId: Int, depId: Int,
        isPrivilegeUsers: Boolean, superOperation: Boolean
    ) {
        LabelApi.Companion.getInstance().getLabelDetail(
            LabelParamsSet.getLabelDetail(
                httpCycleContext, tagId, depId,
                isPrivilegeUsers, superOperation
            ),
            object : OnResponseCallback<UserLabelDetail>() {
                override fun onSuccess(data: UserLabelDetail?) {
                    super.onSuccess(data)
                    if (this@LabelDetailPresenter.view != null) {
                        // A successful response with no body is reported as a failure with a null
                        // message rather than passed on as a detail.
                        if (data != null) this@LabelDetailPresenter.view!!.getLabelDetail(data)
                        else this@LabelDetailPresenter.view!!.getMsgFailure(null)
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    // Server-reported errors use the same getMsgFailure as transport failures, so
                    // the view gets one kind of failure call for both.
                    if (this@LabelDetailPresenter.view != null) this@LabelDetailPresenter.view!!.getMsgFailure(
                        errorMessage
                    )
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    if (this@LabelDetailPresenter.view != null) this@LabelDetailPresenter.view!!.getMsgFailure(msg)
                }
            })
    }
}
