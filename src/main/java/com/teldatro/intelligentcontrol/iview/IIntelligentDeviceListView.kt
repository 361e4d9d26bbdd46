/*
 * Lists the callbacks for loading enterprise info, deleting devices and loading shop devices. Only
 * deleteFailure carries error text, and the enterprise info model is declared non-null.
 */
package com.teldatro.intelligentcontrol.iview

import com.teldatro.model.intelligent.EnterPriseInfoModel
import com.teldatro.model.intelligent.ShopDeviceModel
import com.teldatro.ui.base.mvp.view.MvpView

interface IIntelligentDeviceListView : MvpView {
    fun getEnterpriseInfoSuccess(model: EnterPriseInfoModel)
    fun getEnterpriseInfoError()
    fun deleteSuccess()
    fun deleteFailure(error: String)
    fun getShopDevicesSuccess(model: List<ShopDeviceModel>)
    fun getShopDevicesError()

}
