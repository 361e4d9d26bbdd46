/*
 * Posts JSON request bodies to two login-log endpoints and reports each outcome to the attached
 * view through IDataStatisticView. Both methods follow one flow: build a fastjson JSONObject, send
 * it as application/json, check isError in the reply, then parse its data field into a model with
 * fastjson. The server-error and network-failure callbacks report success false with a null
 * payload. Every view call goes through view?, so a result that arrives after the view is gone is
 * dropped.
 */
package com.teldatro.lib_data_board.presenter

import com.alibaba.fastjson.JSONObject
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.api.OkHttpRequest
import com.teldatro.lib_data_board.iview.IDataStatisticView
import com.teldatro.model.homItemData.LoginStatisticsInfo
import com.teldatro.model.homItemData.LoginStatisticsUser
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.StringUtils

class IDataStatisticPresenter : BaseMvpPresenter<IDataStatisticView>() {

    override fun initialize() {
    }

    /**
     * startData is sent under the key startDate, and orgIds goes under userIds only when it is
     * non-empty, so an empty array sends no user filter.
     */
    fun getLoginAccount(startData: String, orgIds: Array<Int>) {
        val jsonParams = JSONObject()
        jsonParams["startDate"] = startData
        if (orgIds.isNotEmpty())
            jsonParams["userIds"] = orgIds
        val params = OkHttpRequestParams()
        params.applicationJson(jsonParams)
        OkHttpRequest.post(
            "teldatro-log/loginLog/getLoginAccountSummary",
            params,
            object : StringHttpRequestCallback() {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    // The body is asserted non-null and parsed here. optBoolean yields false when
                    // isError is absent, so a reply without that key counts as success.
                    if (!org.json.JSONObject(data!!).optBoolean("isError")) {
                        val obj = org.json.JSONObject(data!!).optString("data")
                        // When data is blank, no callback fires, so the view gets neither a
                        // success nor a failure result.
                        if (!StringUtils.isBlank(obj)) {
                            val loginStatisticsInfo =
                                com.alibaba.fastjson.JSON.parseObject(
                                    obj, LoginStatisticsInfo::class.java
                                )
                            view?.getLoginAccountResult(true, loginStatisticsInfo)
                        }
                    } else {
                        view?.getLoginAccountResult(false, null)
                    }
                }

                // The code and message go only to the superclass, and the view just receives a
                // failure.
                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    view?.getLoginAccountResult(false, null)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.getLoginAccountResult(false, null)
                }
            })
    }

    /**
     * Sends the same body as getLoginAccount plus filterType, pageNumber and pageSize, passed
     * through unchanged with no range checks.
     */
    fun getLoginAccountList(
        startData: String,
        orgIds: Array<Int>,
        filterType: Int,
        pageNumber: Int,
        pageSize: Int
    ) {
        val jsonParams = JSONObject()
        jsonParams["startDate"] = startData
        if (orgIds.isNotEmpty())
            jsonParams["userIds"] = orgIds
        jsonParams["filterType"] = filterType
        jsonParams["pageNumber"] = pageNumber
        jsonParams["pageSize"] = pageSize
        val params = OkHttpRequestParams()
        params.applicationJson(jsonParams)
        OkHttpRequest.post(
            "teldatro-log/loginLog/getLoginAccountList",
            params,
            object : StringHttpRequestCallback() {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    if (!org.json.JSONObject(data!!).optBoolean("isError")) {
                        val obj = org.json.JSONObject(data!!).optString("data")
                        if (!StringUtils.isBlank(obj)) {
                            val loginStatisticsInfo =
                                com.alibaba.fastjson.JSON.parseObject(
                                    obj, LoginStatisticsUser::class.java
                                )
                            view?.getLoginAccountListResult(true, loginStatisticsInfo)
                        } else {
                            view?.getLoginAccountListResult(false, null)
                        }
                    } else {
                        view?.getLoginAccountListResult(false, null)
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    view?.getLoginAccountListResult(false, null)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.getLoginAccountListResult(false, null)
                }
            })
    }


}
