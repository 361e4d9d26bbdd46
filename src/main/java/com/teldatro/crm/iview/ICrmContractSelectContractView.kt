/*
 * Delivers contract list data with isRefresh, or an error whose message, unlike in most sibling
 * views, is non-null.
 */
package com.teldatro.crm.iview

import com.teldatro.model.crm.CrmContactContractListData
import com.teldatro.ui.base.mvp.view.MvpView

interface ICrmContractSelectContractView : MvpView {
    fun getContractDataList(crmContactContractListData: CrmContactContractListData?, isRefresh: Boolean)
    fun onError(msg: String)
}
