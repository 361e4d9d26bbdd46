/*
 * Requests a page of problem detection-rate statistics for a date range and a set of department
 * ids, and passes the decoded AuditStatistic to IProblemDetectionRateView. chooseFlag, pageNumber
 * and pageSize go to ProblemAuditParamsSet unchanged.
 */
package com.teldatro.lib_problem_audit.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.problemaudit.ProblemAuditApi
import com.teldatro.api.problemaudit.ProblemAuditParamsSet
import com.teldatro.lib_problem_audit.iview.IProblemDetectionRateView
import com.teldatro.model.problemaudit.AuditStatistic
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class ProblemDetectionRateListPresenter : BaseMvpPresenter<IProblemDetectionRateView>() {

    /**
     * 获取问题检出率统计
     */
    fun getStatistic(httpCycleContext: HttpCycleContext, startDate: String?, endDate: String?, deptIds: String?, chooseFlag: Int, pageNumber: Int, pageSize: Int) {
        ProblemAuditApi.getInstance().getStatisticList(ProblemAuditParamsSet.getStatistic(httpCycleContext, startDate, endDate, deptIds, chooseFlag, pageNumber, pageSize),
            object : OnResponseCallback<AuditStatistic>() {
                override fun onSuccess(data: AuditStatistic?) {
                    super.onSuccess(data)
                    // A null body is forwarded unchanged to getStatisticList.
                    view.getStatisticList(data)
                }

                // Server-side errors and transport failures are both collapsed into view.onFailure
                // with the message only; the error code is discarded, and a null message is passed
                // through as null.
                override fun onSuccessError(errorCode: String?, errorMessage: String?) {
                    super.onSuccessError(errorCode, errorMessage)
                    view.onFailure(errorMessage)
                }

                override fun onFailure(errorCode: Int, errorMessage: String?) {
                    super.onFailure(errorCode, errorMessage)
                    view.onFailure(errorMessage)
                }
            })
    }

    override fun initialize() {

    }

}
