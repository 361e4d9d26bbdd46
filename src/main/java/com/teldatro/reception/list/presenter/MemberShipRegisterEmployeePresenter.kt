/*
 * Reads and saves worker details for a membership account via MemberShipApi and reports the
 * results to IMemberShipRegisterEmployeeView. getWorkerList fetches the current record for vipId,
 * and setWorkerList sends the edited fields. The two calls are independent, and the presenter
 * keeps no state between them. Each callback calls super first. Every error path calls a
 * no-argument error method, so server messages never reach the view.
 */
package com.teldatro.reception.list.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.membership.MemberShipApi
import com.teldatro.api.membership.MemberShipParamsSet
import com.teldatro.model.membership.FaceWorkerBo
import com.teldatro.model.ungroup.DefaultModel
import com.teldatro.reception.list.icruiseview.IMemberShipRegisterEmployeeView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

/**
 * desc   : acts on the interface of membership
 */
public class MemberShipRegisterEmployeePresenter : BaseMvpPresenter<IMemberShipRegisterEmployeeView>() {

    /**
     * The result is passed without !!, so a null FaceWorkerBo reaches the view's getWorkerList as
     * null and the view must accept it.
     */
    fun getWorkerList(context: HttpCycleContext?, vipId: Int?) {
        MemberShipApi.getInstance().getWorkerList(
            MemberShipParamsSet.getWorkerList(context, vipId),
            object : OnResponseCallback2<FaceWorkerBo>() {
                override fun onSuccess(faceWorkerBo: FaceWorkerBo?) {
                    super.onSuccess(faceWorkerBo)
                    try {
                        view!!.getWorkerList(faceWorkerBo)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    try {
                        // Both error paths call the same method, so the view cannot tell a
                        // server-side error from a failed request.
                        view!!.getWorkerListError()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    try {
                        view!!.getWorkerListError()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * All fields are nullable and go to MemberShipParamsSet.setWorkerList unchanged and in this
     * order. The returned DefaultModel is not forwarded; success is only a signal to the view.
     */
    fun setWorkerList(context: HttpCycleContext, vipId: Int?, name: String?, gender: Int?, phoneNumber: String?, birthday: String?, jobNumber: String?) {
        MemberShipApi.getInstance().setWorkerList(
            MemberShipParamsSet.setWorkerList(context, vipId, name, gender, phoneNumber, birthday,jobNumber),
            object : OnResponseCallback<DefaultModel>() {
                override fun onSuccess(defaultModel: DefaultModel?) {
                    super.onSuccess(defaultModel)
                    try {
                        view!!.setWorkerList()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    try {
                        view!!.setWorkerListError()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    try {
                        view!!.setWorkerListError()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * No setup is needed; work starts only when a request method is called.
     */
    override fun initialize() {}
}
