/*
 * Turns an image url into business-card fields and pre-checks a new clue with the CRM server
 * before the view saves it. getIdentify calls the recognition endpoint directly through a fresh
 * OkHttpClient and maps the nested data.words_result object into a CardIdentifyBean for the view.
 * saveClues posts the contact fields to the check endpoint through the shared OkHttpRequest
 * helper. Depending on isError and the returned code, it then tells the view to save the caller's
 * ClueBean, to save a ClueBean sent by the server, or to show a failure. The two methods share no
 * state beyond the attached view.
 */
package com.teldatro.crm.presenter

import android.util.Log
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.data.DataManager
import com.teldatro.crm.iview.ICrmIdentifyView
import com.teldatro.model.crm.CardIdentifyBean
import com.teldatro.model.crm.ClueBean
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONObject
import java.io.IOException
import java.net.URLEncoder

class CrmIdentifyPresenter: BaseMvpPresenter<ICrmIdentifyView>() {
    override fun initialize() {

    }

    /**
     * Sends the given url as the query value of the recognition request; the view is called back
     * only when a non-blank words_result comes back, or with failure when isError is true or the
     * request or parsing fails.
     */
    fun getIdentify(url: String) {
        // A new client is created for each call, so no connection pool or settings are shared with
        // other requests.
        val client = OkHttpClient()

        val dataManager = DataManager.getInstance()
        // The url is form-encoded as UTF-8 before it is appended, so characters such as '&' or '?'
        // in it cannot split the query; for example "a b&c" becomes "a+b%26c".
        val fullUrl = dataManager?.crmTiantiServerUrl + "api/crm/publicServer/baidu/getbusinessCard?url=" + URLEncoder.encode(url, "UTF-8")
        // The cached user token travels in the Ovo-Authorization header on every recognition
        // request.
        val request = Request.Builder().addHeader("Ovo-Authorization", LoginUtils.getCachedUserToken())
            .addHeader("Content-Type", "application/json")
            .url(fullUrl)
            .get()
            .build()

        // enqueue runs the call asynchronously, and OkHttp invokes both callback methods on its
        // own background thread rather than on the caller's thread.
        client.newCall(request).enqueue(object:Callback {
            // A network failure is logged and passed to the view's failure.
            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
                view?.run { failure(e.message) }
            }

            override fun onResponse(call: Call, response: Response) {
                // The body can be read only once, so its text is kept here and parsed again for
                // each lookup below.
                val string = response.body!!.string()
                Log.d("CrmIdentify", string)
                // A blank body ends the callback without any view call.
                if (!StringUtils.isBlank(string)) {
                    try {
                        // optBoolean yields false when isError is missing, so such a response is
                        // treated as a success.
                        if (!JSONObject(string).optBoolean("isError")) {
                            val data = JSONObject(string).optString("data")

                            if (! StringUtils.isBlank(data)) {
                                // The response nests the fields as data.words_result; if either
                                // level is blank, the view receives nothing.
                                val words_result = JSONObject(data).optString("words_result")
                                if (!StringUtils.isBlank(words_result)) {
                                    val cardIdentifyBean = GsonUtils.fromJson(words_result, CardIdentifyBean::class.java)

                                    view?.run {
                                        getCardIdentify(cardIdentifyBean)
                                    }
                                }
                            }
                        } else {
                            // The server's error text is taken from the result field and passed to
                            // the view unchanged.
                            val result = JSONObject(string).optString("result")
                            view?.run {
                                failure(result)
                            }
                        }
                    } catch (e: Exception) { e.printStackTrace(); view?.run { failure(e.message) } }
                }

            }
        })

    }

    /**
     * Posts the contact fields as a JSON body to the clue pre-check endpoint; clueBean itself is
     * not sent and is only handed back to the view when the check passes.
     */
    fun saveClues(contactName: String?, job: String?, phone: String?, telephone: String?, email: String?, address: String?, companyName: String?, clueBean: ClueBean) {
        val okHttpRequestParams = OkHttpRequestParams()

        val params = com.alibaba.fastjson.JSONObject().apply {
            put("contactName", contactName)
            put("job", job)
            put("phone", phone)
            put("telephone", telephone)
            put("email", email)
            put("address", address)
            put("companyName", companyName)
        }

        okHttpRequestParams.applicationJson(params)

        val dataManager = DataManager.getInstance()

        val url = dataManager?.crmTiantiServerUrl + "api/crm/cluing/v1/checkpre"

        OkHttpRequest.post(url, okHttpRequestParams, object: StringHttpRequestCallback() {
            override fun onSuccess(string: String?) {
                super.onSuccess(string)
                if (!StringUtils.isBlank(string)) {
                    // Parsing errors in this branch are only printed; unlike getIdentify, the view
                    // is not told about them.
                    try {
                        // A response without isError counts as passed, and the view is told to
                        // save the caller's clueBean with true.
                        if (!JSONObject(string).optBoolean("isError")) {
                            view?.run {
                                saveClue(clueBean, true)
                            }
                        } else {
                            // optInt returns 0 when code is absent, which matches no branch below.
                            val code = JSONObject(string).optInt("code")
                            val result = JSONObject(string).optString("result")

                            // Codes outside the two groups fall through with no view call, so the
                            // screen gets no feedback for them.
                            when (code) {
                                // 401974  无可用客户群
                                // 401962 没有可用的客户群可上传，请联系客服提高您的可用客户群上限
                                // 401999 您选择的意向客户群暂无回收时间，回收时间具体以您和意向客户群创建者沟通后为准~
                                401962,401999,401974 -> {
                                    view?.run { failure(result) }
                                    return
                                }
                                // 401976 不在可用上传时间
                                // 401975 今日上传量已达上限，请明日再来上传
                                401975, 401976-> {
                                    // For these codes the server returns a replacement clue in
                                    // data, which is parsed and passed to saveClue with false.
                                    val s = JSONObject(string).optString("data")
                                    val bean = GsonUtils.fromJson(s, ClueBean::class.java)
                                    // 走继续添加流程
                                    view?.run {
                                        saveClue(bean, false)
                                    }
                                    return
                                }
                            }
                        }
                    } catch (e: Exception) { e.printStackTrace() }
                }
            }

            // Server-reported errors and transport failures both reach the view through failure,
            // carrying the message text.
            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    view?.run {
                        failure(errorMessage)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view?.run {
                        failure(msg)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        })

    }

}
