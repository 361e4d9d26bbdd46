/*
 * Delivers salesperson list data, which may be null, with isRefresh, or an error message.
 */
package com.teldatro.crm.iview

import com.teldatro.model.crm.CrmSaleManListData
import com.teldatro.ui.base.mvp.view.MvpView

interface ICrmContractSelectSaleManView : MvpView {
    fun getPrincipalList(crmSaleManListData: CrmSaleManListData?, isRefresh: Boolean)
    fun onError(msg: String?)
}
