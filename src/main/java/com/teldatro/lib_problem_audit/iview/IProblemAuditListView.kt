/*
 * Receives the loaded audit config and the outcome of a save; success echoes back the type and
 * threshold that were sent.
 */
package com.teldatro.lib_problem_audit.iview

import com.teldatro.model.problemaudit.AuditConfigBean
import com.teldatro.ui.base.mvp.view.MvpView

interface IProblemAuditListView : MvpView {
    fun getConfig(bean: AuditConfigBean)
    fun saveConfigSuccess(type: Int, threshold: String?)
    fun saveConfigFailure(msg: String?)
}
