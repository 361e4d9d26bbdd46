/*
 * Sends the user's answer to a not-main-device login request and reports the outcome to an
 * ILoginDetailView. The one request reads isError and message from the success body. Each failure
 * callback forwards its text as the error.
 */
package com.dallalix.teldatro.ui.activity.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.dallalix.teldatro.ui.activity.iview.ILoginDetailView
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.notmaindevice.NotMainDeviceApi
import com.teldatro.api.notmaindevice.NotMainDeviceParamSet
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

import org.json.JSONObject

class ILoginDetailPresenter : BaseMvpPresenter<ILoginDetailView>() {
    override fun initialize() {

    }

    /**
     * applyId and authorizeResult go unchanged into
     * NotMainDeviceParamSet.authorizeLoginApplyParams.
     */
    fun authorizeLoginApply(context: HttpCycleContext, applyId: Int, authorizeResult: Int) {
        NotMainDeviceApi.getInstance().authorizeLoginApply(NotMainDeviceParamSet.authorizeLoginApplyParams(context, applyId, authorizeResult), object : OnResponseCallback<String>() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                val isError = JSONObject(data).optBoolean("isError")
                if (!isError) {
                    view?.authorizeLoginApplySuccess()
                } else {
                    val message = JSONObject(data).optString("message")
                    view?.authorizeLoginApplyError(message)
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                // toString turns a null message into the text "null" instead of passing null to
                // the view.
                view?.authorizeLoginApplyError(errorMessage.toString())
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                // A null msg becomes "null" in the same way.
                view?.authorizeLoginApplyError(msg.toString())
            }

        })
    }

}
