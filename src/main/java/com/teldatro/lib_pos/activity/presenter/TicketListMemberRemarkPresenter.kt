/*
 * Sends one remark update for a face customer through TicketApi and routes the outcome to the
 * attached view. Each of the three callback branches first runs the base callback. It then calls
 * the matching view method only when a view is attached, and prints any exception instead of
 * rethrowing it.
 */
package com.teldatro.lib_pos.activity.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.ticket.TicketApi
import com.teldatro.api.ticket.TicketParamsSet
import com.teldatro.lib_pos.activity.iview.TicketListMemberRemarkView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class TicketListMemberRemarkPresenter : BaseMvpPresenter<TicketListMemberRemarkView>() {

    /**
     * The nullable arguments go unchanged into the parameter set; the request completes
     * asynchronously and this method returns nothing.
     */
    fun updateFaceCustomerRemark(context: HttpCycleContext?, faceCustomerId: String?, content: String?) {
        TicketApi.getInstance().updateFaceCustomerRemark(TicketParamsSet.updateFaceCustomerRemark(context, faceCustomerId, content), object : OnResponseCallback2<String>() {
            override fun onSuccess(s: String?) {
                super.onSuccess(s)
                try {
                    // The view is read when the callback runs, so a view detached after the
                    // request was sent gets no update.
                    var view = view
                    if (view != null) view!!.updateFaceCustomerRemark()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            // The result code and message are not forwarded; the view only learns that this branch
            // was reached.
            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    var view = view
                    if (view != null) view!!.updateFaceCustomerRemarkError()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            // errorCode and msg are likewise dropped before the view is told.
            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    var view = view
                    if (view != null) view!!.updateFaceCustomerRemarkFail()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        })
    }

    override fun initialize() {}
}
