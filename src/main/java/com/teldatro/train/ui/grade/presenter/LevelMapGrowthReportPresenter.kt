/*
 * Loads a user's report for one level of a map and passes it to the view through
 * getUserReportList. The JSON body's isError flag decides the path. On success, the data field is
 * deserialized into a LevelMapUserReportModel and sent with true. Otherwise, including on
 * exceptions and transport failures, the view gets false and null.
 */
package com.teldatro.train.ui.grade.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.live.LiveApi
import com.teldatro.api.live.LiveParamSet
import com.teldatro.model.train.LevelMapUserReportModel
import com.teldatro.train.ui.grade.view.LevelMapGrowthReportView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils

import org.json.JSONObject

class LevelMapGrowthReportPresenter : BaseMvpPresenter<LevelMapGrowthReportView>() {


    /**
     * mapId and levelId go unchanged into the parameter builder. Any exception from parsing inside
     * the try is caught below and reported as failure, so it does not escape the callback.
     */
    fun getLevelUserReport(httpCycleContext: HttpCycleContext, mapId: Int, levelId: Int) {
        LiveApi.getInstance().getLevelUserReport(LiveParamSet.getMapLevelStudentReportParams(httpCycleContext, mapId, levelId),
                object : OnResponseCallback<String>() {
                    override fun onSuccess(data: String?) {
                        super.onSuccess(data)
                        try {
                            // A missing isError key reads as false, which sends the body down the
                            // success branch.
                            if (!JSONObject(data).optBoolean("isError")) {
                                val dataJson = JSONObject(data).optString("data")
                                val model = GsonUtils.fromJson<LevelMapUserReportModel>(dataJson,
                                        object : TypeToken<LevelMapUserReportModel>() {}.type)

                                // When no view is attached, the safe call discards the model.
                                view?.getUserReportList(true, model)

                            } else {
                                view?.getUserReportList(false, null)

                            }
                        } catch (e: Exception) {
                            view?.getUserReportList(false, null)

                        }
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        // A network-level failure gives the same false/null outcome as a bad body,
                        // so the view cannot tell the two apart.
                        view?.getUserReportList(false, null)

                    }
                })
    }

    override fun initialize() {

    }
}
