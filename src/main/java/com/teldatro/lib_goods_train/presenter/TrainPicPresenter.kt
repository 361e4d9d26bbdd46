/*
 * Submits product pictures for training and asks for the latest training status, relaying each
 * result to an ITrainPicView. submitPic posts a name, its label and the picture list; a success
 * body carrying an id and a version calls submitSuccess. getTrainResult sends a version, an
 * algorithm code and a snapshotId and reports a status integer. Both methods parse the raw
 * response string with org.json and check isError before reading data. Failures reach the view
 * through submitFailure, onFailure or trainResult(3), depending on where they arise.
 */
package com.teldatro.lib_goods_train.presenter

import android.content.Context

import com.alibaba.fastjson.JSONObject
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.data.DataManager
import com.teldatro.lib_goods_train.R
import com.teldatro.lib_goods_train.iview.ITrainPicView
import com.teldatro.model.goodstrain.TrainUrlBean
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.VersionUtil

class TrainPicPresenter : BaseMvpPresenter<ITrainPicView>() {

    override fun initialize() {}

    /**
     * 商品训练
     */
    fun submitPic(mContext: Context, name: String?, pictures: MutableList<TrainUrlBean>) {
        // Same three-way host choice as the other presenters: isOpretail first, then
        // DataManager.isFormServer, else the test host.
        val baseUrl: String = if (VersionUtil.getInstance(mContext)!!.isOpretail) {
            "https://ai-open.retail-one.example/"
        } else {
            val dataManager = DataManager.getInstance()
            if (dataManager != null && dataManager.isFormServer) {
                "https://ai-open.store-main.example:8082/"  //调用正式服务
            } else {
                "https://ai-open.shop-two.example/"// 测试
            }
        }

        val params = OkHttpRequestParams()
        val jsonObject = JSONObject()
        // algoCode is a fixed literal rather than a parameter; TrainRecordPresenter sends the same
        // literal, so changing only one of them splits submit and record lookup.
        jsonObject["algoCode"] = "000000011700000000000"
        jsonObject["isNew"] = true
        jsonObject["name"] = name
        // dataLabel is set only when name is non-null. A one-element list holding the name goes
        // through GsonUtils.toJson and is stored as that JSON text, not as a nested array.
        name?.let {
            val dataLabels = mutableListOf<String>()
            dataLabels.add(it)
            jsonObject["dataLabel"] = GsonUtils.toJson(dataLabels)
        }
        jsonObject["pictures"] = pictures
        jsonObject["source"] = 1
        params.applicationJson(jsonObject)
        // Unlike getTrainResult's plain StringHttpRequestCallback, this callback gets the context
        // and R.string.loading; its String type means the raw body is parsed below.
        OkHttpRequest.post(baseUrl + "store-open-ai/tagged/data/set/add", params, object : OnResponseCallback<String?>(mContext, R.string.loading) {
            override fun onSuccess(t: String?) {
                super.onSuccess(t)
                // A blank body leaves the view uncalled, so the screen gets neither success nor
                // failure.
                if (!StringUtils.isBlank(t)) {
                    try {
                        val jsonObject = org.json.JSONObject(t)
                        if (!jsonObject.optBoolean("isError")) {
                            // If data is JSON null, optString returns the text "null". The
                            // JSONObject constructor below then throws, and the catch turns it
                            // into a submit failure. Missing id or version fields yield 0 and an
                            // empty string.
                            val json = jsonObject.optString("data")
                            val json1 = org.json.JSONObject(json)
                            val id: Int = json1.optInt("id")
                            val version: String = json1.optString("version")
                            this@TrainPicPresenter.view?.let {
                                it.submitSuccess(id, version)
                            }
                        } else {
                            val message = jsonObject.optString("message")
                            this@TrainPicPresenter.view?.let {
                                it.submitFailure(message)
                            }
                        }
                    } catch (e: Exception) {
                        // Parse errors are logged here, and the view is told the submit failed.
                        e.printStackTrace()
                        this@TrainPicPresenter.view?.let {
                            it.submitFailure(e.message ?: "")
                        }
                    }
                }
            }

            // Callback-level errors go to the view's onFailure, kept apart from submitFailure; the
            // try only guards exceptions thrown by the view's own handler.
            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    this@TrainPicPresenter.view?.let {
                        it.onFailure(errorMessage)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    this@TrainPicPresenter.view?.let {
                        it.onFailure(msg)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * 知道训练结果
     */
    fun getTrainResult(mContext: Context, version: String?, algoCode: String?, snapshotId: Int) {
        // Fetches the latest training log entry for the given version, algorithm code and snapshot
        // id and reports its status integer.
        val baseUrl: String = if (VersionUtil.getInstance(mContext)!!.isOpretail) {
            "https://ai-open.retail-one.example/"
        } else {
            val dataManager = DataManager.getInstance()
            if (dataManager != null && dataManager.isFormServer) {
                "https://ai-open.store-main.example:8082/"  //正式
            } else {
                "https://ai-open.shop-two.example/" // 测试
            }
        }

        val params = OkHttpRequestParams()
        val jsonObject = JSONObject()
        jsonObject["version"] = version
        jsonObject["algoCode"] = algoCode
        jsonObject["snapshotId"] = snapshotId
        params.applicationJson(jsonObject)
        OkHttpRequest.post(baseUrl + "store-open-ai/tagged/latest/log", params, object : StringHttpRequestCallback() {
            override fun onSuccess(t: String?) {
                super.onSuccess(t)
                if (!StringUtils.isBlank(t)) {
                    try {
                        val jsonObject1 = org.json.JSONObject(t)
                        if (!jsonObject1.optBoolean("isError")) {
                            val json = jsonObject1.optString("data")
                            // optString renders a JSON null data as the text "null"; the method
                            // then returns without calling the view, unlike the error paths, which
                            // report 3.
                            if (json == "null") {
                                return
                            }
                            val json1 = org.json.JSONObject(json)
                            // When data has no status field, optInt yields 0, which the view
                            // receives as if it were a real status.
                            val status: Int = json1.optInt("status")
                            this@TrainPicPresenter.view?.let {
                                it.trainResult(status)
                            }
                        } else {
                            // isError, a parse exception, onSuccessError and onFailure all report
                            // the same fixed status 3, with no message attached.
                            this@TrainPicPresenter.view?.let {
                                //message 状态
                                it.trainResult(3)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        this@TrainPicPresenter.view?.let {
                            //message 状态
                            it.trainResult(3)
                        }
                    }
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                this@TrainPicPresenter.view?.let {
                    //message 状态
                    it.trainResult(3)
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                this@TrainPicPresenter.view?.let {
                    //message 状态
                    it.trainResult(3)
                }
            }
        })
    }
}
