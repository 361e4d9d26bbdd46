/*
 * Asks the server to delete every face record of one member and tells IMemberShipMemberSettingView
 * whether it worked. The request goes through MemberShipApi with parameters from
 * MemberShipParamsSet. On success the view gets a localized confirmation text, while both error
 * paths forward the message they received.
 */
package com.teldatro.reception.list.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.membership.MemberShipApi
import com.teldatro.api.membership.MemberShipParamsSet
import com.teldatro.model.ungroup.DefaultModel
import com.teldatro.reception.list.R
import com.teldatro.reception.list.icruiseview.IMemberShipMemberSettingView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class MemberShipMemberSettingPresenter : BaseMvpPresenter<IMemberShipMemberSettingView>(){


    override fun initialize() {

    }


    fun deleteFaceAllRecord(httpCycleContext: HttpCycleContext, vipId: String) {
        // Uses OnResponseCallback rather than OnResponseCallback2, and the DefaultModel payload is
        // never read.
        MemberShipApi.getInstance().deleteFaceAllRecord(MemberShipParamsSet.deleteFaceAllRecord(httpCycleContext,vipId),
            object : OnResponseCallback<DefaultModel>(){
                override fun onSuccess(defaultModel: DefaultModel?) {
                    super.onSuccess(defaultModel)
                    try {
                        // The confirmation comes from a string resource looked up through context,
                        // not from the response, so a null defaultModel still reports success.
                        view!!.deleteMemberSuccess(context.getString(R.string.member_ship_message_delete_member_ok))
                    }catch (e:Exception){
                        e.printStackTrace()
                    }

                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    try {
                        // A null message throws at the !! check, and the catch prints it instead
                        // of reporting it to the view.
                        view!!.deleteMemberSuccessError(errorMessage!!)
                    }catch (e:Exception){
                        e.printStackTrace()
                    }

                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    try {
                        view!!.deleteMemberSuccessError(msg!!)
                    }catch (e:Exception){
                        e.printStackTrace()
                    }

                }
            })
    }

}
