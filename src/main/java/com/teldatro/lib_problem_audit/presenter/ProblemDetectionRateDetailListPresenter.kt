/*
 * Loads one page of detection-rate statistic details for a department, date and label, and passes
 * the AuditStatisticDetail decoded by the callback straight to IProblemDetectionRateDetailView.
 * Unlike the raw-string presenters, no manual parsing happens here. Both failure paths forward
 * only the message to view.onFailure and drop the error code.
 */
package com.teldatro.lib_problem_audit.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.problemaudit.ProblemAuditApi
import com.teldatro.api.problemaudit.ProblemAuditParamsSet
import com.teldatro.lib_problem_audit.iview.IProblemDetectionRateDetailView
import com.teldatro.model.problemaudit.AuditStatisticDetail
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class ProblemDetectionRateDetailListPresenter : BaseMvpPresenter<IProblemDetectionRateDetailView>() {

    /**
     * 获取统计明细
     */
    fun getStatisticDetail(httpCycleContext: HttpCycleContext, deptId: Int, statisticDate: String?, labelId: Int, pageNumber: Int, pageSize: Int) {
        ProblemAuditApi.getInstance().getStatisticDetail(ProblemAuditParamsSet.getStatisticDetail(httpCycleContext, deptId, statisticDate, labelId, pageNumber, pageSize),
            object : OnResponseCallback<AuditStatisticDetail>() {
                override fun onSuccess(data: AuditStatisticDetail?) {
                    super.onSuccess(data)
                    // data may be null and is passed through as is, so the view must handle a null
                    // detail.
                    view.getStatisticDetail(data)
                }

                override fun onSuccessError(errorCode: String?, errorMessage: String?) {
                    super.onSuccessError(errorCode, errorMessage)
                    view.onFailure(errorMessage)
                }

                // Transport failures carry an Int code while server errors carry a String code;
                // neither code is passed on, so the view sees the two cases the same way.
                override fun onFailure(errorCode: Int, errorMessage: String?) {
                    super.onFailure(errorCode, errorMessage)
                    view.onFailure(errorMessage)
                }
            })
    }

    override fun initialize() {

    }

}
