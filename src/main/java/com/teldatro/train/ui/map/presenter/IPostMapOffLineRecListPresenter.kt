/*
 * Loads the offline task records for one id through LiveApi and hands them to a
 * PostMapDetailOffLineTaskRecordView. The reply's isError flag is checked, data is unwrapped
 * twice, and the inner array text is decoded into OffRec items with Gson. An error flag, a
 * malformed body or a transport failure each deliver an empty list. Each call stands alone, with
 * nothing shared.
 */
package com.teldatro.train.ui.map.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.live.LiveApi
import com.teldatro.api.live.LiveParamSet
import com.teldatro.model.train.OffRec
import com.teldatro.train.ui.map.iview.PostMapDetailOffLineTaskRecordView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils

import org.json.JSONObject

class IPostMapOffLineRecListPresenter : BaseMvpPresenter<PostMapDetailOffLineTaskRecordView>() {

    override fun initialize() {

    }

    /**
     * Parameters come from LiveParamSet.getRecListParam. For
     * {"isError":false,"data":{"data":[...]}}, the bracketed array becomes the record list.
     */
    fun getRecList(httpCycleContext: HttpCycleContext, id: Int) {
        LiveApi.getInstance().getMapOfflineTaskList(
            LiveParamSet.getRecListParam(httpCycleContext, id),
            object : OnResponseCallback<String>() {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    try {
                        // A missing isError is read as false, so only an explicit true takes the
                        // empty-list branch.
                        val optBoolean = JSONObject(data).optBoolean("isError")
                        if (!optBoolean) {
                            val result = JSONObject(data).optString("data")
                            val resultData = JSONObject(result).optString("data")
                            val list = GsonUtils.fromJson<List<OffRec>>(
                                resultData,
                                object :
                                    TypeToken<List<OffRec>>() {
                                }.type
                            )
                            view?.getRecList(list)
                        } else {
                            view?.getRecList(emptyList())
                        }
                    } catch (e: Exception) {
                        view?.getRecList(emptyList())
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.getRecList(emptyList())
                }
            })
    }
}
