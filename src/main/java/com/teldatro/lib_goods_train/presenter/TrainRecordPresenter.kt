/*
 * Requests one page of training records and hands the parsed list to an ITrainRecordView.
 * getTrainRecord chooses the host and posts a fixed algorithm code with pageNo and pageSize. It
 * parses the raw string response with org.json, then reads the records array with fastjson. A null
 * data field still counts as success and delivers a null list; every error path calls
 * getRecordFailure without any detail.
 */
package com.teldatro.lib_goods_train.presenter

import android.content.Context

import com.alibaba.fastjson.JSONObject
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.data.DataManager
import com.teldatro.lib_goods_train.iview.ITrainRecordView
import com.teldatro.model.goodstrain.GoodsRecord
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.StringUtils
import com.teldatro.utils.VersionUtil

class TrainRecordPresenter : BaseMvpPresenter<ITrainRecordView>() {

    override fun initialize() {}

    fun getTrainRecord(mContext: Context, pageNo: Int, pageSize: Int) {
        // Same three-way host choice: isOpretail first, then DataManager.isFormServer, else the
        // test host.
        val baseUrl: String = if (VersionUtil.getInstance(mContext)!!.isOpretail) {
            "https://ai-open.retail-one.example/"
        } else {
            val instance = DataManager.getInstance()
            if (instance != null && instance.isFormServer) {
                "https://ai-open.store-main.example:8082/"  //正式
            } else {
                "https://ai-open.shop-two.example/" // 测试
            }
        }

        val params = OkHttpRequestParams()
        val jsonObject = JSONObject()
        // Same fixed algoCode literal as TrainPicPresenter.submitPic; pageNo and pageSize pass
        // through without any check.
        jsonObject["algoCode"] = "000000011700000000000"
        jsonObject["pageNo"] = pageNo
        jsonObject["pageSize"] = pageSize
        params.applicationJson(jsonObject)
        OkHttpRequest.post(baseUrl + "store-open-ai/tagged/train/records", params, object : StringHttpRequestCallback() {
            override fun onSuccess(t: String?) {
                super.onSuccess(t)
                if (!StringUtils.isBlank(t)) {
                    try {
                        val jsonObject1 = org.json.JSONObject(t)
                        // The view is notified of success or failure here. A blank body leaves it
                        // uncalled.
                        if (!jsonObject1.optBoolean("isError")) {
                            val json = jsonObject1.optString("data")
                            // optString returns a JSON null data as the text "null", so the view
                            // gets getRecordSuccess(null); its handler must accept a null list as
                            // well as an empty one.
                            if (json == "null") {
                                this@TrainRecordPresenter.view?.let {
                                    it.getRecordSuccess(null)
                                }
                            } else {
                                val json1 = org.json.JSONObject(json)
                                // records is read as JSON text and parsed by fastjson into
                                // GoodsRecord objects; a malformed value throws into the catch and
                                // becomes getRecordFailure.
                                val records = json1.optString("records")
                                val list = JSONObject.parseArray(records, GoodsRecord::class.java)
                                this@TrainRecordPresenter.view?.let {
                                    it.getRecordSuccess(list)
                                }
                            }
                        } else {
                            this@TrainRecordPresenter.view?.let {
                                it.getRecordFailure()
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        this@TrainRecordPresenter.view?.let {
                            it.getRecordFailure()
                        }
                    }
                }
            }

            // Server-reported errors and transport failures both call getRecordFailure;
            // resultCode, errorMessage and errorCode are dropped.
            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                this@TrainRecordPresenter.view?.let {
                    it.getRecordFailure()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                this@TrainRecordPresenter.view?.let {
                    it.getRecordFailure()
                }
            }
        })
    }
}
