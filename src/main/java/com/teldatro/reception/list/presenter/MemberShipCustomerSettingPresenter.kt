/*
 * Drives a customer settings screen by sending three member requests through the MemberShipApi
 * singleton and routing each outcome to the attached IMemberShipCustomerSettingView. Each
 * request's parameters are built by MemberShipParamsSet from the given HttpCycleContext. Every
 * callback runs its super handler first and then calls the view inside a try block, so a null view
 * or a null payload only prints a stack trace. The requests keep no state between them and can be
 * issued in any order.
 */
package com.teldatro.reception.list.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.membership.MemberShipApi
import com.teldatro.api.membership.MemberShipParamsSet
import com.teldatro.model.membership.VipBo
import com.teldatro.model.ungroup.DefaultModel
import com.teldatro.reception.list.R
import com.teldatro.reception.list.icruiseview.IMemberShipCustomerSettingView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class MemberShipCustomerSettingPresenter : BaseMvpPresenter<IMemberShipCustomerSettingView>() {
    override fun initialize() {}
    /**
     * Loads the face record for vipId. A successful reply reaches the view as a VipBo. A
     * server-reported error and a request failure both end in the same getFaceRecordError call,
     * and neither passes a message on.
     */
    fun getFaceRecord(context: HttpCycleContext, vipId: Int?) {
        MemberShipApi.getInstance().getFaceRecord(MemberShipParamsSet.getFaceRecord(context, vipId), object : OnResponseCallback2<VipBo>() {
            override fun onSuccess(vipBo: VipBo?) {
                super.onSuccess(vipBo)
                try {
                    // If vipBo is null, the !! throws and the catch below swallows it, so the view
                    // gets neither a result nor an error call.
                    view!!.getFaceRecord(vipBo!!)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // resultCode and errorMessage are read only by the super handler; the view gets the
            // bare error call.
            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    view!!.getFaceRecordError()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view!!.getFaceRecordError()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Sends marks and registerTime for vipId. The view learns only success or failure, with no
     * reply data or message, because both failure paths call registerOtherError.
     */
    fun registerOther(context: HttpCycleContext, vipId: Int?, marks: String?, registerTime: String?) {
        MemberShipApi.getInstance().registerOther(MemberShipParamsSet.registerOther(context, vipId, marks, registerTime), object : OnResponseCallback<DefaultModel>() {
            override fun onSuccess(defaultModel: DefaultModel?) {
                super.onSuccess(defaultModel)
                try {
                    view!!.registerOther()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    view!!.registerOtherError()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view!!.registerOtherError()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * vipId is a String here, while the other two requests take an Int. On success the view gets a
     * fixed localized message read from resources through getContext(). On either failure it gets
     * the text supplied by the callback.
     */
    fun delete(context: HttpCycleContext, vipId: String?) {
        MemberShipApi.getInstance().deleteFaceAllRecord(MemberShipParamsSet.deleteFaceAllRecord(context, vipId), object : OnResponseCallback<DefaultModel>() {
            override fun onSuccess(defaultModel: DefaultModel?) {
                super.onSuccess(defaultModel)
                try {
                    view!!.deleteSuccess(getContext().getString(R.string.member_ship_message_delete_member_ok))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    // A null errorMessage makes the !! throw, so in that case the view gets no
                    // deleteError call at all.
                    view!!.deleteError(errorMessage!!)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    // The same rule holds for msg: when it is null, the failure is only printed.
                    view!!.deleteError(msg!!)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }
}
