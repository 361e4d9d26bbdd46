/*
 * Loads three things for one post map over LiveApi and delivers each to a PostMapCerView: its
 * certificate list, its MapBean and a status number. Each method builds parameters with
 * LiveParamSet, starts the call and answers from an anonymous callback. No state is kept between
 * calls, so the three can run in any order. Each path through a callback ends in one view call,
 * with an empty list, null or -1 reported on failure.
 */
package com.teldatro.train.ui.map.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.live.LiveApi
import com.teldatro.api.live.LiveParamSet
import com.teldatro.model.train.MapBean
import com.teldatro.model.train.MapCer
import com.teldatro.train.ui.map.iview.PostMapCerView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils

import org.json.JSONObject

class IPostMapCerListPresenter : BaseMvpPresenter<PostMapCerView>() {

    /**
     * Required hook left empty; each request method builds everything it needs per call.
     */
    override fun initialize() {

    }


    /**
     * Fetches the certificates tied to map id for userId. For a body like
     * {"isError":false,"data":{"data":[...]}}, the inner array text is decoded into MapCer items.
     * A true isError, a parse exception or a transport failure all yield an empty list, so the
     * view has one callback for every outcome.
     */
    fun getCerList(httpCycleContext: HttpCycleContext, id: Int, userId: Int) {
        LiveApi.getInstance().getMapCertificateList(
            LiveParamSet.getCerMapListParam(httpCycleContext, id, userId),
            object : OnResponseCallback<String>() {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    try {
                        // A missing isError reads as false, so a body without the flag takes the
                        // success branch.
                        val optBoolean = JSONObject(data).optBoolean("isError")
                        if (!optBoolean) {
                            // The outer data is read as text and parsed again, which accepts
                            // either a nested object or a string holding one.
                            val result = JSONObject(data).optString("data")
                            val resultData = JSONObject(result).optString("data")
                            val list = GsonUtils.fromJson<List<MapCer>>(
                                resultData,
                                object : TypeToken<List<MapCer>>() {}.type
                            )
                            view?.getCerMapList(list)
                        } else {
                            view?.getCerMapList(emptyList())
                        }
                    } catch (e: Exception) {
                        view?.getCerMapList(emptyList())
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.getCerMapList(emptyList())
                }
            })
    }

    /**
     * 获取岗位图对象
     */
    fun getMapDetail(httpCycleContext: HttpCycleContext, id: Int, userId: Int) {
        // Uses the same two-level unwrapping as getCerList but decodes a single MapBean, and
        // reports null instead of an empty list on every failure.
        LiveApi.getInstance().getMapMapList(
            LiveParamSet.getMapDetailParam(httpCycleContext, id, userId),
            object : OnResponseCallback<String>() {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    try {
                        val optBoolean = JSONObject(data).optBoolean("isError")
                        if (!optBoolean) {
                            val result = JSONObject(data).optString("data")
                            val resultData = JSONObject(result).optString("data")
                            val list = GsonUtils.fromJson<MapBean>(
                                resultData,
                                object : TypeToken<MapBean>() {}.type

                            )
                            view?.getMapBean(list)
                        } else {
                            view?.getMapBean(null)
                        }
                    } catch (e: Exception) {
                        view?.getMapBean(null)
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.getMapBean(null)
                }
            })
    }

    /**
     * 获取岗位图状态
     */
    fun getMapStatus(httpCycleContext: HttpCycleContext, jobId: Int) {
        LiveApi.getInstance().getMapStatus(
            LiveParamSet.getMapStatusParam(httpCycleContext, jobId),
            object : OnResponseCallback<String>() {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    try {
                        val optBoolean = JSONObject(data).optBoolean("isError")
                        if (!optBoolean) {
                            // Here the status sits directly in data rather than nested. A missing
                            // or non-numeric value gives 0, which stays distinct from the -1 sent
                            // on failure; for example, {"isError":false,"data":2} delivers 2.
                            val result = JSONObject(data).optInt("data")
                            view?.getMapStatus(result)
                        } else {
                            view?.getMapStatus(-1)
                        }
                    } catch (e: Exception) {
                        view?.getMapStatus(-1)
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.getMapStatus(-1)
                }
            })
    }

}
