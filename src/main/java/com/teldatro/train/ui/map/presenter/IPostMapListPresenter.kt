/*
 * Loads the list of post maps through LiveApi and passes it to a PostMapView. The reply's isError
 * flag is checked, data is unwrapped twice, and the inner array text is decoded into MapBean items
 * with Gson. An error flag, a parse exception or a transport failure each deliver an empty list.
 * No state is held between calls.
 */
package com.teldatro.train.ui.map.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.live.LiveApi
import com.teldatro.model.train.MapBean
import com.teldatro.train.ui.map.iview.PostMapView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils

import org.json.JSONObject

class IPostMapListPresenter : BaseMvpPresenter<PostMapView>() {
    override fun initialize() {

    }

    /**
     * Builds the parameters from the context alone, not through LiveParamSet, so no id or user is
     * sent with this request.
     */
    fun getPostMapList(httpCycleContext: HttpCycleContext) {
        LiveApi.getInstance().getMapList(
            OkHttpRequestParams(httpCycleContext),
            object : OnResponseCallback<String>() {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    try {
                        val optBoolean = JSONObject(data).optBoolean("isError")
                        // A missing isError reads as false, so a body without the flag is decoded
                        // as data.
                        if (!optBoolean) {
                            // The outer data is re-parsed from its text form, whether it arrives
                            // as an object or as a string holding one.
                            val result = JSONObject(data).optString("data")
                            val resultData = JSONObject(result).optString("data")
                            val list = GsonUtils.fromJson<List<MapBean>>(
                                resultData,
                                object : TypeToken<List<MapBean>>() {}.type
                            )
                            view?.getPostMapList(list)
                        } else {
                            view?.getPostMapList(emptyList())
                        }
                    } catch (e: Exception) {
                        view?.getPostMapList(emptyList())
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.getPostMapList(emptyList())
                }
            })

    }
}
