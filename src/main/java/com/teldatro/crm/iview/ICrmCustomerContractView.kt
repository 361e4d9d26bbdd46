/*
 * Single callback that delivers contract list data, which may be null, together with a refresh
 * flag.
 */
package com.teldatro.crm.iview

import com.teldatro.model.crm.CrmCustomerContractListData
import com.teldatro.ui.base.mvp.view.MvpView

interface ICrmCustomerContractView: MvpView {
    fun getContractList(contractListData: CrmCustomerContractListData?, isRefresh: Boolean)
}
