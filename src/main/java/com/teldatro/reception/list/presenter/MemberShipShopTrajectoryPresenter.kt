/*
 * Pages through a customer's trajectory list for one shop and hands each page to
 * IMemberShipShopTrajectoryView. The pageNumber field is shared by all calls. A refresh restarts
 * it at 1, a load-more advances it before the request, and a failed load-more steps it back so
 * that the next attempt asks for the same page again.
 */
package com.teldatro.reception.list.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.membership.MemberShipApi
import com.teldatro.api.membership.MemberShipParamsSet
import com.teldatro.model.membership.TravelModel
import com.teldatro.reception.list.icruiseview.IMemberShipShopTrajectoryView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class MemberShipShopTrajectoryPresenter : BaseMvpPresenter<IMemberShipShopTrajectoryView>() {

    override fun initialize() {

    }

    /**
     * Last requested page. It starts at 1 and is changed only by getDepIdTravel and its error
     * callbacks.
     */
    private var pageNumber = 1

    /**
     * 获取到通过depId和vipId查询顾客指定店铺的轨迹列表
     */
    fun getDepIdTravel(context: HttpCycleContext , depId:Int?,recentTime:Int,vipId:Int?,isRefresh:Boolean) {

        if (isRefresh) {
            pageNumber = 1
        } else {
            pageNumber++

        }

        // Captures this call's page so that a late error rolls back only if no later call has
        // moved the counter. Example: the counter is at 3, a load-more sends 4, and then a refresh
        // sets 1; when page 4 fails, 1 != 4, so the refresh's page is kept.
        val requestedPage = pageNumber

        MemberShipApi.getInstance().getDepIdTravel(
                MemberShipParamsSet.getDepIdTravel(context,depId, recentTime ,vipId,100,pageNumber), object : OnResponseCallback2<List<TravelModel>>() {
            override fun onSuccess(travelModels: List<TravelModel>?) {
                super.onSuccess(travelModels)
                try{
                    // isRefresh is captured from the call, so each reply goes to the refresh or
                    // the load method according to how it was requested.
                    if (isRefresh) {
                        view!!.getDepIdTravelRefresh(travelModels!!)
                    }else{
                        view!!.getDepIdTravelLoad(travelModels!!)
                    }
                }catch (e : Exception){
                    e.printStackTrace()
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                // A failed refresh leaves the counter at 1. A failed load-more undoes its own
                // increment, for example 4 back to 3.
                if (!isRefresh && pageNumber == requestedPage) pageNumber--
                try{
                    view!!.getDepIdTravelError()
                }catch (e : Exception){
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                if (!isRefresh && pageNumber == requestedPage) pageNumber--
                try{
                    view!!.getDepIdTravelError()
                }catch (e : Exception){
                    e.printStackTrace()
                }
            }
        })
    }
}
