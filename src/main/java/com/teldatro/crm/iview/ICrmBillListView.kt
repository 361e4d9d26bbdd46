/*
 * Callbacks delivering bill list data with its isRefresh flag, or an error message.
 */
package com.teldatro.crm.iview

import com.teldatro.model.crm.CrmOrderContractData
import com.teldatro.ui.base.mvp.view.MvpView

interface ICrmBillListView :MvpView {
    fun getList(crmOrderContractData: CrmOrderContractData?, isRefresh: Boolean)
    fun getErrorList(errMsg: String?)
}
