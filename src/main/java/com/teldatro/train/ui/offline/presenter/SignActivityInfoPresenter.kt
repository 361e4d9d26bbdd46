/*
 * Loads an ActivityBeanInfo for one schedule and passes it to the view. The reply is checked for
 * isError and unwrapped from data.data. A flagged error, a parse failure or a failed request each
 * becomes getActivityInfo(null, false).
 */
package com.teldatro.train.ui.offline.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.live.LiveApi
import com.teldatro.api.live.LiveParamSet
import com.teldatro.model.train.ActivityBeanInfo
import com.teldatro.train.ui.offline.view.IActivityInfoView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils
import org.json.JSONObject

class SignActivityInfoPresenter : BaseMvpPresenter<IActivityInfoView>() {
    override fun initialize() {
    }

    fun getActivityInfo(httpCycleContext: HttpCycleContext, scheduleId: Int) {
        // The request parameters come from getAttendInfoParam and are keyed only by scheduleId.
        LiveApi.getInstance().getActivityInfo(LiveParamSet.getAttendInfoParam(httpCycleContext,scheduleId),
                object : OnResponseCallback<String>() {
                    override fun onSuccess(data: String?) {
                        super.onSuccess(data)
                        try {
                            val isError = JSONObject(data).optBoolean("isError")
                            if (!isError) {
                                // optString returns a nested object as its JSON text, which is why
                                // each level is parsed again with JSONObject; an absent outer data
                                // gives an empty string that JSONObject rejects, ending in the
                                // catch.
                                val j = JSONObject(data).optString("data")
                                val rj = JSONObject(j).optString("data")
                                val resultModel = GsonUtils.fromJson<ActivityBeanInfo>(rj,
                                        object : TypeToken<ActivityBeanInfo>() {

                                        }.type)
                                // The flag is true whenever isError is false, even if
                                // deserialization left the model null, so the view has to check
                                // the model itself.
                                view?.getActivityInfo(resultModel, true)
                            } else {
                                view?.getActivityInfo(null, false)
                            }
                        } catch (e: Exception) {
                            view?.getActivityInfo(null, false)
                        }
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        view?.getActivityInfo(null, false)
                    }
                })
    }
}
