/*
 * Fetches one page of surveys through LiveApi and reports the result to the attached SurveyView as
 * a success flag plus a list. LiveParamSet packs the request, and the callback unwraps a response
 * whose survey list sits two levels down, under "data" inside "data". A server-flagged error, a
 * parse exception and a transport failure each lead to getSurveyList(false, emptyList()). The view
 * may be detached by the time the callback runs, so every delivery uses a null-safe call.
 */
package com.teldatro.train.ui.research.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.live.LiveApi
import com.teldatro.api.live.LiveParamSet
import com.teldatro.model.train.SurveyModel
import com.teldatro.train.ui.research.view.SurveyView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils
import org.json.JSONObject

class SurveyListPresenter : BaseMvpPresenter<SurveyView>() {

    fun selectTypeSurvey(
        httpCycleContext: HttpCycleContext,
        status: String,
        pageNumber: Int,
        pageSize: Int,
        keyword: String,
        filterMode: Int,
    ) {
        LiveApi.getInstance().getSurveyList(
            LiveParamSet.getSurveyListParam(
                httpCycleContext,
                status,
                pageNumber,
                pageSize,
                keyword,
                filterMode,
            ),
            object : OnResponseCallback<String?>() {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    try {
                        // A malformed body makes JSONObject throw here, and the catch below
                        // reports failure.
                        val isError = JSONObject(data).optBoolean("isError")
                        if (isError) {
                            view?.getSurveyList(false, emptyList())
                        } else {
                            // The outer "data" holds an object whose own "data" holds the list,
                            // e.g. {"isError":false,"data":{"data":[...]}}; a missing layer gives
                            // "", which JSONObject rejects, so control ends in the catch.
                            val jsonResult = JSONObject(data).optString("data")
                            val listData = JSONObject(jsonResult).optString("data")
                            val beanList = GsonUtils.fromJson<List<SurveyModel>>(
                                listData,
                                object : TypeToken<List<SurveyModel>>() {}.type
                            )
                            view?.getSurveyList(true, beanList)
                        }
                    } catch (e: Exception) {
                        view?.getSurveyList(false, emptyList())
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.getSurveyList(false, emptyList())
                }
            }
        )
    }

    /**
     * The presenter keeps no state, so there is nothing to set up.
     */
    override fun initialize() {

    }
}
