/*
 * Receives a saved or updated delivery address, and the province list loaded for the address form.
 */
package com.teldatro.crm.iview

import com.teldatro.model.crm.CrmProvinceBean
import com.teldatro.model.crm.CrmSendGoodsAddressBean
import com.teldatro.ui.base.mvp.view.MvpView

interface ICrmAddAddressView : MvpView {
    fun saveDeliverAddressResult(bean: CrmSendGoodsAddressBean?)
    fun getProvinceResult(data: List<CrmProvinceBean?>?)
}
