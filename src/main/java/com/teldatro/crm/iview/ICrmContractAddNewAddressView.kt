/*
 * Callbacks for a delivery address form: the split address result, save success, or an error
 * message.
 */
package com.teldatro.crm.iview

import com.teldatro.model.crm.CrmDeliverAddressSplitInfo
import com.teldatro.ui.base.mvp.view.MvpView

interface ICrmContractAddNewAddressView:MvpView {
    fun onError(msg: String?)
    fun onGetAddressSplit(resultAddress: CrmDeliverAddressSplitInfo?)
    fun onSaveAddressSuccess()
}
