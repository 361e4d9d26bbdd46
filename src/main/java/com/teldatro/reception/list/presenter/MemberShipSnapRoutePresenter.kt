/*
 * Loads a member's route, page by page, for IMemberShipSnapRouteView, using a pageNumber shared by
 * all calls. The server returns a list of ShopTrajectoryModel, but only the faceCustomerHistoryVo
 * of the first entry reaches the view, so any later entries in a reply are dropped. A refresh
 * restarts paging at 1, and a load-more advances it before the request.
 */
package com.teldatro.reception.list.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.membership.MemberShipApi
import com.teldatro.api.membership.MemberShipParamsSet
import com.teldatro.model.membership.ShopTrajectoryModel
import com.teldatro.reception.list.icruiseview.IMemberShipSnapRouteView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class MemberShipSnapRoutePresenter : BaseMvpPresenter<IMemberShipSnapRouteView>() {

    override fun initialize() {

    }

    /**
     * Last requested page. The rollback rule below never lowers it under 1.
     */
    private var pageNumber = 1

    /**
     * 通过vipId和Depid查询足迹详情列表
     *
     * @param vipId 会员id
     * @param depId 店铺的id
     */
    fun getTravelRoute(context: HttpCycleContext, vipId:Int?, depId:Int? , startTime:String?, endTime:String?,repetitionPattern:Int?,isRefresh:Boolean) {

        if (isRefresh) {
            pageNumber = 1
        } else {
            pageNumber++

        }

        // The request is built with getDepIdTravelDetailByDevice but sent through
        // getFaceCustomerTrajectoryByVipId, with the current page and a fixed 200.
        MemberShipApi.getInstance().getFaceCustomerTrajectoryByVipId(
                MemberShipParamsSet.getDepIdTravelDetailByDevice(context,vipId,depId,startTime,endTime,repetitionPattern,pageNumber,200), object : OnResponseCallback2<List<ShopTrajectoryModel>>() {
            override fun onSuccess(shopTrajectoryModels: List<ShopTrajectoryModel>?) {
                super.onSuccess(shopTrajectoryModels)
                try{
                    if (isRefresh) {
                        // On refresh, a null list, an empty list or a null first history all
                        // become an empty list, so the value passed to the view is never null.
                        view!!.getMemberShipSnapRouteRefresh(shopTrajectoryModels?.firstOrNull()?.faceCustomerHistoryVo ?: ArrayList())
                    }else{
                        // On load-more, a null or empty reply still calls the view, with an empty
                        // list, rather than skipping the call.
                        if (!shopTrajectoryModels.isNullOrEmpty()){
                            view!!.getMemberShipSnapRouteLoad(shopTrajectoryModels!![0].faceCustomerHistoryVo)
                        }else{
                            view!!.getMemberShipSnapRouteLoad(ArrayList())
                        }
                    }
                }catch (e : Exception){
                    e.printStackTrace()
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                // Unlike the other list presenters, this one has no requested-page check: any
                // failed load-more decrements while the counter is above 1. Example: a load-more
                // moves the counter to 3, it fails, and the counter drops to 2. A failed refresh
                // leaves it at 1.
                if (!isRefresh && pageNumber > 1) {
                    pageNumber--
                }
                try{
                    view!!.getMemberShipSnapRouteError()
                }catch (e : Exception){
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                if (!isRefresh && pageNumber > 1) {
                    pageNumber--
                }
                try{
                    view!!.getMemberShipSnapRouteError()
                }catch (e : Exception){
                    e.printStackTrace()
                }
            }
        })
    }



}
