/*
 * Loads a training plan's detail and the current user's training permission for that plan. Both
 * requests are built with getPlanDetailParams. Both handlers unwrap the body the same way: a
 * top-level isError flag, then a "data" value whose own "data" field is the payload, which Gson
 * maps onto the bean. Success, isError true, a parse exception and a transport failure each end in
 * one view call, passing either the bean and true or null and false. The view is null-checked, so
 * nothing is delivered once it is gone.
 */
package com.teldatro.train.ui.plan.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.live.LiveApi
import com.teldatro.api.live.LiveParamSet
import com.teldatro.model.train.PlanDetailBean
import com.teldatro.model.train.TrainPowerBean
import com.teldatro.train.ui.plan.view.TrainPlanDetailView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils
import org.json.JSONObject

class PlanDetailPresenter : BaseMvpPresenter<TrainPlanDetailView>() {

    override fun initialize() {

    }

    /**
     * Reports the plan through view.getDetailInfo; on any failure the bean is null and the flag is
     * false.
     */
    fun getDetailInfo(httpCycleContext: HttpCycleContext, planId: Int) {

        LiveApi.getInstance().getPlanDetail(LiveParamSet.getPlanDetailParams(httpCycleContext, planId), object : OnResponseCallback2<String>() {
            override fun onSuccess(result: String?) {
                super.onSuccess(result)
                try {
                    // optBoolean gives false when the key is missing, so a body without isError
                    // counts as success; a null or malformed body throws and lands in the catch.
                    if (!JSONObject(result).optBoolean("isError")) {
                        // Example: {"isError":false,"data":{"data":{"id":5}}} gives obj =
                        // {"data":{"id":5}} and data = {"id":5}, which becomes the PlanDetailBean.
                        val obj = JSONObject(result).optString("data")
                        val data = JSONObject(obj).optString("data")
                        val jsonData = GsonUtils.fromJson<PlanDetailBean>(data, object : TypeToken<PlanDetailBean>() {

                        }.type)
                        view?.getDetailInfo(jsonData, true)
                    } else {
                        view?.getDetailInfo(null, false)
                    }
                } catch (err: Exception) {
                    view?.getDetailInfo(null, false)

                }

            }

            // Transport failure, reported the same way as an error body.
            override fun onFailure(state: Int, content: String?) {
                super.onFailure(state, content)
                view?.getDetailInfo(null, false)

            }
        })
    }

    /**
     * 查询用户的培训权限
     * @param httpCycleContext
     * @param planId
     */
    fun getTrainPower(httpCycleContext: HttpCycleContext, planId: Int) {

        // Uses StringHttpRequestCallback directly, while getDetailInfo uses OnResponseCallback2;
        // the parsing and the reporting are the same.
        LiveApi.getInstance().selectTrainPower(LiveParamSet.getPlanDetailParams(httpCycleContext, planId), object : StringHttpRequestCallback() {
            override fun onSuccess(result: String?) {
                super.onSuccess(result)
                try {
                    if (!JSONObject(result).optBoolean("isError")) {
                        val obj = JSONObject(result).optString("data")
                        val data = JSONObject(obj).optString("data")
                        val jsonData = GsonUtils.fromJson<TrainPowerBean>(data, object : TypeToken<TrainPowerBean>() {

                        }.type)
                        view?.selectTrainPower(jsonData, true)
                    } else {
                        view?.selectTrainPower(null, false)
                    }
                } catch (err: Exception) {
                    view?.selectTrainPower(null, false)

                }

            }

            // Any transport failure reports a null permission and false.
            override fun onFailure(state: Int, content: String?) {
                super.onFailure(state, content)
                view?.selectTrainPower(null, false)

            }
        })
    }
}
