/*
 * Delivers customer list data, which may be null, with isRefresh, or a nullable error message.
 */
package com.teldatro.crm.iview

import com.teldatro.model.crm.CrmCustomerListData
import com.teldatro.ui.base.mvp.view.MvpView

interface ICrmContractSelectCustomerView : MvpView {
    fun getCustomerDataList(crmCustomerListData: CrmCustomerListData?, isRefresh: Boolean)
    fun onError(msg: String?)
}
