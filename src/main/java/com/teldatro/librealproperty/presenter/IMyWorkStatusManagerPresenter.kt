/*
 * Fetches and sets the work status for a department id and reports the results to the attached
 * IMyWorkStatusManagerView. getMyStatus expects a RealPropertyMyStatusModel body through
 * OnResponseCallback2. setMyStatus sends a status string and ignores the response body through
 * OnResponseCallback. Neither method calls the other, so a view that wants the stored status after
 * setting it must call getMyStatus itself.
 */
package com.teldatro.librealproperty.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.realproperty.RealPropertyApi
import com.teldatro.api.realproperty.RealPropertyParamSet
import com.teldatro.librealproperty.iview.IMyWorkStatusManagerView
import com.teldatro.model.realproperty.RealPropertyMyStatusModel
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

/**
 * 我的工作状态、状态设置 Presenter
 */
class IMyWorkStatusManagerPresenter: BaseMvpPresenter<IMyWorkStatusManagerView>() {
    override fun initialize() {

    }

    /**
     * 获得我的状态
     */
    fun getMyStatus(context: HttpCycleContext ,depId: Int) {
        val params = RealPropertyParamSet.getMyStatus(context, depId)
        RealPropertyApi.getInstance().getMyStatus(params, object : OnResponseCallback2<RealPropertyMyStatusModel>() {
            override fun onSuccess(realPropertyMyStatusModel: RealPropertyMyStatusModel?) {
                super.onSuccess(realPropertyMyStatusModel)
                    // The whole model is handed over, and a null body throws a
                    // NullPointerException here before the view is called.
                    view.getMyStatusSuccess(realPropertyMyStatusModel!!)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                    // A null message becomes an empty string, and the error code is not passed on.
                    view.getMyStatusError(msg ?: "")
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                // resultCode is dropped, so both error paths reach the view with only a message.
                view.getMyStatusError(errorMessage ?: "")
            }
        })
    }

    /**
     * 设置我的状态
     */
    fun setMyStatus(context: HttpCycleContext, statusReception: String,depId: Int) {
        // statusReception is a String here, unlike the Int status used when listing colleagues,
        // and it is forwarded with depId without validation.
        val params = RealPropertyParamSet.setMyStatus(context, statusReception,depId)
        RealPropertyApi.getInstance().setMyStatus(params, object : OnResponseCallback<Any?>() {
            override fun onSuccess(o: Any?) {
                super.onSuccess(o)
                // The response body o is discarded, so the view learns only that the call
                // succeeded.
                view.setMyStatusSuccess()
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                // Both failure paths call the same no-argument method, so the error code and
                // message are lost here.
                view.setMyStatusError()
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view.setMyStatusError()
            }
        })
    }
}
