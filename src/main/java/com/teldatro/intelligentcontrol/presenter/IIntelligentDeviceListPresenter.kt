/*
 * Loads enterprise info and a shop's device list from IntelligentApi and reports each result to an
 * IIntelligentDeviceListView. Devices are deleted through the Tuya SDK first and then on the
 * server, whatever the SDK outcome. Every view call goes through view?., so a result that arrives
 * while the view is null is dropped.
 */
package com.teldatro.intelligentcontrol.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.OnResponseStringCallback
import com.teldatro.api.intelligent.IntelligentApi
import com.teldatro.api.intelligent.IntelligentParamsSet
import com.teldatro.intelligentcontrol.iview.IIntelligentDeviceListView
import com.teldatro.model.intelligent.EnterPriseInfoModel
import com.teldatro.model.intelligent.ShopDeviceModel
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.tuya.smart.lighting.sdk.TuyaCommercialLightingSdk
import com.tuya.smart.sdk.api.IResultCallback

class IIntelligentDeviceListPresenter : BaseMvpPresenter<IIntelligentDeviceListView>() {

    fun getEnterPriseInfo(context: HttpCycleContext) {
        IntelligentApi.getInstance().getEnterpriseInfo(IntelligentParamsSet.getEnterpriseInfo(context), object : OnResponseCallback<EnterPriseInfoModel>() {
            override fun onSuccess(model: EnterPriseInfoModel?) {
                super.onSuccess(model)
                // model!! throws NullPointerException on a null body, and the view?. check does
                // not prevent that, because the argument is evaluated only when the view is
                // non-null.
                view?.getEnterpriseInfoSuccess(model!!)
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.getEnterpriseInfoError()
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.getEnterpriseInfoError()
            }
        })
    }

    fun deleteDevice(httpCycleContext: HttpCycleContext, devId: String) {
        TuyaCommercialLightingSdk.newDeviceInstance(devId).removeDevice(object : IResultCallback {
            // An SDK failure is reported at once, yet the server delete still follows, so the view
            // may receive deleteFailure and later deleteSuccess.
            override fun onError(code: String, error: String) {
                view?.deleteFailure(error)
                deleteFromServer(httpCycleContext, devId)
            }

            override fun onSuccess() {
                deleteFromServer(httpCycleContext, devId)
            }
        })
    }

    private fun deleteFromServer(context: HttpCycleContext, devId: String) {
        IntelligentApi.getInstance().deleteFromServer(IntelligentParamsSet.deleteFromServer(context, devId), object : OnResponseStringCallback() {
            override fun onSuccess(t: String?) {
                super.onSuccess(t)
                view?.deleteSuccess()
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                // A null message is mapped to "" for the non-null parameter.
                view?.deleteFailure(msg ?: "")
            }
        })
    }

    fun getShopDevices(context: HttpCycleContext, shopId: Int) {
        IntelligentApi.getInstance().getShopDevices(IntelligentParamsSet.getShopDevices(context, shopId), object : OnResponseCallback<List<ShopDeviceModel>>() {
            override fun onSuccess(model: List<ShopDeviceModel>?) {
                super.onSuccess(model)
                // A null list reaches the view as an empty list.
                view?.getShopDevicesSuccess(model.orEmpty())
            }

            // onSuccessError and onFailure both end in getShopDevicesError, and the code and
            // message are discarded.
            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.getShopDevicesError()
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.getShopDevicesError()
            }
        })
    }

    override fun initialize() {
    }
}
