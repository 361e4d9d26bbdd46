/*
 * Requests the shop list with fixed arguments and passes the result or an error message to
 * IWorkStatusManagerView. Every outcome of the callback reaches the view exactly once, with nulls
 * turned into empty values.
 */
package com.teldatro.librealproperty.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.membership.MemberShipApi
import com.teldatro.api.membership.MemberShipParamsSet
import com.teldatro.librealproperty.iview.IWorkStatusManagerView
import com.teldatro.result.ShopListObj
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class IWorkStatusManagerPresenter : BaseMvpPresenter<IWorkStatusManagerView>() {

    override fun initialize() {

    }

    /**
     * 获取店铺列表
     */
    fun getShopList(context: HttpCycleContext) {

        // The arguments "" and 1 are fixed, so every call sends the same query whoever calls it.
        val requestParams = MemberShipParamsSet.getReceptionDeskDepWithDevice(context, "", 1)
        MemberShipApi.getInstance().getReceptionDeskDepWithDevice(requestParams, object : OnResponseCallback2<List<ShopListObj>>() {
            override fun onSuccess(shopListObjs: List<ShopListObj>?) {
                super.onSuccess(shopListObjs)
                // A null list becomes emptyList(), so the view never has to handle null.
                view.getShopListSuccess(shopListObjs ?: emptyList())
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view.getShopListError(errorMessage ?: "")
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                // Transport failures reuse getShopListError, and errorCode is dropped.
                view.getShopListError(msg ?: "")
            }
        })
    }
}
