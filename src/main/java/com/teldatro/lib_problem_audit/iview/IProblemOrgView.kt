/*
 * Receives organisation data as a nullable list of lists of AuditOrgBean.
 */
package com.teldatro.lib_problem_audit.iview

import com.teldatro.model.problemaudit.AuditOrgBean
import com.teldatro.ui.base.mvp.view.MvpView

interface IProblemOrgView : MvpView {
    fun getOrgList(orgList: ArrayList<ArrayList<AuditOrgBean>>?)
}
