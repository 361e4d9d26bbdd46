/*
 * Lists the records linked to a member and merges one member into another, reporting each outcome
 * to IMemberShipMergeEmployeeView. Both operations send a request through MemberShipApi with
 * parameters from MemberShipParamsSet and answer asynchronously. The view is reached only from the
 * callbacks, after the base class handler has run. The presenter holds no state, so
 * getWorkerListByVipId and combine can be called in any order, and combine does not reload the
 * list by itself.
 */
package com.teldatro.reception.list.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.membership.MemberShipApi
import com.teldatro.api.membership.MemberShipParamsSet
import com.teldatro.model.membership.MemberMergeModel
import com.teldatro.model.ungroup.DefaultModel
import com.teldatro.reception.list.icruiseview.IMemberShipMergeEmployeeView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class MemberShipMergeEmployeePresenter : BaseMvpPresenter<IMemberShipMergeEmployeeView>(){


    override fun initialize() {

    }


    /**
     * On success the list is passed on as received. An empty list is delivered, while a null list
     * fails at the !! check and is only logged.
     */
    fun getWorkerListByVipId(context: HttpCycleContext,vipId: Int){
        MemberShipApi.getInstance().getWorkerListByVipId(MemberShipParamsSet.getWorkerListByVipId(context,vipId),
            object : OnResponseCallback2<List<MemberMergeModel>>(){
                override fun onSuccess(memberMergeModels: List<MemberMergeModel>?) {
                    super.onSuccess(memberMergeModels)
                    try {
                        view!!.getWorkerListByVipId(memberMergeModels!!)
                    }catch (e:Exception){
                        e.printStackTrace()
                    }

                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    try {
                        view!!.getWorkerListByVipIdError(errorMessage!!)
                    }catch (e:Exception){
                        e.printStackTrace()
                    }

                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    try {
                        view!!.getWorkerListByVipIdError(msg!!)
                    }catch (e:Exception){
                        e.printStackTrace()
                    }

                }
            })

    }


    /**
     * mergedVipId and targetId are passed to MemberShipParamsSet.combine in that order, so
     * swapping the arguments swaps the roles of the two ids in the request.
     */
    fun combine(context: HttpCycleContext,mergedVipId: Int,targetId: Int){
        MemberShipApi.getInstance().combine(MemberShipParamsSet.combine(context,mergedVipId,targetId),
            object : OnResponseCallback2<DefaultModel>(){
                override fun onSuccess(defaultModel: DefaultModel?) {
                    super.onSuccess(defaultModel)

                    try {
                        // The view gets targetId as captured from the call, not anything from the
                        // response; for example, combine(ctx, 12, 34) reports 34 on success.
                        view!!.combine(targetId)
                    }catch (e:Exception){
                        e.printStackTrace()
                    }

                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)

                    try {
                        // Server-side errors and transport failures both go to combineError and
                        // differ only in their text. A null text is logged rather than shown.
                        view!!.combineError(errorMessage!!)
                    }catch (e:Exception){
                        e.printStackTrace()
                    }

                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)

                    try {
                        view!!.combineError(msg!!)
                    }catch (e:Exception){
                        e.printStackTrace()
                    }

                }
            })
    }

}
