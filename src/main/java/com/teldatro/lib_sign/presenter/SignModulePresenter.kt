/*
 * Presenter for the sign module that sends two HTTP requests and routes what comes back.
 * doGetGroupIsApplyRequest posts to the group-apply endpoint. When the response parses with the
 * accepted status and has a success list, it stores the raw JSON body in the database cache under
 * the endpoint path and broadcasts a GroupIsApplyEvent on the default EventBus; the view is never
 * called on this path. dogetSignRule fetches the sign rule and reports to the attached
 * ISignModuleView through its success or failed method. Every view call is a safe call, so the
 * result is dropped when view is null.
 */
package com.teldatro.lib_sign.presenter

import android.content.Context

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.data.DataProvider
import com.teldatro.api.data.ResponseEntity
import com.teldatro.dblib.DbService
import com.teldatro.dblib.database.model.DataCache
import com.teldatro.lib_sign.event.GroupIsApplyEvent
import com.teldatro.lib_sign.view.ISignModuleView
import com.teldatro.model.ungroup.ApplyEntity
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class SignModulePresenter : BaseMvpPresenter<ISignModuleView>() {

    override fun initialize() {

    }

    fun doGetGroupIsApplyRequest(cycleContext: HttpCycleContext?, context: Context) {
        OkHttpRequest.post(false, "/teldatro/attendance/apply/groupIsApplys", OkHttpRequestParams(cycleContext), object : StringHttpRequestCallback() {
            override fun onSuccess(result: String?) {
                try {
                    // Parsing uses the presenter's own context property, while the cache write
                    // below uses the context argument passed to this method.
                    val responseData = DataProvider.providerGroupIsApplysData(this@SignModulePresenter.context, result)
                    // Only this status code goes on to caching. Any other code, and any exception
                    // caught below, ends silently with no event and no view callback.
                    if (responseData.statusCode == 24577) {
                        val responseEntity: ResponseEntity<ApplyEntity>? = responseData.responseEntity
                        if (responseEntity != null && responseEntity.getSuccessList() != null) {

                            // cache the raw response json
                            val dataCache = DataCache()
                            // The cache key is the request path itself, so anything reading this
                            // entry back must look it up by the same string.
                            dataCache.name = "/teldatro/attendance/apply/groupIsApplys"
                            // Stores the write time as epoch milliseconds turned into a string,
                            // for example "1700000000000".
                            dataCache.updateTime = "" + System.currentTimeMillis()
                            dataCache.value = result
                            DbService.getInstance(context).insertOrReplaceDataCache(dataCache)
                            // Posted only after the cache write and only on the success path; the
                            // event carries no payload.
                            EventBus.getDefault().post(GroupIsApplyEvent())
                        }


                    }

                } catch (e: Exception) {
                }
            }
        })

    }


    /**
     * 获取签到规则
     */
    fun dogetSignRule(cycleContext: HttpCycleContext, context: Context) {
        val requestParams = OkHttpRequestParams(cycleContext)
        requestParams.addHeader("Content-Type", "application/x-www-form-urlencoded")
        OkHttpRequest.get("/teldatro/attendance/config/showSignRule", requestParams, object : StringHttpRequestCallback() {
            override fun onSuccess(result: String?) {
                try {
                    // isError defaults to true, so a body without that flag is treated as a
                    // failure.
                    val isError = JSONObject(result).optBoolean("isError", true)
                    if (!isError) {
                        // The rule is nested two levels deep: the outer "data" is read as a string
                        // and parsed again, and its own "data" field is the rule. optString
                        // returns a nested object's JSON text, so this works whether the outer
                        // "data" is an object or an escaped string.
                        val data = JSONObject(result).optString("data")
                        val signRule = JSONObject(data).optString("data")
                        view?.doGetSignRuleSuccess(signRule)
                    } else {
                        val msg = JSONObject(result).optString("result")
                        view?.doGetSignRuleFailed(msg)
                    }
                } catch (e: Exception) {
                    // A null or malformed body throws in JSONObject and ends here, with the
                    // exception message, which may be null, as the failure text.
                    view?.doGetSignRuleFailed(e.message)
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                // The failure text passed to the view is resultCode, not errorMessage.
                view?.doGetSignRuleFailed(resultCode)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.doGetSignRuleFailed(msg)
            }
        })
    }

}
