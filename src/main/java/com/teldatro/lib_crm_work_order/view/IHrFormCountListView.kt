/*
 * Implemented by HrFormCountListFragment, which fills its list from getFormInfoList and toasts
 * onError's nullable message.
 */
package com.teldatro.lib_crm_work_order.view

import com.teldatro.model.crmworkorder.HrFormInfo
import com.teldatro.ui.base.mvp.view.MvpView

interface IHrFormCountListView : MvpView {

    fun getFormInfoList(formList: List<HrFormInfo>)

    fun onError(msg: String?)
}
