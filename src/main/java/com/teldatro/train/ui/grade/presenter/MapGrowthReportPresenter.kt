/*
 * Fetches a growth report for one post and hands it to the view through getUserReportList. The
 * body is parsed as JSON. A false isError flag leads to Gson turning the data field into a
 * MapGrowthReportModel, delivered with true. A true flag, any exception during parsing or a
 * transport failure delivers false and null instead.
 */
package com.teldatro.train.ui.grade.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.live.LiveApi
import com.teldatro.api.live.LiveParamSet
import com.teldatro.model.train.MapGrowthReportModel
import com.teldatro.train.ui.grade.view.MapGrowthReportView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils

import org.json.JSONObject

class MapGrowthReportPresenter : BaseMvpPresenter<MapGrowthReportView>() {


    /**
     * postId is the only request input and goes unchanged to the parameter builder.
     */
    fun getUserReport(httpCycleContext: HttpCycleContext,  postId: Int) {
        LiveApi.getInstance().getMapGrowthReport(LiveParamSet.getMapGrowthReportParams(httpCycleContext, postId),
                object : OnResponseCallback<String?>() {
                    override fun onSuccess(data: String?) {
                        super.onSuccess(data)
                        try {
                            // optBoolean gives false for a missing key, so a body without isError
                            // takes the success branch.
                            if (!JSONObject(data).optBoolean("isError")) {
                                val dataJson = JSONObject(data).optString("data")
                                val model = GsonUtils.fromJson<MapGrowthReportModel>(dataJson,
                                        object : TypeToken<MapGrowthReportModel>() {}.type)

                                // The safe call skips delivery when the presenter has no attached
                                // view.
                                view?.getUserReportList(true, model)

                            } else {
                                view?.getUserReportList(false, null)

                            }
                        } catch (e: Exception) {
                            // Invalid JSON, or data that Gson cannot map, is reported the same way
                            // as an error flag.
                            view?.getUserReportList(false, null)

                        }
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        view?.getUserReportList(false, null)

                    }
                })
    }

    override fun initialize() {

    }
}
