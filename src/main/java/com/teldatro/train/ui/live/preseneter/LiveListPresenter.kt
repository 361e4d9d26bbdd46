/*
 * Loads the list of live activities for a given status and square flag through LiveApi and passes
 * it to the attached LiveListView. The reply is unwrapped from two nested "data" layers and
 * deserialised with Gson into a list of LiveListModel. Every failure path sends an empty list with
 * a false flag, whether the cause is isError, a network failure or a parse exception.
 */
package com.teldatro.train.ui.live.preseneter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.live.LiveApi
import com.teldatro.api.live.LiveParamSet
import com.teldatro.model.train.LiveListModel
import com.teldatro.train.ui.live.view.LiveListView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils
import org.json.JSONObject

class LiveListPresenter : BaseMvpPresenter<LiveListView>() {

    override fun initialize() {

    }

    /**
     * status and isSquare go straight into LiveParamSet; the local status inside onSuccess holds
     * the reply's isError flag and shadows this parameter.
     */
    fun getUserActivityList(httpCycleContext: HttpCycleContext, status: Int, isSquare: Boolean) {
        LiveApi.getInstance().getUserActivityList(LiveParamSet.getUserActivityListParams(httpCycleContext, status, isSquare), object : OnResponseCallback<String>() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                try {
                    val status = JSONObject(data).optBoolean("isError")
                    if (!status) {
                        val detailStr = JSONObject(data!!).optString("data")
                        val liveStr = JSONObject(detailStr).optString("data")
                        val list = GsonUtils.fromJson<List<LiveListModel>>(liveStr, object : TypeToken<List<LiveListModel>>() {}.type)
                        view?.getLiveList(true, list)
                    } else {
                        // Failures pass an empty list rather than null, so on these paths the view
                        // always gets a usable list.
                        view?.getLiveList(false, listOf())
                    }
                } catch (e: Exception) {
                    view?.getLiveList(false, listOf())
                }

            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.getLiveList(false, listOf())
            }
        })
    }

}
