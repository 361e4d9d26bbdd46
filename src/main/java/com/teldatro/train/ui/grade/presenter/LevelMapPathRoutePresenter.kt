/*
 * Requests the level route of one map for the current user and delivers it to the view through
 * getUserPostSequence. The JSON response is checked for its isError flag. A false flag leads to
 * Gson deserializing the data field into a LevelMapRouteModel, passed with true. A true flag, an
 * exception while parsing or an onFailure callback all pass false and null instead.
 */
package com.teldatro.train.ui.grade.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.live.LiveApi
import com.teldatro.api.live.LiveParamSet
import com.teldatro.model.train.LevelMapRouteModel
import com.teldatro.train.ui.grade.view.LevelMapPathRouteView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils

import org.json.JSONObject

class LevelMapPathRoutePresenter : BaseMvpPresenter<LevelMapPathRouteView>() {

    /**
     * mapId is the only input. It is handed to the parameter builder, and the callback below
     * receives the raw response text.
     */
    fun getUserLevelList(httpCycleContext: HttpCycleContext, mapId: Int) {
        LiveApi.getInstance().getLevelMapPathRoute(LiveParamSet.getMapLevelListParams(httpCycleContext, mapId),
                object : OnResponseCallback<String>() {
                    override fun onSuccess(data: String?) {
                        super.onSuccess(data)
                        try {
                            // optBoolean defaults to false, so a response without the isError
                            // field is handled as a success.
                            if (!JSONObject(data).optBoolean("isError")) {
                                val dataJson = JSONObject(data).optString("data")
                                val model = GsonUtils.fromJson<LevelMapRouteModel>(dataJson,
                                        object : TypeToken<LevelMapRouteModel>() {}.type)

                                // The view is optional here, and a detached view simply receives
                                // nothing.
                                view?.getUserPostSequence(true, model)

                            } else {
                                view?.getUserPostSequence(false, null)

                            }
                        } catch (e: Exception) {
                            // This catch covers both invalid JSON and a data field that Gson
                            // cannot map to the model.
                            view?.getUserPostSequence(false, null)

                        }
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        view?.getUserPostSequence(false, null)

                    }
                })
    }

    override fun initialize() {

    }
}
