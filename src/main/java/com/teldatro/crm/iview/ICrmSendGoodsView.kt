/*
 * Shows the delivery address list, reacts when an address is deleted, and receives the result of
 * checking whether goods can be delivered.
 */
package com.teldatro.crm.iview

import com.teldatro.model.crm.CheckCanDeliverBean
import com.teldatro.model.crm.CrmSendGoodsAddressBean
import com.teldatro.ui.base.mvp.view.MvpView

interface ICrmSendGoodsView : MvpView {
    fun setList(data: List<CrmSendGoodsAddressBean>?)
    fun deleteDeliverAddressResult()
    fun checkCanDeliverResult(checkCanDeliverBean: CheckCanDeliverBean?)
}
