/*
 * Delivers the customer bank account list, which may be null, or an error message.
 */
package com.teldatro.crm.iview

import com.teldatro.model.crm.CrmCustomerBankInfo
import com.teldatro.ui.base.mvp.view.MvpView

interface ICrmContractSelectSubjectView : MvpView {
    fun getCustomerBankList(list: List<CrmCustomerBankInfo>?)
    fun onError(msg: String?)
}
