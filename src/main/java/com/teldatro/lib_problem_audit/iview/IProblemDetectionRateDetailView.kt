/*
 * Result callbacks for a statistic detail screen: the AuditStatisticDetail, which may be null, or
 * a failure message.
 */
package com.teldatro.lib_problem_audit.iview

import com.teldatro.model.problemaudit.AuditStatisticDetail
import com.teldatro.ui.base.mvp.view.MvpView

interface IProblemDetectionRateDetailView : MvpView {
    fun getStatisticDetail(auditStatisticDetail: AuditStatisticDetail?)
    fun onFailure(msg: String?)
}
