/*
 * Fetches the current user's card for the article reprint screen and hands it to the attached
 * view. One request maps all three callback outcomes onto a single view method: the bean on
 * success, and null on either a server error result or a transport failure. Each view call is
 * wrapped in try/catch, so an exception thrown by the view is only printed and does not propagate.
 */
package com.teldatro.shopreport.presenter

import android.app.Activity
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.data.AppDataAttach
import com.teldatro.api.shopreport.ShopReportApi
import com.teldatro.api.shopreport.ShopReportParamsSet
import com.teldatro.model.shopreport.CardInfoAndStyleBean
import com.teldatro.shopreport.iview.IShopReportArticleReprintView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class ShopReportArticleReprintPresenter: BaseMvpPresenter<IShopReportArticleReprintView>() {
    override fun initialize() {

    }

    fun getCardById(activity: Activity, httpCycleContext: HttpCycleContext){
        // The user id is converted to a string, and if getUser() returns null, the safe call gives
        // null and toString() sends the text "null". The view is reached by a safe call, so
        // nothing happens when view is null.
        ShopReportApi.getInstance().getCardById(ShopReportParamsSet.getCardById(httpCycleContext, AppDataAttach.getUser()?.id.toString()), object : OnResponseCallback2<CardInfoAndStyleBean>(activity){
            override fun onSuccess(cardInfoAndStyleBean: CardInfoAndStyleBean?) {
                super.onSuccess(cardInfoAndStyleBean)
                try {
                    view?.getCardByIdResult(cardInfoAndStyleBean)
                }catch (e :Exception){
                    e.printStackTrace()
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    view?.getCardByIdResult(null)
                }catch (e :Exception){
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view?.getCardByIdResult(null)
                }catch (e :Exception){
                    e.printStackTrace()
                }
            }
        })
    }
}
