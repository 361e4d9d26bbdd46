/*
 * Presenter that sends two membership requests for its view and turns each response into one view
 * call: a fetched TravelModel list, or the outcome of an update. Each request is answered through
 * its own callback object, and server-reported errors (onSuccessError) and transport failures
 * (onFailure) lead to the same error method on the view. Every view call sits in a try block, so
 * any exception there, including one from !! on a null view, is printed and swallowed and never
 * leaves the callback.
 */
package com.teldatro.member.reception.desk.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.membership.MemberShipApi
import com.teldatro.api.membership.MemberShipParamsSet
import com.teldatro.member.reception.desk.view.IMemberReceptionDeskEmployeeAndOtherView
import com.teldatro.model.membership.TravelModel
import com.teldatro.model.ungroup.DefaultModel
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

/**
 * @ClassName MemberReceptionDeskEmployeeAndOtherPresenter
 */
class MemberReceptionDeskEmployeeAndOtherPresenter :BaseMvpPresenter<IMemberReceptionDeskEmployeeAndOtherView>(){

    /**
     * Nothing to set up: the presenter keeps no state, and each method works on its own.
     */
    override fun initialize() {
    }

    fun getDepIdTravel(context: HttpCycleContext, personId:Int?){
        // Besides personId, the request always carries the fixed arguments -1, 12, 1000 and 1;
        // only personId changes between calls. On success the list may be null and goes to the
        // view as received.
        MemberShipApi.getInstance().getReceptionDeskDepIdTravel(MemberShipParamsSet.getReceptionDeskDepIdTravel
        (context,-1,personId,12,1000,1),object : OnResponseCallback2<List<TravelModel>>(){
            override fun onSuccess(travelModels: List<TravelModel>?) {
                super.onSuccess(travelModels)
                try{
                    view!!.getDepIdTravel(travelModels)
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try{
                    view!!.getDepIdTravelError()
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try{
                    view!!.getDepIdTravelError()
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }

        })
    }

    fun updateRegTypeByPersonId(context: HttpCycleContext, personId:Int?, regType:Int?, remark:String?,
                                depId:Int?,lastArriveTime:String?){
        // Every argument, any of which may be null, goes to the parameter builder unchanged. Only
        // success or failure reaches the view, and the returned DefaultModel is not read.
        MemberShipApi.getInstance().updateRegTypeByPersonId(MemberShipParamsSet.updateRegTypeByPersonIdNonTime
        (context,personId,regType,remark,depId,lastArriveTime),object : OnResponseCallback<DefaultModel>(){
            override fun onSuccess(customers: DefaultModel?) {
                super.onSuccess(customers)
                try{
                    view!!.updateNameSuccess()
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try{
                    view!!.updateNameError()
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try{
                    view!!.updateNameError()
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }

        })
    }

}
