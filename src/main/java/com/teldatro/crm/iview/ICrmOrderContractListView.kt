/*
 * Receives order contract data that may be null with a refresh flag, or an error message that may
 * be null.
 */
package com.teldatro.crm.iview

import com.teldatro.model.crm.CrmOrderContractData
import com.teldatro.ui.base.mvp.view.MvpView

interface ICrmOrderContractListView: MvpView {
    fun getList(crmOrderContractData: CrmOrderContractData?, isRefresh: Boolean)
    fun getErrorList(errMsg: String?)
}
