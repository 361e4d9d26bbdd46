/*
 * Delivers the current group's users as one data object, or an error message.
 */
package com.teldatro.lib_crm_work_order.view

import com.teldatro.model.crmworkorder.CrmCurrentGroupUserListData
import com.teldatro.ui.base.mvp.view.MvpView

interface ICurrentGroupUserListView : MvpView {

    fun getUserList(data: CrmCurrentGroupUserListData)

    fun onError(msg: String)
}
