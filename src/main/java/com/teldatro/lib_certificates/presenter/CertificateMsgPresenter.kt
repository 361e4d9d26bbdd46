/*
 * Requests certificate messages and updates a message's status through the certificate API, then
 * passes each outcome to the view. Both methods build their parameters with CertificateParamsSet
 * first and hand them to CertificateApi with a callback. Every callback override runs the
 * superclass handler before it notifies the view, and when view is null the outcome is dropped.
 */
package com.teldatro.lib_certificates.presenter

import android.app.Activity
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.certificate.CertificateApi
import com.teldatro.api.certificate.CertificateParamsSet
import com.teldatro.lib_certificates.view.ICertificateMsgView
import com.teldatro.model.certificate.CertificateMsgBean
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class CertificateMsgPresenter : BaseMvpPresenter<ICertificateMsgView>() {
    override fun initialize() {

    }

    /**
     * isRefresh is never sent to the server; the callback only captures it and hands it back
     * unchanged with the result.
     */
    fun getCertificateMsg(activity: Activity, httpCycleContext: HttpCycleContext, objectType: String?, category: String?, pageNumber: Int, pageSize: Int, isRefresh: Boolean) {
        val getCertificateExpireParam = CertificateParamsSet.getCertificateExpireParam(httpCycleContext, objectType, category, pageNumber, pageSize)
        CertificateApi.getInstance().getCertificateExpire(getCertificateExpireParam, object : OnResponseCallback<CertificateMsgBean>(activity) {
            override fun onSuccess(data: CertificateMsgBean?) {
                super.onSuccess(data)
                // Only the date field of the response reaches the view, and it is null when data
                // is null.
                view?.getCertificateMsg(data?.date, isRefresh)
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                // Both failure paths end in getCertificateMsgFailure: this one passes errorMessage
                // from onSuccessError and onFailure passes msg, so the view receives only the text
                // and not which path produced it.
                view?.getCertificateMsgFailure(errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.getCertificateMsgFailure(msg)
            }
        })
    }

    fun setCertificateMsgStatus(httpCycleContext: HttpCycleContext, id: Int, status: Int) {
        val setCertificateMsgStatusParam = CertificateParamsSet.setCertificateMsgStatusParam(httpCycleContext, id, status)
        CertificateApi.getInstance().setCertificateMsgStatus(setCertificateMsgStatusParam, object : OnResponseCallback<String>() {
            // The String payload is ignored, so any successful response is reported through
            // setStatusSuccess.
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                view?.setStatusSuccess()
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.setStatusFailure(errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.setStatusFailure(msg)
            }
        })
    }

}
