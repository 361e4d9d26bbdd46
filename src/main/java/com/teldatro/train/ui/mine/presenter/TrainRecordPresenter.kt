/*
 * Fetches the training record list and hands it to the view. The body is unwrapped twice, first
 * the outer "data" and then an inner "data", and deserialized into a list of TrainRecordBean. An
 * isError flag of true, any exception while parsing, or a network failure each deliver an empty
 * mutable list. The view therefore only ever gets a list through getTrainRecord and never an error
 * callback. Calls are skipped when no view is attached.
 */
package com.teldatro.train.ui.mine.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.live.LiveApi
import com.teldatro.model.train.TrainRecordBean
import com.teldatro.train.ui.mine.view.TrainRecordView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils
import org.json.JSONObject

class TrainRecordPresenter : BaseMvpPresenter<TrainRecordView>() {
    override fun initialize() {

    }

    fun getTrainList(httpCycleContext: HttpCycleContext) {
        // The request carries only the cycle context and adds no query parameters.
        val params = OkHttpRequestParams(httpCycleContext)
        LiveApi.getInstance().getRecordList(params, object : OnResponseCallback<String>() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                try {
                    // A missing isError field reads as false, so the body is treated as a success.
                    if (!JSONObject(data).optBoolean("isError")) {
                        val dataJson = JSONObject(data).optString("data")
                        // The records sit two "data" levels deep, and each level is a JSON string
                        // parsed again.
                        val recordsJson = JSONObject(dataJson).optString("data")

                        val beans: List<TrainRecordBean> = GsonUtils.fromJson(
                            recordsJson,
                            object : TypeToken<List<TrainRecordBean?>?>() {}.type
                        )
                        if (view != null) {
                            // toMutableList copies the parsed list into a new mutable list for the
                            // view.
                            view!!.getTrainRecord(beans?.toMutableList())
                        }
                    } else {
                        if (view != null) {
                            view!!.getTrainRecord(mutableListOf())
                        }
                    }
                } catch (e: Exception) {
                    if (view != null) {
                        view!!.getTrainRecord(mutableListOf())
                    }
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                if (view != null) {
                    view!!.getTrainRecord(mutableListOf())
                }
            }
        })
    }
}
