/*
 * Requests the full list of reception desk tags on each call and passes it to the view, routing
 * both error callbacks to a single view error method. No paging or other state is kept, so
 * repeated calls fetch the whole list again.
 */
package com.teldatro.member.reception.desk.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.membership.MemberShipApi
import com.teldatro.api.membership.MemberShipParamsSet
import com.teldatro.member.reception.desk.icruiseview.IMemberReceptionDeskSelectTagView
import com.teldatro.model.membership.ReceptionDeskTag
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class MemberReceptionDeskSelectTagPresenter : BaseMvpPresenter<IMemberReceptionDeskSelectTagView>() {

    fun queryAllTag(context: HttpCycleContext?){
        MemberShipApi.getInstance().queryReceptionAllTag(MemberShipParamsSet.queryReceptionAllTag(context),
                object: OnResponseCallback2<List<ReceptionDeskTag>>() {
                    override fun onSuccess(data: List<ReceptionDeskTag>?) {
                        super.onSuccess(data)

                        try {
                            // The tag list reaches the view unchanged and may be null or empty.
                            view!!.queryAllTag(data)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        try {
                            // The error method is queryAllTagsError, with "Tags", while the
                            // success method is queryAllTag.
                            view!!.queryAllTagsError()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }


                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        try {
                            view!!.queryAllTagsError()
                        } catch (e: Exception){
                            e.printStackTrace()
                        }
                    }
                })
    }

    /**
     * Nothing is prepared here, and queryAllTag needs no earlier call.
     */
    override fun initialize() {

    }
}
