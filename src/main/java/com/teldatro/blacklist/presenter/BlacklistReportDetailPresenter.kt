/*
 * Requests the alarm-total detail list for a department, sort order and time range, and passes the
 * outcome to an IBlacklistReportDetailView. MemberShipParamsSet.reportDetail builds the request,
 * and the MemberShipApi singleton sends it. The callback forwards the list on success; a
 * server-marked error and a transport failure both end in reportDetailsError. No state is kept
 * between calls.
 */
package com.teldatro.blacklist.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.membership.MemberShipApi
import com.teldatro.api.membership.MemberShipParamsSet
import com.teldatro.blacklist.icruiseview.IBlacklistReportDetailView
import com.teldatro.model.membership.BlacklistReportModel
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class BlacklistReportDetailPresenter : BaseMvpPresenter<IBlacklistReportDetailView>() {
    /**
     * 获取告警总数详情列表
     */
    fun reportDetails(context: HttpCycleContext?, sortStr: String?, startTime: String?, endTime: String?, depId: String?) {
        // This tag travels inside the parameters next to the filters; BlacklistReportPresenter
        // sends a different tag to the same MemberShipApi.reportDetails call.
        val requestInfo = "APP_REPORT_REQUEST_FOR_DETAIL"
        val parameter = MemberShipParamsSet.reportDetail(context, sortStr, startTime, endTime, depId, requestInfo)
        MemberShipApi.getInstance().reportDetails(parameter, object : OnResponseCallback2<List<BlacklistReportModel>>() {
            override fun onSuccess(blacklistReportModels: List<BlacklistReportModel>?) {
                super.onSuccess(blacklistReportModels)
                try {
                    // The list reaches the view as received, null or empty included; a null view
                    // makes !! throw, and the catch only prints the trace, so the response is
                    // dropped.
                    view!!.reportDetails(blacklistReportModels)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    view!!.reportDetailsError()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view!!.reportDetailsError()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        })
    }

    override fun initialize() {

    }
}
