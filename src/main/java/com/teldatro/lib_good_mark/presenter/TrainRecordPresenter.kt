/*
 * Serves the training record screen with two requests. The first fetches a paged list of training
 * records through the goods-mark API, using the shared OnResponseCallback pattern, and reports
 * failures to getFailure. The second looks up channel ids for a model code and enterprise, sent
 * directly through OkHttpRequest. That lookup chooses its own host, builds its own parameters and
 * parses the JSON text itself with Gson.
 */
package com.teldatro.lib_good_mark.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.data.DataManager
import com.teldatro.api.goodsmark.GoodsMarkApi
import com.teldatro.api.goodsmark.GoodsMarkParamsSet
import com.teldatro.lib_good_mark.iview.ITrainRecordView
import com.teldatro.model.goodsmark.GoodsTrainBean
import com.teldatro.model.goodsmark.VeriModelBean
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils
import org.json.JSONObject

/**
 * 训练记录列表
 */
class TrainRecordPresenter : BaseMvpPresenter<ITrainRecordView>() {

    override fun initialize() {
    }

    /**
     * Unlike the other list calls, this one passes the bean on as nullable, without a non-null
     * assertion.
     */
    fun trainRecord(httpCycleContext: HttpCycleContext?, algoCode: String?, pageNumber: Int, pageSize: Int) {
        GoodsMarkApi.getInstance().getTrainRecord(GoodsMarkParamsSet.goodsTrainRecord(httpCycleContext, algoCode, pageNumber, pageSize), object :OnResponseCallback<GoodsTrainBean>(){

            override fun onSuccess(bean: GoodsTrainBean?) {
                super.onSuccess(bean)
                view?.getTrainRecord(bean)
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.getFailure(errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.getFailure(msg)
            }
        })
    }

    /**
     * 根据模型code与enterpriseId查询通道id
     */
    fun veriModel(algoCode:String, enterpriseId:String?){
        // The host comes from the configured base URL: one fixed host when the URL contains the
        // marker string, otherwise the other. A missing base URL also takes the second branch,
        // because the null-safe check then compares null with true.
        var host = DataManager.getInstance()?.baseUrl
        host = if (host?.contains("wistore") == true) {
            "https://paas.region-b.example"
        } else {
            "https://paas.region-a.example"
        }
        // algoCode and enterpriseId are the only two parameters; enterpriseId may be null and is
        // added as given.
        val okHttpRequestParams = OkHttpRequestParams()
        okHttpRequestParams.addBodyParameter("algoCode", algoCode)
        okHttpRequestParams.addBodyParameter("enterpriseId", enterpriseId)
        OkHttpRequest.get(host + "/open/paas/algo/group/store", okHttpRequestParams, object : StringHttpRequestCallback() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                // Only a body without a true isError reaches the view. The data field is read as
                // text and turned into a VeriModelBean list through a TypeToken, which keeps the
                // element type Gson needs.
                val isError = JSONObject(data).optBoolean("isError")
                if(!isError) {
                    val resultData = JSONObject(data).optString("data")
                    val list = GsonUtils.fromJson<List<VeriModelBean>>(resultData, object : TypeToken<List<VeriModelBean>>() {}.type)
                    view?.getVeriModel(list)
                }
            }
        })
    }
}
