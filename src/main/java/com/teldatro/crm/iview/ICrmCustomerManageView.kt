/*
 * Receives a customer list that may be null along with a refresh flag, or an error message that
 * may be null.
 */
package com.teldatro.crm.iview

import com.teldatro.model.crm.CrmCustomerListData
import com.teldatro.ui.base.mvp.view.MvpView

interface ICrmCustomerManageView: MvpView {
    fun getCustomerDataList(crmCustomerListData: CrmCustomerListData?, isRefresh: Boolean)
    fun onError(msg: String?)
}
