/*
 * Sends certificate requests through CertificateApi and turns each JSON reply into one call on the
 * attached ICertificateCreateView. Replies are read with org.json: a true "isError" picks the
 * error branch, and "data" holds a nested object that is parsed again from its string form. Error
 * flags, parse failures and network failures each end in one view call. Because view is accessed
 * with a safe call, results are dropped when no view is attached. deleteMsg differs from the other
 * two: it sends a GET and registers nothing to read the reply.
 */
package com.teldatro.lib_certificates.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.certificate.CertificateApi
import com.teldatro.api.certificate.CertificateParamsSet
import com.teldatro.lib_certificates.R
import com.teldatro.lib_certificates.view.ICertificateCreateView
import com.teldatro.model.certificate.CertificateConfig
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils
import org.json.JSONObject

class CertificateCreatePresenter : BaseMvpPresenter<ICertificateCreateView>() {

    override fun initialize() {

    }

    fun getCertificateConfig(httpCycleContext: HttpCycleContext, fieldId: Int, groupId: String, depId: String) {
        CertificateApi.getInstance().getCertificateConfig(CertificateParamsSet.getCertificateConfigParam(httpCycleContext, fieldId, groupId, depId), object : OnResponseCallback2<String>() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                try {
                    // A reply with no "isError" key reads as false, so it goes on to the data
                    // branch.
                    val bool = JSONObject(data).optBoolean("isError")
                    if (bool) {
                        // An error reply is reported like a parse or network failure: an empty
                        // list with isIndividual 0.
                        view?.getCertificateConfigSuccess(emptyList(), 0)
                    } else {
                        // optString returns the nested object as text. If "data" is absent it
                        // returns an empty string, JSONObject then throws, and the catch reports
                        // an empty list with 0.
                        val dataStr = JSONObject(data).optString("data")
                        val string = JSONObject(dataStr).optString("types")
                        val isIndividual = JSONObject(dataStr).optInt("isIndividual") //是否是单项专项检查
                        val certificateConfig: List<CertificateConfig> = GsonUtils.fromJson(string, object : TypeToken<List<CertificateConfig>>() {}.type)
                        view?.getCertificateConfigSuccess(certificateConfig, isIndividual)
                    }
                } catch (e: Exception) {
                    view?.getCertificateConfigSuccess(emptyList(), 0)
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.getCertificateConfigSuccess(emptyList(), 0)
            }
        })
    }

    fun createCertificate(httpCycleContext: HttpCycleContext, taskCreateJson: String) {
        CertificateApi.getInstance()
            .createCertificate(CertificateParamsSet.createCertificateParam(httpCycleContext, taskCreateJson), object : OnResponseCallback2<String>() {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    try {
                        val bool = JSONObject(data).optBoolean("isError")
                        if (bool) {
                            // Only this branch shows the server's own message. Every other failure
                            // uses the generic service-error string.
                            val optString = JSONObject(data).optString("message")
                            view?.createFail(optString)
                        } else {
                            val dataStr = JSONObject(data).optString("data")
                            // Example: data {"dueDays":30,"certificateVos":{"commonId":12}} gives
                            // createSuccess(30, 12). Missing numeric keys default to 0.
                            val dueDate = JSONObject(dataStr).optInt("dueDays")
                            val certificateVos = JSONObject(dataStr).optString("certificateVos")
                            val optInt = JSONObject(certificateVos).optInt("commonId")
                            view?.createSuccess(dueDate, optInt)
                        }
                    } catch (e: Exception) {
                        // A reply that fails to parse shows the generic service error, and the
                        // stack trace is printed.
                        view?.createFail(context.getString(R.string.service_error))
                        e.printStackTrace()
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    // onSuccessError and onFailure both map to the same service-error text.
                    view?.createFail(context.getString(R.string.service_error))
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.createFail(context.getString(R.string.service_error))
                }
            })

    }

    fun deleteMsg(httpCycleContext: HttpCycleContext, id: Int, commonId: String, dueNumber: Int) {
        val httpParams = OkHttpRequestParams(httpCycleContext)
        /**此接口不用后台返回*/
        httpParams.addBodyParameter("id", id)
        httpParams.addBodyParameter("commonId", commonId)
        httpParams.addBodyParameter("dueNumber", dueNumber)
        // No callback is attached, so any reply or failure is not handled here.
        OkHttpRequest.get("/teldatro-organize/certificate/updateMessageById", httpParams)
    }

}
