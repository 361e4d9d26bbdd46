/*
 * Callbacks through which ProblemAuditDetailsPresenter hands a screen its load start, the loaded
 * detail, submission outcomes, a converted Device and remind users tagged with their viewStatus.
 */
package com.teldatro.lib_problem_audit.iview

import com.teldatro.model.problemaudit.AuditRemindUserBean
import com.teldatro.model.problemaudit.ProblemAuditDetailsBean
import com.teldatro.model.ungroup.Device
import com.teldatro.ui.base.mvp.view.MvpView

interface IProblemAuditDetailsView : MvpView {
    fun getAuditDetailStart()
    fun getAuditDetail(data: ProblemAuditDetailsBean)
    fun aduitFailure(message: String?)
    fun aduitSuccess()
    fun getDeviceInfoSuccess(data: Device)
    fun getRemindUser(viewStatus: Int, list: List<AuditRemindUserBean>?)
}
