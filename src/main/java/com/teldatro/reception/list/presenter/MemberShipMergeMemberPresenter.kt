/*
 * Finds members whose face resembles a given image URL and merges one member into another,
 * reporting results to IMemberShipMergeMemberView. Requests go through MemberShipApi with
 * parameters from MemberShipParamsSet. Every callback calls its base handler before touching the
 * view inside a try block, so any exception there is only printed. The presenter holds no state
 * between requests.
 */
package com.teldatro.reception.list.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.membership.MemberShipApi
import com.teldatro.api.membership.MemberShipParamsSet
import com.teldatro.model.membership.MemberMergeModel
import com.teldatro.model.ungroup.DefaultModel
import com.teldatro.reception.list.icruiseview.IMemberShipMergeMemberView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class MemberShipMergeMemberPresenter : BaseMvpPresenter<IMemberShipMergeMemberView>(){


    override fun initialize() {

    }

    fun getLikeVipByFaceUrl(context: HttpCycleContext,faceUrl: String){
        // The parameter builder is named getLikeVIpByFaceUrl, spelled differently from the API
        // method, and faceUrl is passed to it unchecked.
        MemberShipApi.getInstance().getLikeVipByFaceUrl(MemberShipParamsSet.getLikeVIpByFaceUrl(context,faceUrl),
            object : OnResponseCallback2<List<MemberMergeModel>>(){
                override fun onSuccess(memberMergeModels: List<MemberMergeModel>?) {
                    super.onSuccess(memberMergeModels)

                    try {
                        // The list is delivered as received, including when empty. A null list
                        // fails at the !! check and is only logged.
                        view!!.getLikeVipByFaceUrl(memberMergeModels!!)
                    }catch (e:Exception){
                        e.printStackTrace()
                    }

                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    try {
                        view!!.getLikeVipByFaceUrlError(errorMessage!!)
                    }catch (e:Exception){
                        e.printStackTrace()
                    }

                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    try {
                        view!!.getLikeVipByFaceUrlError(msg!!)
                    }catch (e:Exception){
                        e.printStackTrace()
                    }

                }
            })
    }


    /**
     * Calls the same MemberShipApi.combine method as the employee merge, but the parameters come
     * from combineMember, which also takes the time string.
     */
    fun combine(context: HttpCycleContext,mergedVipId: Int,mergeToVipId: Int,time: String){
        MemberShipApi.getInstance().combine(MemberShipParamsSet.combineMember(context,mergedVipId,mergeToVipId,time),
            object : OnResponseCallback2<DefaultModel>(){
                override fun onSuccess(defaultModel: DefaultModel?) {
                    super.onSuccess(defaultModel)

                    try {
                        // Reports mergeToVipId from the call's own arguments; for example,
                        // combine(ctx, 5, 9, t) tells the view 9. The DefaultModel response is not
                        // read.
                        view!!.combine(mergeToVipId)
                    }catch (e: Exception){
                        e.printStackTrace()
                    }

                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)

                    try {
                        // resultCode is dropped here and errorCode in onFailure, so only the text
                        // reaches combineError. A null text throws and is only logged.
                        view!!.combineError(errorMessage!!)
                    }catch (e: Exception){
                        e.printStackTrace()
                    }

                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)

                    try {
                        view!!.combineError(msg!!)
                    }catch (e: Exception){
                        e.printStackTrace()
                    }

                }
            })
    }

}
