/*
 * Loads the full supply-chain list for the home screen and passes it to an ISupplyChainHomeView.
 * The GET to GET_CHAIN_LIST carries only the context-bound params. Its callback checks the
 * envelope's isError flag, converts the data field to a list of SupplyChainModel with Gson and
 * calls getSupplyChainList. An error flag, a parse exception, the error callback or a transport
 * failure each reports an empty list instead.
 */
package com.teldatro.supplychain.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.data.DataManager
import com.teldatro.supplychain.model.SupplyChainModel
import com.teldatro.supplychain.view.ISupplyChainHomeView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils
import org.json.JSONObject

class SupplyChainHomePresenter : BaseMvpPresenter<ISupplyChainHomeView>() {

    override fun initialize() {}

    fun getSupplyChainList(httpCycleContext: HttpCycleContext) {
        val params = OkHttpRequestParams(httpCycleContext)
        OkHttpRequest.get(DataManager.SupplyChain.GET_CHAIN_LIST, params, object : StringHttpRequestCallback() {
            override fun onSuccess(t: String?) {
                super.onSuccess(t)
                try {
                    // Absent isError counts as success, because optBoolean defaults to false.
                    val isError = JSONObject(t).optBoolean("isError")
                    if (!isError) {
                        // optString returns the data array's JSON text, which Gson parses back
                        // into models.
                        val data = JSONObject(t).optString("data")
                        val list = GsonUtils.fromJson<List<SupplyChainModel>>(data, object : TypeToken<List<SupplyChainModel>>() {}.type)
                        view?.getSupplyChainList(list)
                    } else view?.getSupplyChainList(emptyList())
                } catch (e: Exception) {
                    view?.getSupplyChainList(emptyList())
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.getSupplyChainList(emptyList())
            }

            override fun onFailure(errorCode: Int, errorMessage: String?) {
                super.onFailure(errorCode, errorMessage)
                view?.getSupplyChainList(emptyList())
            }
        })
    }
}
