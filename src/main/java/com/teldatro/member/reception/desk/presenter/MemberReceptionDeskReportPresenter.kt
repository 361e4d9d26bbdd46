/*
 * Fetches a department's booked customers between two time strings, one 1-based page at a time,
 * and feeds them to the view as either a fresh list or an appended page. The page counter is
 * shared by all calls and moves before each request is sent. The page number captured for each
 * call decides whether a failed load-more may step the counter back.
 */
package com.teldatro.member.reception.desk.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.membership.MemberShipApi
import com.teldatro.api.membership.MemberShipParamsSet
import com.teldatro.member.reception.desk.icruiseview.IMemberReceptionDeskReportView
import com.teldatro.model.membership.ReceptionDeskModel
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class MemberReceptionDeskReportPresenter : BaseMvpPresenter<IMemberReceptionDeskReportView>() {


    /**
     * Page last requested, starting at 1. It moves before the request is sent and moves back
     * when a load-more fails.
     */
    private var pageNum = 1

    /**
     * depId, startTime and endTime go to the parameter builder unchecked; their format is left to
     * MemberShipParamsSet.
     */
    fun getReceivebookCustomer(httpCycleContext: HttpCycleContext, depId: Int?, startTime: String?, endTime: String?, isRefresh: Boolean) {
        // a refresh restarts from the first page, otherwise the next page is loaded
        if (isRefresh)pageNum = 1;else pageNum++
        val requestedPage = pageNum
        MemberShipApi.getInstance().getReceivebookCustomer(MemberShipParamsSet.getReceivebookCustomer2(httpCycleContext, depId, startTime, endTime, 50, pageNum),
                object : OnResponseCallback2<ReceptionDeskModel>() {
                    override fun onSuccess(data: ReceptionDeskModel?) {
                        super.onSuccess(data)
                        try {
                            if (isRefresh)
                                // A null response makes data!! throw inside the try, so neither
                                // the list methods nor the error method reach the view.
                                view!!.getReceivebookCustomerRefresh(data!!.list)
                            else
                                view!!.getReceivebookCustomerLoad(data!!.list)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        // Only a load-more whose page is still current is undone. For example, if
                        // page 4 is requested and fails, pageNum goes back to 3, so the next
                        // load-more asks for page 4 again.
                        if (!isRefresh && pageNum == requestedPage) pageNum--
                        try {
                            view!!.getReceivebookCustomerError()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        if (!isRefresh && pageNum == requestedPage) pageNum--
                        try {
                            view!!.getReceivebookCustomerError()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                })
    }









    override fun initialize() {

    }


}
