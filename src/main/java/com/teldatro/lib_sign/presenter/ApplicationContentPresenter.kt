/*
 * Builds JSON request bodies for attendance applications and runs the network calls behind the
 * application screen, reporting each outcome to the attached view. Most responses are read as an
 * envelope with isError, result and a nested data.data payload, and the payload or an error text
 * is then passed on. The view methods take an integer status: 0 when a request starts, 1 on
 * success, 2 on failure and 3 when a shift lookup returns nothing. Every view call uses a safe
 * call, so a result that arrives while no view is attached is dropped.
 */
package com.teldatro.lib_sign.presenter

import com.alibaba.fastjson.JSON
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.sign.SignApplyApi
import com.teldatro.lib_sign.data.ApplyTypesEntity
import com.teldatro.lib_sign.data.ApplyUserShiftGroup
import com.teldatro.lib_sign.view.IApplicationContentView
import com.teldatro.lib_utils.ListUtils
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.StringUtils
import org.json.JSONObject

class ApplicationContentPresenter : BaseMvpPresenter<IApplicationContentView>() {

    /**
     * Sends the JSON either as the raw request body or, when isForm is true, as a form field named
     * json. A result of ok in any letter case reports status 1 with no message. The five known
     * error codes are passed through with status 2, and anything else gives status 2 with null, so
     * the view only needs to handle those five strings. For example, {"result":"TIME_CONFLICT"}
     * gives (2, "TIME_CONFLICT") and {"result":"OK"} gives (1, null).
     */
    fun doSaveApplyRequest(
        cycleContext: HttpCycleContext?,
        json: String?,
        action: String?,
        isForm: Boolean = false
    ) {
        val params = OkHttpRequestParams(cycleContext)
        if (!isForm) {
            params.applicationStringJson(json)
        } else {
            params.addBodyParameter("json", json)
        }
        OkHttpRequest.post(action, params, object : StringHttpRequestCallback() {
            override fun onStart() {}
            override fun onSuccess(content: String?) {
                // If the body cannot be parsed, result stays empty and isOK stays false, so the
                // flow ends in the generic (2, null) branch.
                var result = ""
                var isOK = false
                try {
                    result = JSONObject(content).optString("result")
                    if ("ok".equals(result, ignoreCase = true)) {
                        isOK = true
                        // Cleared so that the success branch below never carries the ok text.
                        result = ""
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                try {
                    if (isOK) {
                        view?.doSaveApplyRequestResult(1, null)
                    } else {
                        if ("TIME_CONFLICT" == result) {
                            view?.doSaveApplyRequestResult(2, result)
                        } else if ("NO_OVOTIME" == result) {
                            view?.doSaveApplyRequestResult(2, result)
                        } else if ("NO_LEAVETIME" == result) {
                            view?.doSaveApplyRequestResult(2, result)
                        } else if ("TIME_EXCEED" == result) {
                            view?.doSaveApplyRequestResult(2, result)
                        } else if ("NO_SHIFT_SIGN" == result) {
                            view?.doSaveApplyRequestResult(2, result)
                        } else {
                            view?.doSaveApplyRequestResult(2, null)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // A transport failure is reported like an unknown server error, with status 2 and no
            // message.
            override fun onFailure(failureCode: Int, msg: String?) {
                try {
                    view?.doSaveApplyRequestResult(2, null)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * 获取公用的json数据
     */
    fun equireRequestBaseJsonData(
        mleaveType: String?, starttime: String?, aftertime: String?,
        retroactiveTime: String?, more: String?, signAddressName: String?,
        longitude: String?, latitude: String?, signUrl: String? = "", path: String? = ""
    ): String {
        // Writes a key only when its argument is not blank, so callers can pass empty values for
        // fields that do not apply. For example, a leave type of 1 and more set to x, with
        // everything else blank, gives {"leavetype":"1","more":"x"}. The key more is always put,
        // but with org.json a null value removes the key instead of storing JSON null.
        val jsonObject = JSONObject()
        try {
            if (!StringUtils.isBlank(mleaveType)) {
                jsonObject.put("leavetype", mleaveType)
            }
            if (!StringUtils.isBlank(retroactiveTime)) {
                jsonObject.put("retroactiveTime", retroactiveTime)
            }
            if (!StringUtils.isBlank(starttime)) {
                jsonObject.put("starttime", starttime)
            }
            if (!StringUtils.isBlank(aftertime)) {
                jsonObject.put("aftertime", aftertime)
            }
            if (!StringUtils.isBlank(signAddressName)) {
                jsonObject.put("signAddressName", signAddressName)
            }
            if (!StringUtils.isBlank(longitude)) {
                jsonObject.put("longitude", longitude)
            }
            if (!StringUtils.isBlank(latitude)) {
                jsonObject.put("latitude", latitude)
            }
            if (!StringUtils.isBlank(signUrl)) {
                jsonObject.put("signUrl", signUrl)
            }
            if (!StringUtils.isBlank(path)) {
                jsonObject.put("path", path)
            }
            jsonObject.put("more", more)
        } catch (e: Exception) {
        }
        return jsonObject.toString().trim()
    }

    /**
     * 获取公用的json数据
     */
    fun equireRequestBaseJsonData(
        mleaveType: String?, starttime: String?, aftertime: String?,
        retroactiveTime: String?, more: String?, signAddressName: String?,
        longitude: String?, latitude: String?
    ): String {
        // Forwards to the full overload with empty signUrl and path.
        return equireRequestBaseJsonData(
            mleaveType,
            starttime,
            aftertime,
            retroactiveTime,
            more,
            signAddressName,
            longitude,
            latitude,
            "",
            ""
        )
    }

    /**
     * 获取公用的json数据
     */
    fun equireRequestBaseJsonData(
        mleaveType: String?, starttime: String?, aftertime: String?,
        retroactiveTime: String?, more: String?, signAddressName: String?,
        longitude: String?, latitude: String?, signUrl: String?
    ): String {
        // Forwards to the full overload with the given signUrl and an empty path.
        return equireRequestBaseJsonData(
            mleaveType,
            starttime,
            aftertime,
            retroactiveTime,
            more,
            signAddressName,
            longitude,
            latitude,
            signUrl,
            ""
        )
    }

    //班次调整
    @JvmOverloads
    fun equireRequestSwitchJsonData(
        groupId: Int?,
        userid: Int?,
        changeType: Int?,
        changeDate: String?,
        changeUserId: Int?,
        changeUserName: String?,
        sourceTemplateId: Int?,
        sourceTemplateName: String?,
        targetTemplateId: Int?,
        targetTemplateName: String?,
        more: String?,
        path: String? = ""
    ): String {
        // Builds the body for a shift change. userid and groupId are put unconditionally, so with
        // org.json a null value leaves that key out. The other ids are added only when they are
        // non-null and the names only when they are not blank. @JvmOverloads gives Java callers an
        // extra overload without path.
        val jsonObject = JSONObject()
        try {
            jsonObject.put("userid", userid)
            jsonObject.put("groupId", groupId)
            if (changeUserId != null) {
                jsonObject.put("changeUserId", changeUserId)
            }
            if (!StringUtils.isBlank(changeUserName)) {
                jsonObject.put("changeUserName", changeUserName)
            }
            if (sourceTemplateId != null) {
                jsonObject.put("sourceTemplateId", sourceTemplateId)
            }
            if (!StringUtils.isBlank(sourceTemplateName)) {
                jsonObject.put("sourceTemplateName", sourceTemplateName)
            }
            if (targetTemplateId != null) {
                jsonObject.put("targetTemplateId", targetTemplateId)
            }
            if (!StringUtils.isBlank(targetTemplateName)) {
                jsonObject.put("targetTemplateName", targetTemplateName)
            }

            if (changeType != null) {
                jsonObject.put("changeType", changeType)
            }
            if (!StringUtils.isBlank(changeDate)) {
                jsonObject.put("changeDate", changeDate)
            }
            if (!StringUtils.isBlank(path)) {
                jsonObject.put("path", path)
            }

            jsonObject.put("more", more)
        } catch (e: Exception) {
        }
        return jsonObject.toString().trim()
    }

    /**
     * 获取公用的json数据
     */
    fun equireRequestBaseJsonData(
        starttime: String?,
        aftertime: String?,
        more: String?,
        path: String? = ""
    ): String {
        // Builds a body that can hold only starttime, aftertime, more and path; every other field
        // is passed as an empty string to the full overload.
        return equireRequestBaseJsonData(
            "",
            starttime,
            aftertime,
            "",
            more,
            "",
            "",
            "",
            "",
            path
        )
    }

    /**
     * 获取申请人员列表
     */
    fun doGetApplyUsersRequest(params: OkHttpRequestParams?) {
        // Reports status 0 on start, 1 with the raw response string on success, and 2 with null on
        // both server-side errors and transport failures. No parsing happens here, so the view
        // must decode the user list itself.
        SignApplyApi.getInstance().getApplyUsers(
            params,
            object : OnResponseCallback<String>() {
                override fun onStart() {
                    // The base callback methods run before the view is notified on every path.
                    super.onStart()
                    try {
                        view?.doGetApplyUsersResult(0, null)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onSuccess(getApplyUsersEntity: String?) {
                    super.onSuccess(getApplyUsersEntity)
                    try {
                        view?.doGetApplyUsersResult(1, getApplyUsersEntity)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    try {
                        view?.doGetApplyUsersResult(2, null)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    try {
                        view?.doGetApplyUsersResult(2, null)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    //重设剩余假期
    fun resetRemainTime() {
        // Does no network work and only asks the view to reset its remaining-leave display.
        view?.doResetRemainTime()
    }

    /**
     * 获取假期规则
     */
    fun getVacationRule(httpCycleContext: HttpCycleContext?) {
        // The body is parsed into a new JSONObject each time a field is read. If isError is true,
        // the failure carries the top-level result. If data.data is present and not blank, it is
        // passed on with status 1. Otherwise the failure again carries result. For example,
        // {"isError":false,"result":"r","data":{"data":""}} ends in doGetVacationRuleFailed(2,
        // "r").
        val params = OkHttpRequestParams(httpCycleContext)
        OkHttpRequest.post(
            "/teldatro/attendance/vacation/getVacationRuleNew",
            params,
            object : StringHttpRequestCallback() {
                override fun onSuccess(response: String?) {
                    super.onSuccess(response)
                    try {
                    val isError = JSONObject(response).optBoolean("isError")
                    val result = JSONObject(response).optString("result")
                    if (isError) {
                        view?.doGetVacationRuleFailed(2, result)
                        return
                    }
                    val data = JSONObject(response).optString("data")
                    if (!StringUtils.isBlank(data)) {
                        val innerData = JSONObject(data).optString("data")
                        if (!StringUtils.isBlank(innerData)) {
                            view?.doGetVacationRuleResult(1, innerData)
                            return
                        }
                    }
                    view?.doGetVacationRuleFailed(2, result)
                    } catch (e: Exception) {
                        view?.doGetVacationRuleFailed(2, null)
                    }
                }

                // The server's error message is passed straight to the view as the failure text.
                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    view?.doGetVacationRuleFailed(2, errorMessage)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.doGetVacationRuleFailed(2, msg)
                }
            })
    }


    /**
     * A GET request with type and leaveType as parameters. On success the view receives the text
     * of data.data, which is empty when that inner key is absent.
     */
    fun getReissueSignCount(type: String, leaveType: String) {
        val params = OkHttpRequestParams()
        params.addBodyParameter("type", type)
        params.addBodyParameter("leaveType", leaveType)
        OkHttpRequest.get(
            "/teldatro/attendance/config/getReissueSignCount",
            params,
            object : StringHttpRequestCallback() {

                override fun onSuccess(content: String?) {
                    super.onSuccess(content)
                    try {
                    if (!JSONObject(content).optBoolean("isError")) {
                        val data = JSONObject(content).optString("data")
                        // When data is missing, optString returns an empty string, JSONObject
                        // rejects it, and the catch block reports getReissueSignCountFailed(null).
                        val innerData = JSONObject(data).optString("data")
                        view?.getReissueSignCountSuccess(innerData)
                    }
                    } catch (e: Exception) {
                        view?.getReissueSignCountFailed(null)
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    // The transport message is passed on as the failure text.
                    view?.getReissueSignCountFailed(msg)
                }
            })
    }

    /**
     * 获取所有的申请类型
     */
    fun getAllApplyType() {
        // A GET request sent with a form-urlencoded content type. data.data is parsed with
        // fastjson as an array of ApplyTypesEntity. A non-empty list goes to getApplyTypesSuccess,
        // and a null or empty list reports the envelope's top-level result instead.
        val params = OkHttpRequestParams()
        params.addHeader("Content-Type", "application/x-www-form-urlencoded")
        OkHttpRequest.get(
            "/teldatro/attendance/apply/getAllApplyType",
            params,
            object : StringHttpRequestCallback() {
                override fun onSuccess(content: String?) {
                    super.onSuccess(content)
                    try {
                        if (!JSONObject(content).optBoolean("isError")) {
                            val data = JSONObject(content).optString("data")
                            val innerData = JSONObject(data).optString("data")
                            val getApplyTypesEntitys = JSON.parseArray(
                                innerData,
                                ApplyTypesEntity::class.java
                            )
                            if (!ListUtils.isEmpty(getApplyTypesEntitys)) {
                                view?.getApplyTypesSuccess(getApplyTypesEntitys)
                            } else {
                                val result = JSONObject(content).optString("result")
                                view?.getApplyTypesFailed(result)
                            }
                        }
                    } catch (e: Exception) {
                        // The result is read again inside runCatching so that a body which is not
                        // JSON at all yields null here instead of throwing out of the catch block.
                        val result = runCatching { JSONObject(content).optString("result") }.getOrNull()
                        view?.getApplyTypesFailed(result)
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    // Server-side and transport errors pass their message text to the same failure
                    // method.
                    view?.getApplyTypesFailed(errorMessage)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.getApplyTypesFailed(msg)
                }
            })
    }


    /**
     * 获取用户班次信息
     */
    fun getUserShiftGroup(changeDate: String) {
        // Posts changeDate and maps the reply to three statuses. Status 1 carries data.data parsed
        // by Gson into ApplyUserShiftGroup, status 3 with null means the inner data was blank, and
        // status 2 with null covers parse exceptions and both error callbacks. For example,
        // {"isError":false,"data":{"data":""}} gives (3, null).
        val params = OkHttpRequestParams()
        params.addBodyParameter("changeDate", changeDate)
        OkHttpRequest.post(
            "/teldatro/attendance/shift/getUserShiftGroup",
            params,
            object : StringHttpRequestCallback() {
                override fun onSuccess(content: String?) {
                    super.onSuccess(content)
                    try {
                        if (!JSONObject(content).optBoolean("isError")) {
                            val data = JSONObject(content).optString("data")
                            val innerData = JSONObject(data).optString("data")
                            if (!StringUtils.isBlank(innerData)) {
                                val getApplyTypesEntitys = GsonUtils.fromJson(
                                    innerData,
                                    ApplyUserShiftGroup::class.java
                                )
                                view?.getApplyUserShiftGroupResult(1, getApplyTypesEntitys)
                            } else {
                                // Status 3 lets the view tell an empty shift lookup apart from a
                                // failed request.
                                view?.getApplyUserShiftGroupResult(3, null)
                            }
                        }
                    } catch (e: Exception) {
                        // Exceptions from a malformed envelope or a Gson parse end here, so the
                        // view never sees a partially built object.
                        view?.getApplyUserShiftGroupResult(2, null)
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    view?.getApplyUserShiftGroupResult(2, null)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.getApplyUserShiftGroupResult(2, null)
                }
            })
    }


    /**
     * The presenter keeps no state, so there is nothing to set up.
     */
    override fun initialize() {}
}
