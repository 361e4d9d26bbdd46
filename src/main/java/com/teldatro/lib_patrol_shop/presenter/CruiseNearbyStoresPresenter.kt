/*
 * Presenter for a nearby-stores screen. Each public method builds request parameters through
 * CruiseShopParamsSet, hands them to the CruiseShopApi singleton, and forwards the outcome of an
 * anonymous callback to the attached view. The view is read as a nullable property when each
 * callback runs, so a result that arrives after the view is gone is dropped. No state is kept
 * between calls. The position given to postPropose is only echoed back, so the view can find the
 * row the result applies to.
 */
package com.teldatro.lib_patrol_shop.presenter

import android.util.Log
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.cruiseapi.CruiseShopApi
import com.teldatro.api.cruiseapi.CruiseShopParamsSet
import com.teldatro.lib_patrol_shop.iview.ICruiseNearbyStoresView
import com.teldatro.model.ungroup.StoreDataModel
import com.teldatro.result.ShopListObj
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import org.json.JSONObject

class CruiseNearbyStoresPresenter : BaseMvpPresenter<ICruiseNearbyStoresView>() {
    override fun initialize() {

    }

    /**
     * 根据距离查询门店
     */
    fun getLocationShop(
        httpCycleContext: HttpCycleContext?, latitude: Double,
        longitude: Double, shopType: Int, isMutualTour: Int, pageNumber: Int, pageSize: Int
    ) {
        // Paged query keyed on the given coordinates. onStart lets the view show progress. The
        // server-reported error path and the transport failure path both end in the same
        // getNearShopFailure call, so the view cannot tell them apart.
        CruiseShopApi.getInstance().postLocationShop(CruiseShopParamsSet.postLocationShop(
            httpCycleContext,
            latitude,
            longitude,
            shopType,
            isMutualTour,
            pageNumber,
            pageSize
        ),
            object : OnResponseCallback2<List<ShopListObj>?>() {
                public override fun onStart() {
                    view?.getNearShopStart()
                }

                public override fun onSuccess(data: List<ShopListObj>?) {
                    view?.getNearShopSuccess(data)
                }

                public override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    view?.getNearShopFailure()
                }

                public override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.getNearShopFailure()
                }

            })
    }

    /**
     * 申请联巡
     */
    fun postPropose(httpCycleContext: HttpCycleContext?, shopId: String, position: Int) {
        CruiseShopApi.getInstance().propose(CruiseShopParamsSet.getShopId(httpCycleContext, shopId),
            object : OnResponseCallback<String?>() {

                public override fun onStart() {

                }

                // The reply arrives as a raw string. A body whose isError flag is false counts as
                // success, and the view gets the original list position back. Otherwise the body's
                // message text is sent to the view as the failure reason.
                public override fun onSuccess(data: String?) {
                    Log.d("ShopChooseActivity", data)
                    val `object` = JSONObject(data)
                    if (!`object`.optBoolean("isError")) {
                        view?.postProposeSuccess(position)
                    } else {
                        val error = `object`.optString("message")
                        view?.postProposeFailure(error)
                    }
                }

                public override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    view?.postProposeFailure(errorMessage)
                }

                public override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.postProposeFailure(msg)
                }
            })
    }

    /**
     * Looks up department details for the given group and shop ids. Only the success path is
     * overridden here, so an error produces no view call.
     */
    fun getDepartment(httpCycleContext: HttpCycleContext?, groupList: List<Int>, shopIds: List<Int>) {
        CruiseShopApi.getInstance().getDepartment(CruiseShopParamsSet.getDepartment(httpCycleContext, groupList, shopIds)
            , object : OnResponseCallback<List<StoreDataModel>?>() {
                public override fun onSuccess(data: List<StoreDataModel>?) {
                    super.onSuccess(data)
                    view?.getDepartmentSuccess(data!!)
                }

            })
    }
}
