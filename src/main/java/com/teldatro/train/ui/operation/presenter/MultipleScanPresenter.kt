/*
 * Fetches the category list for a check operation and hands it to MultipleScanView. The string
 * response is unwrapped through nested JSON levels, and the innermost list is parsed with Gson. An
 * isError flag, a parsing exception or a network failure each produce an empty list instead, so
 * the view gets a call on every path.
 */
package com.teldatro.train.ui.operation.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.live.LiveApi
import com.teldatro.api.live.LiveParamSet
import com.teldatro.model.train.CategoryDetail
import com.teldatro.train.ui.operation.view.MultipleScanView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils

import org.json.JSONObject

class MultipleScanPresenter: BaseMvpPresenter<MultipleScanView>() {
    override fun initialize() {
    }

    fun getScanGoodsList(httpCycleContext: HttpCycleContext, checkOperateId: Int) {
        LiveApi.getInstance().getCheckOperateList(
            LiveParamSet.getCheckOperateParams(httpCycleContext, checkOperateId),
            object : OnResponseCallback<String>() {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    try {
                        // optBoolean gives false for a missing key, so a response without isError
                        // counts as success.
                        val isError = JSONObject(data).optBoolean("isError")
                        if (!isError) {
                            val dataStr = JSONObject(data).optString("data")
                            // The list sits at data.data.catagoryList; optString turns each nested
                            // object into text for the next JSONObject.
                            val dataData = JSONObject(dataStr).optString("data")
                            val catagoryList = JSONObject(dataData).optString("catagoryList")
                            val lt = GsonUtils.fromJson<List<CategoryDetail>>(catagoryList, object :
                                TypeToken<List<CategoryDetail?>?>() {}.type)
                            view?.getScanGoodsList(lt.toMutableList())
                        } else {
                            view?.getScanGoodsList(mutableListOf())
                        }
                    } catch (e: Exception) {
                        view?.getScanGoodsList(mutableListOf())
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.getScanGoodsList(mutableListOf())
                }
            }
        )
    }
}
