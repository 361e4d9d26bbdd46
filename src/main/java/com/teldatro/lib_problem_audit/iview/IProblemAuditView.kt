/*
 * Two result callbacks through which an audit list and a check item list reach the screen; either
 * list may be null.
 */
package com.teldatro.lib_problem_audit.iview

import com.teldatro.model.problemaudit.AuditBean
import com.teldatro.model.problemaudit.AuditCheckItemBean
import com.teldatro.ui.base.mvp.view.MvpView

interface IProblemAuditView : MvpView {
    fun getAuditList(auditBeans: List<AuditBean>?)
    fun getCheckItemList(checkItemList: List<AuditCheckItemBean>?)
}
