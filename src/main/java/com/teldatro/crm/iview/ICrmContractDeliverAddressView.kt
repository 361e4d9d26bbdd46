/*
 * Callbacks for a delivery address screen: address records with isRefresh, goods per address,
 * apply and cancel outcomes, and errors.
 */
package com.teldatro.crm.iview

import com.teldatro.model.crm.CrmDeliverAddressRecordData
import com.teldatro.model.crm.CrmDeliverGoodsInfo
import com.teldatro.ui.base.mvp.view.MvpView

interface ICrmContractDeliverAddressView:MvpView {
    fun onGetDeliverAddressList(followRecordData: CrmDeliverAddressRecordData?, isRefresh: Boolean)
    /**
     * addressId and apply come back with the goods list, so the implementer can tell which address
     * and which request it belongs to.
     */
    fun onGetDeliverGoodsList(goodsList: List<CrmDeliverGoodsInfo>?, addressId: Int, apply: Int)
    fun onError(msg: String?)
    fun onApplyOrCancelDeliversSuccess(isCancel: Boolean)
}
