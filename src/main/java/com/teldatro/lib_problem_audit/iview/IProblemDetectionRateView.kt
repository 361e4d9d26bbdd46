/*
 * Result callbacks delivering an AuditStatistic, which may be null, or a failure message.
 */
package com.teldatro.lib_problem_audit.iview

import com.teldatro.model.problemaudit.AuditStatistic
import com.teldatro.ui.base.mvp.view.MvpView

interface IProblemDetectionRateView : MvpView {
    fun getStatisticList(auditStatistic: AuditStatistic?)
    fun onFailure(msg: String?)
}
