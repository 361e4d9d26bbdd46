/*
 * The same start, detail and outcome callbacks as the problem audit details view, but the detail
 * arrives as a WorkShopAuditDetailsBean.
 */
package com.teldatro.lib_problem_audit.iview

import com.teldatro.model.problemaudit.WorkShopAuditDetailsBean
import com.teldatro.ui.base.mvp.view.MvpView

interface IWorkAuditDetailsView : MvpView {
    fun getAuditDetailStart()
    fun getAuditDetail(data: WorkShopAuditDetailsBean)
    fun aduitFailure(message: String?)
    fun aduitSuccess()
}
