/*
 * Runs the home screen's network calls: each public method builds an OkHttpRequestParams, sends
 * one request through OkHttpRequest, OkHttpApiManager or a platform API singleton, and turns the
 * JSON reply into a call on the attached IHomeView. Every view call goes through view?, so a reply
 * that arrives after the view is gone is dropped. Some methods write to EasyDataStore, update the
 * cached user in LoginUtils or post EventBus events instead of, or as well as, calling the view.
 * The methods do not depend on each other and can be called in any order, but several read the
 * cached user and token from LoginUtils, so they send nulls before a login.
 */
package com.dallalix.teldatro.ui.activity.presenter

import android.app.Activity
import android.content.Context
import android.text.TextUtils

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.oblaria.okhttplib.okhttp.platform.Stat
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dallalix.teldatro.R
import com.dallalix.teldatro.ui.activity.iview.IHomeView
import com.teldatro.api.OkHttpApiManager
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.OnPlatformCallback
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.commonapi.HomePageApi
import com.teldatro.api.commonapi.HomePageParamsSet
import com.teldatro.api.conversation.ConversationParamsSet
import com.teldatro.api.crm.CrmApi
import com.teldatro.api.crm.CrmParamSet
import com.teldatro.api.data.AppDataAttach
import com.teldatro.api.data.DataManager
import com.teldatro.api.goldcoin.GoldCoinApi
import com.teldatro.api.goldcoin.GoldCoinParamsSet
import com.teldatro.api.gson.BaseTokenData
import com.teldatro.api.pending.ConversationApi
import com.teldatro.common.Constants
import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.crm.CrmHomeCostCenterInfo
import com.teldatro.model.ungroup.Advertisements
import com.teldatro.model.ungroup.BDMessage
import com.teldatro.model.ungroup.CrmTicketBean
import com.teldatro.model.ungroup.DefLocation
import com.teldatro.model.ungroup.GoldLoginBean
import com.teldatro.result.HomeReminderMessageInfo
import com.teldatro.result.ScreenPop
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.OkHttpApiUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.VersionUtil
import com.socks.library.KLog
import com.lorletia.business.data.modle.ExitEvent
import com.lorletia.business.data.modle.RefreshTicketSuccess
import com.lorletia.business.data.modle.UserToken

import java.util.ArrayList

import org.greenrobot.eventbus.EventBus
import org.json.JSONException

/**
 * Binds the presenter to IHomeView; view, context and getContext() used in the callbacks come from
 * BaseMvpPresenter.
 */
class HomePresenter : BaseMvpPresenter<IHomeView>() {


    companion object {
        /**
         * Log tag used by the KLog calls in refreshToken.
         */
        private const val TAG = "HomePresenter"
    }


    /**
     * 刷新token
     */
    fun refreshToken(callBack: String?) {
        // Sends the cached token in a GET and updates the cached user from the reply; the callBack
        // string is never read here and is handed back unchanged in each view.refreshToken call,
        // so the view can tell which caller asked for the refresh.
        KLog.i(TAG, "refreshToken()")
        val params = OkHttpRequestParams()
        params.addBodyParameter("token", LoginUtils.getCachedUserToken())
        OkHttpRequest.get(
            "teldatro-privilege/user/reFreshToken", params,
            object : StringHttpRequestCallback() {
                override fun onSuccess(result: String?) {
                    super.onSuccess(result)
                    // A blank reply does nothing: no view call, and the cached user's
                    // isTokenRefreshing flag is left as it was.
                    if (!StringUtils.isBlank(result)) {
                        try {
                            // fastjson does the parsing, but the generic BaseTokenData<UserToken>
                            // type comes from a Gson TypeToken so the nested data field is built
                            // as a UserToken.
                            val baseResult =
                                JSON.parseObject<BaseTokenData<UserToken>>(result, object : TypeToken<BaseTokenData<UserToken>>() {}.type)
                            if (!baseResult.isError()) {
                                // If data is missing while a user is cached, the userToken!! below
                                // throws, and the catch block then reports a null token to the
                                // view.
                                val userToken = baseResult.getData() as UserToken?
                                val user = LoginUtils.getCachedUser()
                                // The new token info goes into the cached user before it is saved
                                // and before the headers are set, so the stored user and the
                                // headers of later requests both carry the refreshed token.
                                if (user != null) {
                                    user?.refreshTokenInfo(userToken!!)
                                }
                                LoginUtils.saveCacheUser(user)
                                OkHttpApiUtils.setOkHttpHeader(user)
                                // The first argument is true on every path in this method,
                                // including the failure paths; success and failure differ only in
                                // whether userToken is null.
                                view?.refreshToken(true, userToken, callBack)
                            } else {
                                val errorCode = baseResult.getCode()
                                // Only these two error codes force a logout: an ExitEvent with the
                                // localized failure text is posted on EventBus, tagged with
                                // errorFrom and the server code so subscribers can tell where it
                                // came from.
                                if (errorCode == "9990001" || errorCode == "9990003") {
                                    val message = BDMessage()
                                    message.setDescription(AppDataAttach.getApplicationContext().getString(R.string.tip_refresh_token_failure))
                                    KLog.i(TAG, "send ExitEvent!")
                                    val ee = ExitEvent(message)
                                    ee.errorFrom = "HomePresenter,refreshTokenError"
                                    ee.errorCode = baseResult.getCode()
                                    EventBus.getDefault().post(ee)
                                } else {
                                    // Any other error code is logged with the server message, if
                                    // there is one, and only the refreshing flag is cleared; this
                                    // branch does not call the view.
                                    KLog.e(
                                        TAG, context.getString(R.string.tips_token_refresh_failed) + (if (TextUtils.isEmpty(
                                                baseResult.getMessage()
                                            )
                                        ) "" else baseResult.getMessage())
                                    )
                                    val user_refresh = LoginUtils.getCachedUser()
                                    if (user_refresh != null)
                                        user_refresh!!.isTokenRefreshing = false
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            // On a parse or runtime error the refreshing flag is cleared and the
                            // view gets a null token, the same outcome as onSuccessError and
                            // onFailure below.
                            val user_refresh = LoginUtils.getCachedUser()
                            if (user_refresh != null) user_refresh!!.isTokenRefreshing = false
                            view?.refreshToken(true, null, callBack)
                        }

                    }
                }

                // Server-reported error: clears the refreshing flag and reports a null token with
                // the result flag still true.
                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    try {
                        val user_refresh = LoginUtils.getCachedUser()
                        if (user_refresh != null) user_refresh!!.isTokenRefreshing = false
                        view?.refreshToken(true, null, callBack)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }

                // Transport failure: handled exactly like onSuccessError.
                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    try {
                        val user_refresh = LoginUtils.getCachedUser()
                        if (user_refresh != null) user_refresh!!.isTokenRefreshing = false
                        view?.refreshToken(true, null, callBack)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            })
    }

    /**
     * 获取token
     */
    fun getToken(userId: String?) {
        // Chooses between two fixed hosts from DataManager.isFormServer(); a null DataManager
        // instance counts as false and selects the second host.
        val serverUrl =
            if (DataManager.getInstance()?.isFormServer() ?: false) {
                "https://203.0.113.10:18081/"
            } else {
                "https://203.0.113.20:18081/"
            }
        // The body is a JSON object holding userId and source 2, sent as application/json.
        val params = OkHttpRequestParams()
        val jsonObject = JSONObject()
        jsonObject["userId"] = userId
        jsonObject["source"] = 2
        params.applicationJson(jsonObject)
        OkHttpRequest.post(serverUrl + "customer-server/users/login", params,
            object : StringHttpRequestCallback() {
                override fun onSuccess(string: String?) {
                    super.onSuccess(string)
                    // A blank reply, or one that fails to parse, produces no view call.
                    if (!StringUtils.isBlank(string)) {
                        try {
                            // Here the first argument to getTokenResult means "is error": true
                            // comes with the server message and false with the data string. For
                            // example {"isError":false,"data":"abc"} gives getTokenResult(false,
                            // "abc").
                            if (org.json.JSONObject(string).optBoolean("isError")) {
                                val message = org.json.JSONObject(string).optString("message")
                                view?.getTokenResult(true, message)
                            } else {
                                val data = org.json.JSONObject(string).optString("data")
                                view?.getTokenResult(false, data)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                // Server and transport errors both report true with the error text, matching the
                // isError branch above.
                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    try {
                        view?.getTokenResult(true, errorMessage)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    try {
                        view?.getTokenResult(true, msg)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    fun getTickets(activity: Activity?, httpCycleContext: HttpCycleContext?) {
        // Asks the CRM API for a ticket; a null bean or a blank ticket changes nothing.
        CrmApi.getInstance().getTicket(CrmParamSet.getTicket(httpCycleContext), object : OnPlatformCallback<CrmTicketBean>() {
            override fun onSuccess(data: CrmTicketBean?, stat: Stat?) {
                super.onSuccess(data, stat)
                if (data != null) {
                    if (!StringUtils.isBlank(data!!.ticket)) {
                        // The ticket is stored under Constants.CRM_TICKET before
                        // RefreshTicketSuccess is posted, so any subscriber that reads the store
                        // on that event sees the new value.
                        EasyDataStore.putData(getContext(), Constants.CRM_TICKET, data!!.ticket)
                        EventBus.getDefault().post(RefreshTicketSuccess())
                    }
                }
            }

            // Errors reach only the base callbacks; no view call and no stored value change.
            override fun onSuccessError(stat: Stat?) {
                super.onSuccessError(stat)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
            }
        })
    }


    /**
     * 存储用户推送地址
     */
    fun pushAddress(pushAlias: String?, appKey: String?) {
        // Uses the same host choice as getToken, including the null-instance fallback to the
        // second host.
        val serverUrl =
            if (DataManager.getInstance()?.isFormServer() ?: false) {
                "https://203.0.113.10:18081/"
            } else {
                "https://203.0.113.20:18081/"
            }
        // The body carries the push alias, app key and source 2 as JSON.
        val params = OkHttpRequestParams()
        val jsonObject = JSONObject()
        jsonObject["pushAlias"] = pushAlias
        jsonObject["appKey"] = appKey
        jsonObject["source"] = 2
        params.applicationJson(jsonObject)
        OkHttpRequest.post(serverUrl + "customer-server/users/pushAddress", params,
            object : StringHttpRequestCallback() {
                // The caller gets no feedback from this request on any path; replies and errors
                // stop at the base callbacks.
                override fun onSuccess(string: String?) {
                    super.onSuccess(string)
                    if (!StringUtils.isBlank(string)) {
                        try {
                            val isError = org.json.JSONObject(string).optBoolean("isError")
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                }
            })
    }

    /**
     * 过时提醒,忽略今日
     */
    fun confirmValidationMessage(context: Context) {
        // Sends an empty POST to the relative path; the toast is the only feedback and appears
        // only when the reply has isError false.
        OkHttpRequest.post("/teldatro-organize/deparentAndOther/confirmValidationMessage", OkHttpRequestParams(),

            object : StringHttpRequestCallback() {

                override fun onSuccess(string: String?) {
                    super.onSuccess(string)
                    if (!StringUtils.isBlank(string)) {
                        try {
                            val obj = org.json.JSONObject(string)
                            if (!obj.optBoolean("isError")) {
                                ToastUtil.showShortToast(context, context.getString(R.string.over_time_ignore_today))
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                }

                // Errors and failures show nothing to the user.
                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                }
            })
    }

    /**
     * Required by BaseMvpPresenter; the presenter holds no fields, so there is nothing to set up.
     */
    override fun initialize() {

    }

    fun getHomeAnnounce() {
        // Sends the cached user's groupId, which is null when no user is cached.
        val params = OkHttpRequestParams()
        val user = LoginUtils.getCachedUser()
        params.addBodyParameter("groupId", user?.groupId)
        OkHttpRequest.get("workCircle/getAnnounce", params,
            object : StringHttpRequestCallback() {
                override fun onSuccess(string: String?) {
                    super.onSuccess(string)
                    if (!StringUtils.isBlank(string)) {
                        try {
                            val jsonObject = org.json.JSONObject(string)
                            // A reply with isError true produces no view call at all, while server
                            // errors and transport failures below report false with an empty list.
                            if (!jsonObject.optBoolean("isError")) {
                                val data = jsonObject.optString("data")
                                // An empty data field reports false with an empty list; otherwise
                                // the data string is parsed by Gson as a list of
                                // HomeReminderMessageInfo and reported with true.
                                if (StringUtils.isEmpty(data)) {
                                    view?.getHomeAnnounce(false, emptyList())
                                } else {
                                    val homeMessageBean = Gson().fromJson<List<HomeReminderMessageInfo>>(
                                        data, object : TypeToken<List<HomeReminderMessageInfo>>() {
                                    }.type)
                                    view?.getHomeAnnounce(true, homeMessageBean!!)
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    view?.getHomeAnnounce(false, emptyList())
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.getHomeAnnounce(false, emptyList())
                }
            })
    }

    fun getHomeReminderMessageList(workGroupList: MutableList<HomeReminderMessageInfo>?) {
        // The caller's workGroupList is echoed back unchanged on an empty data field and on every
        // error path, each time with false.
        OkHttpRequest.get("/teldatro-organize/message/getUndoneMandatoryReminderMessage",
            OkHttpRequestParams(),
            object : StringHttpRequestCallback() {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    if (!StringUtils.isBlank(data)) {
                        try {
                            val jsonObject = org.json.JSONObject(data)
                            if (!jsonObject.optBoolean("isError")) {
                                var subData = jsonObject.optString("data")
                                if (StringUtils.isEmpty(subData)) {
                                    view?.getHomeReminderMessageList(false, workGroupList)
                                } else {
                                    var messageList = Gson().fromJson<List<HomeReminderMessageInfo>>(
                                        subData, object : TypeToken<List<HomeReminderMessageInfo>>() {
                                    }.type)

                                    // With a non-empty workGroupList, the view gets a new list of
                                    // the caller's items first and then the server's. For example,
                                    // 2 caller items and 3 server items give a 5-item list in that
                                    // order. The caller's list itself is not changed.
                                    if (!ListUtils.isEmpty(workGroupList)) {
                                        var screenPopList = ArrayList<HomeReminderMessageInfo>()
                                        screenPopList.addAll(workGroupList!!.toMutableList())
                                        if (!ListUtils.isEmpty(messageList)) {
                                            screenPopList.addAll(messageList!!)
                                        }
                                        view?.getHomeReminderMessageList(true, screenPopList)
                                    } else {
                                        // With no caller items, the parsed server list is passed
                                        // through as is.
                                        view?.getHomeReminderMessageList(true, messageList)
                                    }

                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    view?.getHomeReminderMessageList(false, workGroupList)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.getHomeReminderMessageList(false, workGroupList)
                }
            })
    }

    fun getScreenPop() {
        var params = OkHttpRequestParams()
        // GET_SCREEN_POP is a path constant from DataManager.MessageConfig; the request has no
        // parameters.
        OkHttpRequest.get(DataManager.MessageConfig.GET_SCREEN_POP, params,
            object : StringHttpRequestCallback() {
                override fun onSuccess(data: String?) {
                    // There is no blank check before parsing; a reply that is not valid JSON
                    // throws, and the catch reports null to the view.
                    try {
                        val jsonObject = org.json.JSONObject(data)
                        // isError true produces no view call; an empty data field reports null,
                        // otherwise the Gson-parsed list of ScreenPop.
                        if (!jsonObject.optBoolean("isError")) {
                            var subData = jsonObject.optString("data")
                            if (StringUtils.isEmpty(subData)) {
                                view?.getScreenPop(null)
                            } else {
                                val screenPop = Gson().fromJson<List<ScreenPop>>(
                                    subData,

                                    object : TypeToken<List<ScreenPop>>() {
                                    }.type
                                )
                                view?.getScreenPop(screenPop)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        view?.getScreenPop(null)
                    }
                }

                // Server errors and transport failures report null, the same as a parse failure.
                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    view?.getScreenPop(null)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.getScreenPop(null)
                }
            })
    }

    /**
     * 首页交接详情确认
     */
    fun getHomeNoticeConfirm(id: Int) {
        val params = OkHttpRequestParams()
        // Sends the handover book id as the handoverBookId parameter; the reply is ignored on
        // every path.
        params.addBodyParameter("handoverBookId", id)
        OkHttpRequest.get("workCircle/constructNewHandoverBookBo", params,

            object : StringHttpRequestCallback() {

                override fun onSuccess(string: String?) {
                    super.onSuccess(string)
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                }
            })
    }

    /**
     * 添加登录记录
     */
    fun addLoginLog(context: Context?) {
        // Posts an empty body to record a login; context is not read.
        OkHttpRequest.post("/teldatro-log/loginLog/recordLoginLog", OkHttpRequestParams(),
            object : StringHttpRequestCallback() {
                override fun onSuccess(result: String?) {
                    super.onSuccess(result)

                    try {
                        val isError = org.json.JSONObject(result).optBoolean("isError")
                        // A successful reply passes its data string to addLoginLogSuccess. An
                        // error reply passes its code and message to addLoginLogFailed.
                        if (!isError) {
                            val data = org.json.JSONObject(result).optString("data")
                            view?.addLoginLogSuccess(data)
                        } else {
                            val errorCode = org.json.JSONObject(result).optString("code")
                            val message = org.json.JSONObject(result).optString("message")
                            view?.addLoginLogFailed(errorCode, message)
                        }
                    } catch (e: Exception) {
                        // A parse failure is reported as code "1002" with the localized
                        // data-parse-error text, so the view always gets a code and a message.
                        view?.addLoginLogFailed("1002", AppDataAttach.getApplicationContext().getString(R.string.str_data_parse_error))
                    }

                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    view?.addLoginLogFailed(resultCode, errorMessage)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    // The transport's int code is turned into a string, so both failure paths
                    // share the string-typed addLoginLogFailed.
                    view?.addLoginLogFailed(errorCode.toString(), msg)
                }
            })
    }

    /**
     * 查询行政区划树
     *
     */
    fun getXzqhTree(context: Context?) {
        val params = OkHttpRequestParams()
        // context!! throws on null before any request is sent. The stored XZQH_TREE value is reset
        // to empty first, and this presenter never writes it back, so it stays empty after a
        // failed request.
        EasyDataStore.putData(context!!, "XZQH_TREE", "")
        OkHttpRequest.get("/teldatro-organize/national/getXzqhTreeByUser", params, object : StringHttpRequestCallback() {
            override fun onSuccess(result: String?) {
                super.onSuccess(result)
                try {
                    val isError = org.json.JSONObject(result).optBoolean("isError")
                    if (!isError) {
                        val data = org.json.JSONObject(result).optString("data")
                        // Only a non-blank data string reaches getXzqhTreeSuccess; error replies,
                        // parse errors and failures produce no view call.
                        if (!StringUtils.isBlank(data)) {
                            view?.getXzqhTreeSuccess(data!!)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
            }
        })
    }

    /**
     * 查询店务超时配置
     *
     */
    fun getOpenShopConfig(context: Context) {
        // Writing false before the request means the isPhone flag reads false while the request is
        // pending and after any path that does not reach the write below.
        EasyDataStore.putData(context, "isPhone", false)
        OkHttpRequest.post("/open-shop/config/getTimeoutRule", OkHttpRequestParams(), object : StringHttpRequestCallback() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                try {
                    // The reply nests two data levels: the outer data holds an object whose own
                    // data field holds isPhone. For example
                    // {"isError":false,"data":{"data":{"isPhone":1}}} stores true.
                    if (!org.json.JSONObject(data).optBoolean("isError")) {
                        val result = org.json.JSONObject(data).optString("data")
                        val jsonValue = org.json.JSONObject(result).optString("data")
                        val jsonInt = org.json.JSONObject(jsonValue).optInt("isPhone")
                        // Only an isPhone of exactly 1 stores true; 0, any other number or a
                        // missing field (optInt gives 0) stores false.
                        EasyDataStore.putData(context, "isPhone", jsonInt == 1)
                    } else {
                        EasyDataStore.putData(context, "isPhone", false)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    EasyDataStore.putData(context, "isPhone", false)
                }
            }

            // onSuccessError is not overridden, so a server error leaves the false written before
            // the request.
            override fun onFailure(errorCode: Int, errorMsg: String?) {
                super.onFailure(errorCode, errorMsg)
                EasyDataStore.putData(context, "isPhone", false)
            }
        })
    }

    fun updateMessage(httpCycleContext: HttpCycleContext?, id: String?) {
        // A blank message id returns before any request is built.
        if (StringUtils.isBlank(id)) {
            return
        }
        // The params are tied to the given HttpCycleContext, and the request is started without a
        // callback, so its result is not seen here.
        val requestParams = OkHttpRequestParams(httpCycleContext)
        requestParams.addBodyParameter("msgId", id)
        OkHttpApiManager.Builder()
            .setParams(requestParams)
            .setUrl("teldatro-organize/message/updateMessage")
            .build().start()
    }

    /**
     * 获取轨迹上报间距
     */
    fun getTrackReportInterval() {
        // Fetches the activity track report interval in a GET with no parameters.
        OkHttpRequest.get("shopweb-check/common-config/v2/getActivityTrackReportInterval", OkHttpRequestParams(),
            object : StringHttpRequestCallback() {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    try {

                        if (!org.json.JSONObject(data).optBoolean("isError")) {

                            // The interval is the time field of the nested data object; optInt
                            // gives 0 when it is missing.
                            val interval = org.json.JSONObject(org.json.JSONObject(data).optString("data")).optInt("time")
                            // Only a positive value is reported. For example, time 30 gives
                            // reportInterval(true, 30), while time 0 or a missing time gives no
                            // view call at all.
                            if (interval > 0) {
                                view?.reportInterval(true, interval)
                            }
                        } else {

                            // An error reply, a parse error, a server error or a transport failure
                            // each report false with -1.
                            view?.reportInterval(false, -1)
                        }
                    } catch (e: Exception) {

                        view?.reportInterval(false, -1)
                    }

                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)

                    view?.reportInterval(false, -1)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)

                    view?.reportInterval(false, -1)
                }
            })
    }

    fun jPushLoginOut(context: Context, userId: Int?) {
        try {
            // Without a network connection nothing is sent and nothing is reported.
            if (NetUtils.isNetworkAvailable(context)) {
                val requestParams = OkHttpRequestParams()
                // userId is left out of the request when it is null; pushAlias is always sent,
                // read from the stored PUSH_INFO_USER_ID value with "" as the default.
                if (userId != null) {
                    requestParams.addBodyParameter("userId", userId)
                }
                // The cast to String throws if the stored value has another type; the outer catch
                // swallows that, and no request is sent.
                val pushNumber = (EasyDataStore.getData(context, "PUSH_INFO_USER_ID", "") as String)
                requestParams.addBodyParameter("pushAlias", pushNumber)
                OkHttpApiManager.Builder()
                    .setCancel(false)
                    .setParams(requestParams)
                    .setUrl("teldatro-organize/push/unregisterPushInfo")
                    .build().start()
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
    fun imLoginOut() {
        // Chooses the host by isTest rather than isFormServer: true selects the host that getToken
        // uses when isFormServer is false, and false or a null instance selects the other.
        var serverUrl = if (DataManager.getInstance()?.isTest() ?: false) {
            "https://203.0.113.20:18081/"
        } else {
            "https://203.0.113.10:18081/"
        }
        var params = OkHttpRequestParams()
        val user = LoginUtils.getCachedUser()
        // The cached user's token goes in the Ovo-Authorization header, null when no user is
        // cached. The body is only source 2, and the POST has no callback.
        params.addHeader("Ovo-Authorization", user?.token)
        var jsonObject = JSONObject()
        jsonObject["source"] = 2
        params.applicationJson(jsonObject)
        OkHttpRequest.post(serverUrl + "customer-server/users/loginOut", params)
    }
    /**
     * 登录后自动领取金币
     */
    fun updateLoginGold(httpCycleContext: HttpCycleContext?) {
        // Claims the login gold reward through GoldCoinApi with params built from the given
        // HttpCycleContext.
        GoldCoinApi.getInstance().updateLoginGold(GoldCoinParamsSet.updateLoginGold(httpCycleContext), object : OnResponseCallback2<GoldLoginBean>() {
            override fun onSuccess(goldLoginBean: GoldLoginBean?) {
                super.onSuccess(goldLoginBean)
                try {
                    // A successful call with no bean still shows the dialog, with a new bean
                    // holding 0 gold, so showLoginGoldDialog gets a non-null bean on every
                    // success.
                    if (goldLoginBean == null) {
                        val loginBean = GoldLoginBean()
                        loginBean.setGold(0)
                        view?.showLoginGoldDialog(loginBean)
                    } else {
                        view?.showLoginGoldDialog(goldLoginBean)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Server errors and transport failures pass null to the dialog method instead.
            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.showLoginGoldDialog(null)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.showLoginGoldDialog(null)
            }
        })

    }

    /**
     * 查询是否有费用中心待办
     */
    fun getCrmCostCenterTips(needShowDialog: Boolean) {
        // Only success is handled here; info may be null and is passed through with needShowDialog
        // unchanged, while errors stop at the base callback.
        HomePageApi.getInstance().getCrmCostCenterTips(HomePageParamsSet.getCrmCostCenterTips(),
            object : OnResponseCallback<CrmHomeCostCenterInfo>() {
                override fun onSuccess(info: CrmHomeCostCenterInfo?) {
                    super.onSuccess(info)
                    view?.onGetCrmCostCenterTips(info, needShowDialog)
                }
            })
    }

    /**
     * 查询广告扩展弹框信息
     */
    fun getAdExtension(context: Context) {
        var params = OkHttpRequestParams()
        // The params object is created first, but without a cached user the method returns before
        // any request.
        if (LoginUtils.getCachedUser() == null) return
        // Requests advertisements with adType 7.
        params.addBodyParameter("adType", 7)
        OkHttpRequest.get("teldatro-organize/message/getAdvertisements", params, object : StringHttpRequestCallback() {
            override fun onSuccess(result: String?) {
                try {
                    val isError = org.json.JSONObject(result).optBoolean("isError")
                    if (isError == false) {
                        var data = ""
                        // TeldaTro builds read the array straight from data; other builds read it
                        // one level deeper, from data.data.
                        if (VersionUtil.getInstance(context)?.isTeldaTro == true) {
                            data = org.json.JSONObject(result).optString("data")
                        } else {
                            val dataOne = org.json.JSONObject(result).optString("data")
                            data = org.json.JSONObject(dataOne).optString("data")
                        }
                        // The parsed list shadows the response string named result from here on;
                        // only its first Advertisements entry reaches the view, and an empty list
                        // produces no call.
                        val result = JSON.parseArray(data, Advertisements::class.java)
                        if (!ListUtils.isEmpty(result)) {
                            view?.onGetAdExtension(result.get(0))
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * 上传位置到服务器
     */
    fun uploadLocationToServer(location: DefLocation) {
        // Builds a JSON body from the cached user's groupId (sent as companyId), the cached user
        // id and each field of the given location.
        val params = OkHttpRequestParams()
        val jsonObject = JSONObject()
        val user = LoginUtils.getCachedUser()
        jsonObject["companyId"] = user?.groupId
        jsonObject["userId"] = LoginUtils.getCachedUserId()
        jsonObject["latitude"] = location.getLatitude()
        jsonObject["longitude"] = location.getLongitude()
        jsonObject["country"] = location.getCountry()
        jsonObject["province"] = location.getProvince()
        jsonObject["city"] = location.getCity()
        jsonObject["district"] = location.getDistrict()
        jsonObject["street"] = location.getStreet()
        jsonObject["address"] = location.getAddress()
        jsonObject["cityCode"] = location.getCityCode()
        jsonObject["adCode"] = location.getAdCode()
        params.applicationJson(jsonObject)
        // isTest true selects the staging collector; false or a null DataManager instance selects
        // the production one.
        var domain = if (DataManager.getInstance()?.isTest() == true) {
            "https://staging.example:8085/"
        } else {
            "https://collector.example/"
        }
        // Fire-and-forget POST with no callback; a failed upload is not reported here.
        OkHttpRequest.post("${domain}buriedPoints/acquisition/v1/upload/checkPOI", params)
    }

    fun readAllMsg(httpCycleContext: HttpCycleContext, allReadFlag: Int?, msgCodeList: List<String>?, msgIdList: List<String>?) {
        // Passes the read-all flag and both id lists to ConversationParamsSet, which builds the
        // request; every callback below only calls super, so the view is not told about the
        // outcome.
        ConversationApi.getInstance().readAllMsg(ConversationParamsSet.readAllMsg(httpCycleContext, allReadFlag, msgCodeList, msgIdList), object : OnResponseCallback<String>() {
            override fun onSuccess(s: String?) {
                super.onSuccess(s)
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)

            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)

            }
        })
    }

    fun getPushSetting() {
        // GET with no parameters; only a non-empty data object is read.
        OkHttpRequest.get("teldatro-organize/userManagement/getUserSetting", object : StringHttpRequestCallback() {
            override fun onSuccess(result: String?) {
                super.onSuccess(result)
                try {
                    val rootObject = org.json.JSONObject(result)
                    val isError = rootObject.optBoolean("isError")
                    if (!isError) {
                        val data = rootObject.optString("data")
                        if (!TextUtils.isEmpty(data)) {
                            val obj = org.json.JSONObject(data)
                            // pushConfig is read with optInt, so a missing value is reported as 0.
                            val pushSetting = obj.optInt("pushConfig")
                            view?.getUserPushSetting(pushSetting)
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * 获取审批未读数量
     */
    fun getApproveWorkbenchUnreadCount() {
        // Returns before any request in builds where isMiniSo is true.
        if (VersionUtil.getInstance(getContext())?.isMiniSo == true) {
            return//小so版本不显示审批
        }
        OkHttpRequest.get("component-approval-flow/flowInstance/countPendingActions", object : StringHttpRequestCallback() {
            override fun onSuccess(result: String?) {
                super.onSuccess(result)
                try {
                    val jsonObject = org.json.JSONObject(result)
                    if (!jsonObject.optBoolean("isError")) {
                        // optInt turns a missing or non-numeric data field into a count of 0,
                        // which the view receives like any real count.
                        val data = jsonObject.optInt("data")
                        view?.getWorkbenchUnreadCount(data)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * 确认无手机号
     */
    fun confirmNoPhone() {
        // Posts the no-phone confirmation with an empty body; the reply is parsed but nothing
        // follows from it, and errors stop at the base callbacks.
        OkHttpRequest.post("teldatro-organize/userManagement/confirmNoPhoneWarning", OkHttpRequestParams(), object : StringHttpRequestCallback() {
            override fun onSuccess(result: String?) {
                super.onSuccess(result)
                try {
                    val jsonObject = org.json.JSONObject(result)
                    if (!jsonObject.optBoolean("isError")) {
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }
}
