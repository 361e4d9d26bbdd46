/*
 * Drives the phone-and-code login flow for GuidanceLoginView in three separate requests: asking
 * for a verification code, logging in with phone and code, and binding the user to a userName and
 * groupName with a token. Each method builds its own parameters, sends one request and reports to
 * the view through one callback on every path. That callback carries a success flag plus data on
 * success or empty values on failure. The presenter keeps no state between calls, so the caller
 * must run the steps in order and supply the token. The view is read as nullable, so a detached
 * view receives no result.
 */
package com.teldatro.lib_video_guidance.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OkHttpRequest
import com.teldatro.lib_video_guidance.model.LoginBean
import com.teldatro.lib_video_guidance.view.GuidanceLoginView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils
import org.json.JSONObject

class GuidanceLoginPresenter : BaseMvpPresenter<GuidanceLoginView>(){
    /**
     * The phone goes as a body parameter on a GET. getMessageCode(true, "") means the request went
     * through, while false carries a server message only when the response flags an error.
     */
    fun getMessageCode(httpCycleContext: HttpCycleContext,phone : String){
        val okHttpRequestParams = OkHttpRequestParams(httpCycleContext)
        okHttpRequestParams.addBodyParameter("phone", phone)
        OkHttpRequest.get("teldatro-demo/open/user/getVerificationCode",okHttpRequestParams,
            object : StringHttpRequestCallback(){
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    try {
                        val isError = JSONObject(data).optBoolean("isError")
                        // Read before the branch but used only on the error path: when isError is
                        // true, the data field is passed to the view as the message, and optString
                        // gives an empty string if data is missing.
                        val msg = JSONObject(data).optString("data")
                        if (!isError){
                            view?.getMessageCode(true,"")
                        }else{
                            view?.getMessageCode(false,msg)
                        }
                    }catch (e:java.lang.Exception){
                        // Parse failures, server errors and network failures all report false with
                        // an empty message, unlike the flagged-error case above, which passes the
                        // server's text.
                        view?.getMessageCode(false,"")
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    view?.getMessageCode(false,"")
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.getMessageCode(false,"")
                }
            })
    }

    /**
     * Unlike getMessageCode, this is a POST, and applicationJson() is called after both body
     * parameters are added and before sending.
     */
    fun loginWithCode(httpCycleContext: HttpCycleContext, phone : String , verificationCode : String){
        val okHttpRequestParams = OkHttpRequestParams(httpCycleContext)
        okHttpRequestParams.addBodyParameter("phone", phone)
        okHttpRequestParams.addBodyParameter("verificationCode", verificationCode)
        okHttpRequestParams.applicationJson()
        OkHttpRequest.post("/teldatro-demo/open/user/login",okHttpRequestParams,
            object : StringHttpRequestCallback(){
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    try {
                        val isError = JSONObject(data).optBoolean("isError")
                        if (!isError){
                            val result = JSONObject(data).optString("data")
                            // The data field is deserialized into LoginBean and passed with true.
                            // Every failure path passes null with false, so the flag tells the
                            // view which case it got.
                            var resultObject = GsonUtils.fromJson<LoginBean>(result,object : TypeToken<LoginBean>(){}.type)
                            view?.codeUserLogin(resultObject,true)
                        }else{
                            view?.codeUserLogin(null,false)
                        }
                    }catch (e : Exception){
                        view?.codeUserLogin(null,false)
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    view?.codeUserLogin(null,false)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.codeUserLogin(null,false)
                }
            })
    }

    /**
     * 绑定企业用户信息
     */
    fun bindEnterpriseUser(httpCycleContext: HttpCycleContext,
                                 phone : String ,
                                 userName: String,
                                 groupName: String,
                                 token: String){
        val okHttpRequestParams = OkHttpRequestParams(httpCycleContext)
        // The token goes in the Demo-Authorization header, the same header getVideoDetail and
        // getVideoList use for their authorized calls.
        okHttpRequestParams.addHeader("Demo-Authorization",token)
        okHttpRequestParams.addBodyParameter("phone",phone)
        okHttpRequestParams.addBodyParameter("userName",userName)
        okHttpRequestParams.addBodyParameter("groupName",groupName)
        okHttpRequestParams.applicationJson()
        OkHttpRequest.post("/teldatro-demo/open/user/binding",okHttpRequestParams,
            object : StringHttpRequestCallback(){
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    try {
                        val isError = JSONObject(data).optBoolean("isError")
                        if (!isError){
                            // On success the view gets back the userName and groupName passed into
                            // this call, not values read from the response. Every failure passes
                            // false with two empty strings.
                            view?.bindEnterpriseInfo(true,userName,groupName)
                        }else{
                            view?.bindEnterpriseInfo(false,"","")
                        }
                    }catch (e : Exception){
                        view?.bindEnterpriseInfo(false,"","")
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    view?.bindEnterpriseInfo(false,"","")
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.bindEnterpriseInfo(false,"","")
                }
            })
    }

    override fun initialize() {

    }
}
