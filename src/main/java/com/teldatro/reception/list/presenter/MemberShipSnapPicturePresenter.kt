/*
 * Loads a member's capture records for one shop page by page and deletes selected records,
 * reporting results to IMemberShipSnapPictureView. Listing shares one pageNumber field across
 * calls. A refresh resets it to 1, a load-more increments it before sending, and an error undoes
 * that increment only if the counter has not moved since. Deletion is independent of paging and
 * keeps no state.
 */
package com.teldatro.reception.list.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.membership.MemberShipApi
import com.teldatro.api.membership.MemberShipParamsSet
import com.teldatro.model.membership.ShopTrajectoryModel
import com.teldatro.model.ungroup.DefaultModel
import com.teldatro.reception.list.icruiseview.IMemberShipSnapPictureView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class MemberShipSnapPicturePresenter : BaseMvpPresenter<IMemberShipSnapPictureView>() {

    override fun initialize() {

    }

    /**
     * Page counter shared by every getDepIdTravelDetail call and its callbacks.
     */
    private var pageNumber = 1

    /**
     * 通过vipId和Depid查询足迹详情列表
     *
     * @param vipId 会员id
     * @param depId 店铺的id
     */
    fun getDepIdTravelDetail(context: HttpCycleContext, vipId:Int?, depId:Int? ,startTime:String?,endTime:String?,repetitionPattern:Int?,isRefresh:Boolean) {

        if (isRefresh) {
            pageNumber = 1
        } else {
            pageNumber++

        }
        // Example: the counter is at 2 and a load-more sends 3. If that request fails, the counter
        // is still 3, which equals requestedPage, so it falls back to 2 and the next load-more
        // retries page 3.
        val requestedPage = pageNumber

        MemberShipApi.getInstance().getDepIdTravelDetail(
                MemberShipParamsSet.getDepIdTravelDetail(context,vipId,depId,startTime,endTime,repetitionPattern,pageNumber,200), object : OnResponseCallback2<List<ShopTrajectoryModel>>() {
            override fun onSuccess(shopTrajectoryModels: List<ShopTrajectoryModel>?) {
                super.onSuccess(shopTrajectoryModels)
                try{
                    // A refresh reply goes to the refresh method and a load-more reply to the load
                    // method. A null list throws on !! and is swallowed below, so the view then
                    // gets neither a callback nor an error.
                    if (isRefresh) {
                        view!!.getMemberShipSnapPictureRefresh(shopTrajectoryModels!!)
                    }else{
                        view!!.getMemberShipSnapPictureLoad(shopTrajectoryModels!!)
                    }
                }catch (e : Exception){
                    e.printStackTrace()
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                // Refresh errors skip the rollback because the counter is already 1.
                if (!isRefresh && pageNumber == requestedPage) pageNumber--

                try{
                    view!!.getMemberShipSnapPictureError()
                }catch (e : Exception){
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                if (!isRefresh && pageNumber == requestedPage) pageNumber--

                try{
                    view!!.getMemberShipSnapPictureError()
                }catch (e : Exception){
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * 删除会员抓拍客流信息
     *
     * @param ids 要删除的抓拍记录id
     */
    fun deleteFaceCustomerHistory(context: HttpCycleContext, ids:String?) {


        MemberShipApi.getInstance().deleteFaceCustomerHistory(
                MemberShipParamsSet.deleteFaceCustomerHistory(context,ids), object : OnResponseCallback<DefaultModel>() {
            override fun onSuccess(model: DefaultModel?) {
                super.onSuccess(model)
                try{
                    view!!.deleteFaceCustomerHistory()
                }catch (e : Exception){
                    e.printStackTrace()
                }

            }

            // A server-side rejection and a transport failure both map to the same view error,
            // with no message.
            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try{
                    view!!.deleteFaceCustomerHistoryError()
                }catch (e : Exception){
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try{
                    view!!.deleteFaceCustomerHistoryError()
                }catch (e : Exception){
                    e.printStackTrace()
                }
            }
        })
    }
}
