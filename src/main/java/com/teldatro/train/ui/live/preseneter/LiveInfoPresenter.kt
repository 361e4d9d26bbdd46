/*
 * Fetches a live activity's details, the current user's live permission and the live SDK
 * parameters through LiveApi, and hands each result to the attached LiveInfoView. Every request
 * has the same shape: it builds parameters with LiveParamSet, parses the string body with
 * org.json, unwraps two nested "data" layers and calls one view method with a success flag.
 * Network failures and parse exceptions both end in a failure call that carries null, -1 or empty
 * strings. The view is read with a safe call, so when no view is attached the result is dropped.
 */
package com.teldatro.train.ui.live.preseneter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.live.LiveApi
import com.teldatro.api.live.LiveParamSet
import com.teldatro.model.train.LiveListModel
import com.teldatro.train.ui.live.view.LiveInfoView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils
import org.json.JSONObject

/**
 * Holds no state of its own; each method starts an independent request whose callback reports back
 * through the view.
 */
class LiveInfoPresenter : BaseMvpPresenter<LiveInfoView>() {

    override fun initialize() {

    }

    /**
     * Requests the activity with the given id and delivers it parsed into a LiveListModel; an
     * isError body, a network failure or any parse exception all yield getLiveInfo(false, null).
     */
    fun getUserActivityById(httpCycleContext: HttpCycleContext, id: Int) {
        LiveApi.getInstance().getActivityById(LiveParamSet.getUserActivityIdParams(httpCycleContext, id), object : OnResponseCallback<String>() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                try {
                    // optBoolean returns false when isError is absent, so a body without that key
                    // is treated as a success.
                    val status = JSONObject(data).optBoolean("isError")
                    if (!status) {
                        // The payload sits two levels deep, e.g.
                        // {"isError":false,"data":{"data":{...}}}; optString returns the inner
                        // object as JSON text, so each level is parsed again from a string.
                        val detailStr = JSONObject(data!!).optString("data")
                        val liveStr = JSONObject(detailStr).optString("data")
                        // The anonymous TypeToken gives Gson the concrete target type for
                        // deserialising the inner JSON text.
                        val bean = GsonUtils.fromJson<LiveListModel>(liveStr, object : TypeToken<LiveListModel>() {}.type)
                        view?.getLiveInfo(true, bean)
                    } else {
                        view?.getLiveInfo(false, null)
                    }
                } catch (e: Exception) {
                    view?.getLiveInfo(false, null)
                }

            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.getLiveInfo(false, null)
            }
        })
    }

    /**
     * Both branches send the same LiveParamSet parameters and parse the reply the same way; only
     * the LiveApi endpoint depends on isAnchor.
     */
    fun getUserLivePower(httpCycleContext: HttpCycleContext, isAnchor: Boolean, id: Int) {
        // 主播查询助手角色权限，否则查询用户直播权限
        if (isAnchor) {
            LiveApi.getInstance().getAiUserAssistantRolePower(LiveParamSet.getUserActivityIdPowerParams(httpCycleContext, id), object : OnResponseCallback<String>() {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    try {
                        val status = JSONObject(data).optBoolean("isError")
                        if (!status) {
                            // A reply without isError reports success with -1, and no status is
                            // read from the body.
                            view?.getLiveUserPower(true, -1)
                        } else {
                            // Only a reply flagged isError is unwrapped here: its nested status,
                            // or 0 if that key is absent, goes to the view with a false flag.
                            val detailStr = JSONObject(data!!).optString("data")
                            val liveStr = JSONObject(detailStr).optString("data")
                            val role = JSONObject(liveStr).optInt("status")
                            view?.getLiveUserPower(false, role)
                        }
                    } catch (e: Exception) {
                        // The view also receives -1 here and in the success branch, so the status
                        // value alone does not separate those two cases.
                        view?.getLiveUserPower(false, -1)
                    }

                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.getLiveUserPower(false, -1)
                }
            })
        } else {
            LiveApi.getInstance().getUserLivePower(LiveParamSet.getUserActivityIdPowerParams(httpCycleContext, id), object : OnResponseCallback<String>() {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    try {
                        // Same parsing as the anchor branch; only the request that produced the
                        // reply differs.
                        val status = JSONObject(data).optBoolean("isError")
                        if (!status) {
                            view?.getLiveUserPower(true, -1)
                        } else {
                            val detailStr = JSONObject(data!!).optString("data")
                            val liveStr = JSONObject(detailStr).optString("data")
                            val role = JSONObject(liveStr).optInt("status")
                            view?.getLiveUserPower(false, role)
                        }
                    } catch (e: Exception) {
                        view?.getLiveUserPower(false, -1)
                    }

                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.getLiveUserPower(false, -1)
                }
            })
        }
    }

    /**
     * Fetches appId, appSecret and userId for the live session; failure paths pass empty strings
     * rather than null, although the view accepts nullable values.
     */
    fun getLiveParams(httpCycleContext: HttpCycleContext) {
        LiveApi.getInstance().getLiveCustomParam(LiveParamSet.getLiveCustomParams(httpCycleContext), object : OnResponseCallback<String>() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                try {
                    val status = JSONObject(data).optBoolean("isError")
                    if (!status) {
                        val detailStr = JSONObject(data!!).optString("data")
                        val liveStr = JSONObject(detailStr).optString("data")
                        // optString yields an empty string for a missing key, so a success call
                        // can still carry empty values; the inner text is parsed once for each
                        // field.
                        val appId = JSONObject(liveStr).optString("appId")
                        val appSecret = JSONObject(liveStr).optString("appSecret")
                        val userId = JSONObject(liveStr).optString("userId")
                        view?.getLiveParams(true, appId, appSecret, userId)
                    } else {
                        view?.getLiveParams(false, "", "", "")
                    }
                } catch (e: Exception) {
                    view?.getLiveParams(false, "", "", "")
                }

            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.getLiveParams(false, "", "", "")
            }
        })
    }

}
