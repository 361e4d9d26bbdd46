/*
 * Handles notification push settings. It loads every message type, loads the types the current
 * user has closed, and saves a new closed set. The two loads are GET requests whose data field is
 * parsed with Gson into bean lists. The save is a POST whose JSON body is built from the cached
 * user's groupId and id plus the given menu id array. Each request reports to its own view
 * callback with a success flag, and every failure path passes an empty list or false. Nothing in
 * this class orders the calls; each request runs independently.
 */
package com.dallalix.teldatro.ui.activity.presenter

import android.text.TextUtils
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.google.gson.JsonArray
import com.google.gson.reflect.TypeToken
import com.dallalix.teldatro.model.ConfigureAllPushBean
import com.dallalix.teldatro.model.ConfigureClosePushBean
import com.dallalix.teldatro.ui.activity.iview.INotificationSettingView
import com.teldatro.api.OkHttpRequest
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.LoginUtils
import org.json.JSONObject

class NotificationSettingPresenter : BaseMvpPresenter<INotificationSettingView>() {
    override fun initialize() {

    }

    fun getConfigureList(httpCycleContext: HttpCycleContext) {
        OkHttpRequest.get("/teldatro-organize/messageConfigure/getMessageType", OkHttpRequestParams(httpCycleContext), object : StringHttpRequestCallback() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                try {
                    // A missing isError counts as success, because optBoolean defaults to false.
                    if (!JSONObject(data).optBoolean("isError")) {
                        val rsData = JSONObject(data).optString("data")
                        // Missing or empty data is reported as a failure with an empty list, so
                        // the view cannot tell "no types" apart from an error.
                        if (!TextUtils.isEmpty(rsData)) {
                            // The data text is parsed into a List of ConfigureAllPushBean through
                            // the anonymous TypeToken, which keeps the element type at runtime.
                            val modelList = GsonUtils.fromJson<List<ConfigureAllPushBean>>(rsData.toString(), object : TypeToken<List<ConfigureAllPushBean>>() {}.type)
                            view?.getConfigureList(modelList, true)
                        } else {
                            view?.getConfigureList(emptyList(), false)
                        }
                    } else {
                        view?.getConfigureList(emptyList(), false)
                    }
                } catch (e: Exception) {
                    view?.getConfigureList(emptyList(), false)
                }

            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.getConfigureList(emptyList(), false)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.getConfigureList(emptyList(), false)
            }
        })
    }

    fun getConfigureCloseList(httpCycleContext: HttpCycleContext) {
        OkHttpRequest.get("/teldatro-organize/messageConfigure/getMessageConfigureByUser", OkHttpRequestParams(httpCycleContext), object : StringHttpRequestCallback() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                try {
                    if (!JSONObject(data).optBoolean("isError")) {
                        val rsData = JSONObject(data).optString("data")
                        // Unlike getConfigureList, this method has no emptiness check: an empty
                        // data string is passed to GsonUtils.fromJson, and what the view then
                        // receives depends on that parser.
                        val modelList = GsonUtils.fromJson<List<ConfigureClosePushBean>>(rsData.toString(), object : TypeToken<List<ConfigureClosePushBean>>() {}.type)
                        view?.getConfigureCloseList(modelList, true)
                    } else {
                        view?.getConfigureCloseList(emptyList(), false)
                    }
                } catch (e: Exception) {
                    // Any JSON or Gson exception is turned into an empty list with false.
                    view?.getConfigureCloseList(emptyList(), false)
                }

            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.getConfigureCloseList(emptyList(), false)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.getConfigureCloseList(emptyList(), false)
            }
        })
    }

    fun saveConfigureCloseList(httpCycleContext: HttpCycleContext, menusId: JsonArray) {
        val params = OkHttpRequestParams(httpCycleContext)
        val map = HashMap<String, Any>()
        // groupId is added only when a cached user has one; otherwise the key is left out of the
        // body rather than sent as null.
        LoginUtils.getCachedUser()?.groupId?.let {
            map["groupId"] = it
        }
        // The user id is narrowed with toInt, and like groupId it is omitted when no cached user
        // or id exists.
        LoginUtils.getCachedUser()?.id?.toInt()?.let {
            map["userId"] = it
        }
        // The Gson JsonArray is stored in the map as it is and is serialized together with the map
        // on the next line.
        map["menusId"] = menusId
        // The map becomes the request body as an application JSON string, not as form parameters.
        params.applicationStringJson(GsonUtils.toJson(map))

        OkHttpRequest.post("/teldatro-organize/messageConfigure/saveNullSendUserMenus", params, object : StringHttpRequestCallback() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                try {
                    // Success is judged only by the isError flag, and the response data is
                    // ignored.
                    if (!JSONObject(data).optBoolean("isError")) {
                        view?.saveConfigureCloseList(true)
                    } else {
                        view?.saveConfigureCloseList(false)
                    }
                } catch (e: Exception) {
                    view?.saveConfigureCloseList(false)
                }

            }

            // Server-reported errors and transport failures both reach the view only as false; the
            // message and code are dropped here.
            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.saveConfigureCloseList(false)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.saveConfigureCloseList(false)
            }
        })
    }
}
