/*
 * Backs the new-customer membership screen with two independent requests through MemberShipApi.
 * One loads a member's face record by vipId; the other registers an arrival with remarks and an
 * arrival date. Both build parameters with MemberShipParamsSet from the caller's HttpCycleContext
 * and send the outcome to IMemberShipNewCustomerView. Error callbacks reach the view with no
 * message or code. Every view call sits in try/catch, so a missing view or null payload only
 * prints a stack trace.
 */
package com.teldatro.reception.list.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.membership.MemberShipApi
import com.teldatro.api.membership.MemberShipParamsSet
import com.teldatro.model.membership.VipBo
import com.teldatro.model.ungroup.DefaultModel
import com.teldatro.reception.list.icruiseview.IMemberShipNewCustomerView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class MemberShipNewCustomerPresenter : BaseMvpPresenter<IMemberShipNewCustomerView>() {

    /**
     * No setup is needed before either request.
     */
    override fun initialize() {
    }


    /**
     * vipId may be null and is passed on unchecked; the VipBo comes back later through
     * getFaceRecord on the view.
     */
    fun getFaceRecord(context: HttpCycleContext, vipId: Int?) {
        MemberShipApi.getInstance()
                .getFaceRecord(
                        MemberShipParamsSet.getFaceRecord(context, vipId),
                        object : OnResponseCallback2<VipBo>() {
                            override fun onSuccess(vipBo: VipBo?) {
                                super.onSuccess(vipBo)
                                try {
                                    // A null VipBo throws here and is caught, so the view gets
                                    // neither the record nor getFaceRecordError.
                                    getView()!!.getFaceRecord(vipBo!!)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }

                            }

                            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                                super.onSuccessError(resultCode, errorMessage)
                                try {
                                    // resultCode and errorMessage are discarded; the view only
                                    // learns that loading failed.
                                    getView()!!.getFaceRecordError()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }

                            }

                            override fun onFailure(errorCode: Int, msg: String?) {
                                super.onFailure(errorCode, msg)
                                try {
                                    // Transport failures end in the same getFaceRecordError call
                                    // as server-reported errors.
                                    getView()!!.getFaceRecordError()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }

                            }
                        })
    }

    /**
     * marks and thisArriveDate are forwarded as given to MemberShipParamsSet.registerOther;
     * nothing is checked or formatted here.
     */
    fun registerOther(context: HttpCycleContext, vipId: Int?, marks: String?, thisArriveDate: String?) {
        MemberShipApi.getInstance()
                .registerOther(
                        MemberShipParamsSet.registerOther(context, vipId, marks, thisArriveDate),
                        object : OnResponseCallback<DefaultModel>() {
                            // This request uses OnResponseCallback rather than the
                            // OnResponseCallback2 that getFaceRecord uses; the handlers have the
                            // same shape.
                            override fun onSuccess(defaultModel: DefaultModel?) {
                                super.onSuccess(defaultModel)
                                try {
                                    // The returned DefaultModel is not read; only the fact of
                                    // success is reported.
                                    getView()!!.registerOther()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }

                            }

                            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                                super.onSuccessError(resultCode, errorMessage)
                                try {
                                    // The server's code and message are dropped;
                                    // registerOtherError takes no arguments.
                                    getView()!!.registerOtherError()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }

                            }

                            override fun onFailure(errorCode: Int, msg: String?) {
                                super.onFailure(errorCode, msg)
                                try {
                                    // Network failure and server error look the same to the view.
                                    getView()!!.registerOtherError()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }

                            }
                        })
    }
}
