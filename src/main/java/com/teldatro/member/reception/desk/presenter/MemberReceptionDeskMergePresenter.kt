/*
 * Sends three membership requests for the reception desk and relays each outcome to the attached
 * view. Each public method builds its parameters through MemberShipParamsSet and passes them to
 * the MemberShipApi singleton together with an anonymous callback. The result then arrives in
 * onSuccess, onSuccessError or onFailure. The last two call the same view error method, so the
 * view sees one success path and one error path per request. Every view call is wrapped in a try
 * block, so a missing view or a throwing view method is printed and dropped instead of propagating
 * out of the callback.
 */
package com.teldatro.member.reception.desk.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.membership.MemberShipApi
import com.teldatro.api.membership.MemberShipParamsSet
import com.teldatro.member.reception.desk.icruiseview.IMemberReceptionDeskMergeView
import com.teldatro.model.membership.Customer
import com.teldatro.model.ungroup.DefaultModel
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class MemberReceptionDeskMergePresenter : BaseMvpPresenter<IMemberReceptionDeskMergeView>() {


    /**
     * Looks up customers for a face record and hands the list to the view exactly as received,
     * which may be null or empty; the presenter neither filters nor checks it.
     */
    fun getLikeByFaceCustomerId(context: HttpCycleContext, faceCustomerId: Int, regtype: Int, personId: Int?) {
        // personId is forced non-null here, so a null throws before any request is built and no
        // view method is called.
        MemberShipApi.getInstance().getLikeByFaceCustomerId(MemberShipParamsSet.getLikeByFaceCustomerId(context, faceCustomerId, regtype, personId!!),
                object : OnResponseCallback2<List<Customer>>() {
                    override fun onSuccess(customers: List<Customer>?) {
                        super.onSuccess(customers)
                        try {
                            view!!.getLikeByFaceCustomerId(customers)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }

                    // Both the result code and the message are ignored, and the view gets the same
                    // error call as in onFailure below.
                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        try {
                            view!!.getLikeByFaceCustomerIdError()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        try {
                            view!!.getLikeByFaceCustomerIdError()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }

                })
    }

    /**
     * fromId, targetId and depId are passed through unchecked, so nulls reach the parameter
     * builder as they are.
     */
    fun receptionCombine(context: HttpCycleContext, fromId: Int?, targetId: Int?, depId: Int?) {
        MemberShipApi.getInstance().receptionCombine(MemberShipParamsSet.receptionCombine(context, fromId, targetId, depId),
                object : OnResponseCallback<DefaultModel>() {
                    override fun onSuccess(customers: DefaultModel?) {
                        super.onSuccess(customers)
                        try {
                            // The view receives the fromId captured from the call rather than
                            // anything read from the response, so it can tell which combine
                            // request finished.
                            view!!.receptionCombine(fromId)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        try {
                            view!!.receptionCombineError()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        try {
                            view!!.receptionCombineError()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }

                })
    }


    /**
     * Sends the person's new registration type along with the remark, department and last arrival
     * time; on success only personId is echoed back to the view.
     */
    fun updateRegTypeByPersonId(context: HttpCycleContext, personId: Int?, regType: Int?, remark: String?, depId: Int?, lastArriveTime: String?) {
        MemberShipApi.getInstance().updateRegTypeByPersonId(MemberShipParamsSet.updateRegTypeByPersonId(context, personId, regType, remark, depId, lastArriveTime),
                object : OnResponseCallback<DefaultModel>() {
                    override fun onSuccess(customers: DefaultModel?) {
                        super.onSuccess(customers)
                        try {
                            view!!.updateRegTypeByPersonId(personId)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        try {
                            view!!.updateRegTypeByPersonIdError()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        try {
                            view!!.updateRegTypeByPersonIdError()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }

                })
    }


    /**
     * Nothing needs setting up before the request methods are used: each call is self-contained
     * and this presenter keeps no state.
     */
    override fun initialize() {


    }


}
