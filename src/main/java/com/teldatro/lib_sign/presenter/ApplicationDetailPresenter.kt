/*
 * Fetches the details of an attendance application and sends approve or reject actions for it,
 * reporting each outcome to the attached IApplicationDetailView. doShowApplyMoreRequest posts
 * applyId and applyType to the show-more endpoint. It checks an isError flag, then reads a doubly
 * nested data field that fastjson turns into a UserApplyMoreEntity. doExamineApplyRequest posts to
 * whatever endpoint path it is given and adds a default remark for the agree and disagree paths.
 * It treats a result of "ok" as success. Both methods reach the view only through a null-safe
 * reference, so a detached view receives nothing.
 */
package com.teldatro.lib_sign.presenter

import android.content.Context

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.api.OkHttpRequest
import com.teldatro.lib_sign.R
import com.teldatro.lib_sign.view.IApplicationDetailView
import com.teldatro.model.ungroup.UserApplyMoreEntity
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.StringUtils

import org.json.JSONObject

class ApplicationDetailPresenter : BaseMvpPresenter<IApplicationDetailView>() {

    override fun initialize() {

    }

    fun doShowApplyMoreRequest(
        cycleContext: HttpCycleContext?,
        applyId: String?,
        applyType: String?,
        isFromMsg: Boolean
    ) {
        val httpParams = OkHttpRequestParams(cycleContext)
        httpParams.addBodyParameter("applyId", applyId)
        httpParams.addBodyParameter("applyType", applyType)
        // isMessage is added only when the request comes from a message; otherwise the parameter
        // is left out entirely rather than sent as 0.
        if (isFromMsg) httpParams.addBodyParameter("isMessage", 1)
        OkHttpRequest.post(
            "/teldatro/attendance/apply/showMoreApply",
            httpParams,
            object : StringHttpRequestCallback() {
                override fun onSuccess(result: String?) {
                    // isError starts as true, so a body that does not parse as JSON goes to the
                    // failed callback with resultString still empty.
                    var isError: Boolean = true
                    var resultString: String = ""
                    try {
                        isError = JSONObject(result).optBoolean("isError")
                        // resultString holds the server's result text and is the message passed to
                        // the view in both failure branches below.
                        resultString = JSONObject(result).optString("result")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    if (!isError) {
                        try {
                            // The payload is nested twice: the top-level data field holds JSON
                            // text, and that text's own data field holds the entity JSON that
                            // fastjson parses.
                            val data: String =
                                JSONObject(result).optString("data")
                            val innerData: String = JSONObject(data).optString("data")
                            val entity = com.alibaba.fastjson.JSONObject.parseObject(
                                innerData,
                                UserApplyMoreEntity::class.java
                            )
                            // Malformed inner JSON, or a null entity reaching the !! check, throws
                            // here and is reported below as a failure carrying the server's result
                            // text.
                            view?.doShowUserApplyMoreRequestSuccess(entity!!)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            view?.doShowUserApplyMoreRequestFailed(resultString)
                        }
                    } else view?.doShowUserApplyMoreRequestFailed(resultString)
                }

                // Transport failures pass the library's message straight to the view; failureCode
                // is not forwarded.
                override fun onFailure(failureCode: Int, msg: String?) {
                    try {
                        view?.doShowUserApplyMoreRequestFailed(msg)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * action is both the endpoint path that gets posted and the value echoed back to the view, so
     * the view can tell an approval result from a rejection result.
     */
    fun doExamineApplyRequest(
        cycleContext: HttpCycleContext?, applyId: String?, applyType: String?,
        action: String, more: String?, context: Context
    ) {
        // Shadows the parameter so that a default remark can be put in its place.
        var more = more
        val httpParams = OkHttpRequestParams(cycleContext)
        httpParams.addBodyParameter("applyId", applyId)
        httpParams.addBodyParameter("applyType", applyType)
        // Only the agree and disagree endpoints get a more parameter; any other action path is
        // posted with applyId and applyType alone.
        if (action.equals("/teldatro/attendance/apply/agreeApply", ignoreCase = true) || action.equals(
                "/teldatro/attendance/apply/noAgreeApply",
                ignoreCase = true
            )
        ) {
            if (action.equals("/teldatro/attendance/apply/agreeApply", ignoreCase = true)) {
                // A blank remark is replaced by a localized string resource, pass text for agree
                // and refuse text for disagree, so a blank remark is not sent for either action.
                if (StringUtils.isBlank(more)) more = context.getString(R.string.handover_pass)
            } else {
                if (StringUtils.isBlank(more)) more = context.getString(R.string.btn_refuse)
            }
            httpParams.addBodyParameter("more", more)
        }

        OkHttpRequest.post(action, httpParams, object : StringHttpRequestCallback() {
            override fun onStart() {}
            override fun onSuccess(result: String?) {
                var isSuccess = false
                var resultString: String = ""
                try {
                    resultString = JSONObject(result).optString("result")
                    // Success requires the result field to equal "ok", ignoring case; a parse
                    // error leaves isSuccess false and resultString empty, which produces a
                    // failure call with an empty message.
                    isSuccess = resultString.equals("ok", ignoreCase = true)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                try {
                    if (isSuccess) view?.doExamineApplyRequestSuccess(action) else view?.doExamineApplyRequestFailed(
                        action, resultString
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(failureCode: Int, msg: String?) {
                try {
                    view?.doExamineApplyRequestFailed(action, msg)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

}
