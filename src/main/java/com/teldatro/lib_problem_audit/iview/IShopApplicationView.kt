/*
 * Result callbacks for an application screen: a start signal, the application list, check items,
 * and applications fetched by label; every list parameter is nullable.
 */
package com.teldatro.lib_problem_audit.iview

import com.teldatro.model.problemaudit.ApplicationNameBean
import com.teldatro.model.problemaudit.AuditCheckItemBean
import com.teldatro.ui.base.mvp.view.MvpView

interface IShopApplicationView : MvpView {
    fun getApplicationListStart()
    fun getApplicationList(applicationNameBeans: List<ApplicationNameBean>?)
    fun getCheckItemList(checkItemList: List<AuditCheckItemBean>?)
    fun getApplicationByLabel(applicationList: List<ApplicationNameBean>?)
}
