/*
 * Handles the network calls of the screen for adding and editing business cards and reports each
 * outcome back to ICrmAddNewCardView. Card recognition sends a plain OkHttp GET to the tianti
 * server, offline insert goes through CrmApi, and update sends a PUT through OkHttpApiManager to
 * the card server. The three request methods share no state apart from the attached view. Each one
 * can be called on its own, in any order.
 */
package com.teldatro.crm.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpMethod
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.teldatro.api.OkHttpApiManager
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.crm.CrmApi
import com.teldatro.api.crm.CrmParamSet
import com.teldatro.api.data.DataManager
import com.teldatro.crm.iview.ICrmAddNewCardView
import com.teldatro.model.crm.CardIdentifyBean
import com.teldatro.model.crm.CrmAddNewCardData
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils

import java.io.IOException
import java.net.URLEncoder

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

import org.json.JSONObject

class CrmAddNewCardPresenter<T> : BaseMvpPresenter<ICrmAddNewCardView>() {
    /**
     * No setup is done here, because each request method builds its own call.
     */
    override fun initialize() {}

    /**
     * 名片识别
     */
    fun getIdentify(url: String) {
        // A new client is created for each recognition call, so no connection state is shared
        // between requests.
        val client = OkHttpClient()
        val request = Request.Builder()
                .addHeader("Ovo-Authorization", LoginUtils.getCachedUserToken())
                .addHeader("Content-Type", "application/json")
                .url(DataManager.getInstance()?.crmTiantiServerUrl + "api/crm/publicServer/baidu/getbusinessCard?url=" + URLEncoder.encode(url, "UTF-8"))
                .get()
                .build()
        // OkHttp runs these callbacks on its own worker thread, not on the caller's thread, so the
        // view methods are reached from that thread.
        client.newCall(request).enqueue(object : Callback {
            // Network failures are logged and reported to the view.
            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
                view?.getCardInfoFail(e.message ?: "")
            }

            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                // string() consumes the body, so the text is read once and then parsed from the
                // local copy.
                val responseStr = response.body!!.string()
                // A blank body ends the call without any view callback.
                if (!StringUtils.isBlank(responseStr)) {
                    try {
                        // A missing isError field reads as false, so the response is treated as a
                        // success.
                        val isError = JSONObject(responseStr).optBoolean("isError")
                        if (!isError) {
                            // The data field is itself a JSON string that is parsed again; if it
                            // or its words_result part is blank, nothing is reported.
                            val iData = JSONObject(responseStr).optString("data")
                            if (!StringUtils.isBlank(iData)) {
                                val iResult = JSONObject(iData).optString("words_result")
                                if (!StringUtils.isBlank(iResult)) {
                                    val bean = GsonUtils.fromJson(iResult, CardIdentifyBean::class.java)
                                    view?.getCardIdentify(bean)
                                }
                            }
                        } else {
                            // When isError is true, the text of the result field becomes the
                            // failure message.
                            val iResult = JSONObject(responseStr).optString("result")
                            view?.getCardInfoFail(iResult)
                        }
                    } catch (e: Exception) {
                        // Any parse or Gson mapping failure is reported through getCardInfoFail
                        // with the exception message, or an empty string if there is none.
                        e.printStackTrace()
                        view?.getCardInfoFail(e.message ?: "")
                    }
                }
            }
        })
    }

    /**
     * 离线名片新增
     */
    fun postInsertOfflineCard(httpCycleContext: HttpCycleContext?, data: CrmAddNewCardData) {
        CrmApi.getInstance().postInsertOfflineCard(CrmParamSet.postInsertOfflineCard(httpCycleContext, data), object : OnResponseCallback<String>() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                val json = com.alibaba.fastjson.JSONObject.parseObject(data)
                // The flag is the negation of isError, so isError=false gives addSuccess(true).
                view?.addSuccess(!json.getBoolean("isError"))
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                // Request failures always report false.
                view?.addSuccess(false)
            }
        })
    }

    /**
     * 修改名片
     */
    fun putUpdateCard(httpCycleContext: HttpCycleContext?, data: CrmAddNewCardData) {
        val params: OkHttpRequestParams = CrmParamSet.putUpdateCard(httpCycleContext, data)
        // The update is sent to crmCardServerUrl, not the tianti server used by recognition.
        OkHttpApiManager.Builder()
                .setOkHttpMethod(OkHttpMethod.PUT)
                .setParams(params)
                .setUrl(DataManager.getInstance()?.crmCardServerUrl + "api/eleCard/card/v1/updateCardForApp")
                .setCallback(object : OnResponseCallback<String>() {
                    override fun onSuccess(data: String?) {
                        super.onSuccess(data)
                        val json = com.alibaba.fastjson.JSONObject.parseObject(data)
                        // Only isError=false gives updateSuccess(true); every other path in this
                        // callback reports false.
                        if (!json.getBoolean("isError")) {
                            view.updateSuccess(true)
                        }else{
                            view.updateSuccess(false)
                        }
                    }

                    // A response that the callback layer marks as an error is reported the same
                    // way as a failed request.
                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        view.updateSuccess(false)
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        view.updateSuccess(false)
                    }
                })
                .build()
                .start()
    }
}
