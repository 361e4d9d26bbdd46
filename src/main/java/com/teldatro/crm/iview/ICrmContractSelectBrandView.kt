/*
 * Delivers the customer brand list, which may be null, or an error message.
 */
package com.teldatro.crm.iview

import com.teldatro.model.crm.CrmCustomerBrandInfo
import com.teldatro.ui.base.mvp.view.MvpView

interface ICrmContractSelectBrandView : MvpView {
    fun getCustomerBrandList(list: List<CrmCustomerBrandInfo>?)
    fun onError(msg: String?)
}
