/*
 * Delivers one CrmShareProjectListData result, or an error message, to a list screen.
 */
package com.teldatro.lib_crm_work_order.view

import com.teldatro.model.crmworkorder.CrmShareProjectListData
import com.teldatro.ui.base.mvp.view.MvpView

interface ICrmShareProjectListView : MvpView {

    fun getShareProjectListData(data: CrmShareProjectListData)

    fun onError(msg: String)
}
