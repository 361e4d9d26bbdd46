/*
 * Loads the reception history list in pages of 30 and hands each page to the view, marked either
 * as a fresh list or as a page to append. The only state is pageNum, which getRecordList moves
 * before sending the request. For a failed load-more, it moves pageNum back so the next attempt
 * asks for the same page again. Success, result-code error and request failure each end in exactly
 * one view call, and any exception there is printed rather than rethrown.
 */
package com.teldatro.member.reception.desk.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.membership.MemberShipApi
import com.teldatro.api.membership.MemberShipParamsSet
import com.teldatro.member.reception.desk.icruiseview.IMemberDeskMyCustomerView
import com.teldatro.model.membership.ReceptionDeskModel
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class MemberDeskMyCustomerPresenter : BaseMvpPresenter<IMemberDeskMyCustomerView?>() {
    /**
     * Page last requested; it starts at 1 and each refresh call sets it back to 1.
     */
    private var pageNum = 1

    //获取历史接待
    fun getRecordList(
        context: HttpCycleContext,
        depid: String?,
        startTime: String?,
        endTime: String?,
        tags: String?,
        keyWord: String?,
        isRefresh: Boolean
    ) {
        if (isRefresh) {
            pageNum = 1
        } else {
            pageNum++
        }
        // Captured so a failure can tell whether a later call has moved pageNum. For example,
        // loading from 3 makes pageNum 4, and if a refresh sets it to 1 before this request fails,
        // 1 is not 4 and nothing is rolled back.
        val requestedPage = pageNum
        MemberShipApi.getInstance()
            .getRecordList(
                MemberShipParamsSet.getRecordList(context, depid, startTime, endTime, tags, keyWord, 30, pageNum),
                object : OnResponseCallback2<ReceptionDeskModel?>() {
                    override fun onSuccess(customers: ReceptionDeskModel?) {
                        super.onSuccess(customers)
                        try {
                            if (isRefresh) {
                                // A null view or null model throws inside the try and is only
                                // printed, so a response arriving after the view is gone changes
                                // nothing.
                                view!!.getRecordListRefresh(customers!!.list)
                            } else {
                                view!!.getRecordListLoad(customers!!.list)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        // Undoes the increment for load-more only. A failed load of page 4 leaves
                        // pageNum at 3, so the next load asks for 4 again, while a failed refresh
                        // keeps 1.
                        if (!isRefresh && pageNum == requestedPage) pageNum--
                        try {
                            view!!.getRecordListError()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        if (!isRefresh && pageNum == requestedPage) pageNum--
                        try {
                            view!!.getRecordListError()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
    }

    override fun initialize() {}
}
