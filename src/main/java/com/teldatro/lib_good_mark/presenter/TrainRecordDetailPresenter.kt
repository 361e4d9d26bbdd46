/*
 * Fetches the detail of one training version for an algoCode and passes it to
 * ITrainRecordDetailView as a map from string keys to lists of GoodsRecord. The raw response is
 * first checked with org.json, and its data field is then parsed with fastjson.
 */
package com.teldatro.lib_good_mark.presenter

import android.text.TextUtils
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.goodsmark.GoodsMarkApi
import com.teldatro.api.goodsmark.GoodsMarkParamsSet
import com.teldatro.lib_good_mark.iview.ITrainRecordDetailView
import com.teldatro.model.goodsmark.GoodsRecord
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import org.json.JSONObject

/**
 * 训练记录详情
 */
class TrainRecordDetailPresenter: BaseMvpPresenter<ITrainRecordDetailView>() {

    override fun initialize() {

    }

    /**
     * 查询训练记录详情
     */
    fun goodsVersion(httpCycleContext:HttpCycleContext?,algoCode:String?, version:String?){
        GoodsMarkApi.getInstance().getGoodsVersion(GoodsMarkParamsSet.goodsVersion(httpCycleContext,algoCode,version), object : OnResponseCallback<String>(){
            override fun onSuccess(s: String?) {
                super.onSuccess(s)
                val isError = JSONObject(s).optBoolean("isError")
                if(!isError){
                    // optString returns the data field as text, so a JSON object stored under data
                    // comes back in string form, ready to be parsed again below.
                    val data = JSONObject(s).optString("data")
                    // The view is only called when data is non-empty; an empty or missing field
                    // produces no callback.
                    if(!TextUtils.isEmpty(data)){
                        // Map::class.java gives fastjson no key or value types, so the cast to the
                        // typed map is not checked at runtime.
                        val map = com.alibaba.fastjson.JSONObject.parseObject(data, Map::class.java) as Map<String, MutableList<GoodsRecord>>
                        view?.getGoodsList(map)
                    }
                }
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
}
