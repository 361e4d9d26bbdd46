/*
 * Callbacks for choosing a delivery address: address records with isRefresh, a save success
 * signal, or an error message.
 */
package com.teldatro.crm.iview

import com.teldatro.model.crm.CrmDeliverAddressRecordData
import com.teldatro.ui.base.mvp.view.MvpView

interface ICrmContractSelectAddressView:MvpView {
    fun onError(msg: String?)
    fun onGetDeliverAddressList(recordData: CrmDeliverAddressRecordData?, isRefresh: Boolean)
    fun onSaveAddressSuccess()

}
