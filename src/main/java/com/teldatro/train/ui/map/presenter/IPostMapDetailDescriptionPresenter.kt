/*
 * Fetches one post map's detail by id through LiveApi and hands a MapDetailBean, or null, to a
 * PostMapDetailDescriptionView. The reply's isError flag is checked first, then data is unwrapped
 * twice and the inner text is decoded with Gson. A set error flag, a parse exception or a
 * transport failure all report null. Nothing is kept between calls.
 */
package com.teldatro.train.ui.map.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.live.LiveApi
import com.teldatro.api.live.LiveParamSet
import com.teldatro.model.train.MapDetailBean
import com.teldatro.train.ui.map.iview.PostMapDetailDescriptionView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils

import org.json.JSONObject

class IPostMapDetailDescriptionPresenter : BaseMvpPresenter<PostMapDetailDescriptionView>() {
    override fun initialize() {

    }

    fun getMapDetail(httpCycleContext: HttpCycleContext, id: Int) {
        LiveApi.getInstance().getMapDetail(
            LiveParamSet.getMapDetail(httpCycleContext, id),
            object : OnResponseCallback<String>() {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    try {
                        // An absent isError counts as false, so only an explicit true reaches the
                        // null branch.
                        val optBoolean = JSONObject(data).optBoolean("isError")
                        if (!optBoolean) {
                            val result = JSONObject(data).optString("data")
                            // Gson receives only the innermost text; for {"data":{"data":{...}}}
                            // that is the inner object.
                            val resultData = JSONObject(result).optString("data")
                            val list = GsonUtils.fromJson<MapDetailBean>(
                                resultData,
                                object :
                                    TypeToken<MapDetailBean>() {}.type
                            )
                            view?.getPostMapDetail(list)
                        } else {
                            view?.getPostMapDetail(null)
                        }
                    } catch (e: Exception) {
                        view?.getPostMapDetail(null)
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.getPostMapDetail(null)
                }
            })
    }
}
