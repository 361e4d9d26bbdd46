/*
 * Runs a keyword search for supply-chain enterprises and reports matches to an
 * ISupplyChainSearchView. The keyword is sent as the search body parameter on a GET to
 * SEARCH_CHAIN_ENTERPRISE. The callback reads the isError flag and converts the data field to a
 * list of SupplyChainEnterpriseModel with Gson. An error flag, a parse exception, the error
 * callback and a transport failure each give searchResult an empty list, so an empty result may
 * mean no hits or a failed request.
 */
package com.teldatro.supplychain.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.data.DataManager
import com.teldatro.supplychain.model.SupplyChainEnterpriseModel
import com.teldatro.supplychain.view.ISupplyChainSearchView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils
import org.json.JSONObject

class SupplyChainSearchPresenter : BaseMvpPresenter<ISupplyChainSearchView>() {

    override fun initialize() {}

    fun getSearchList(httpCycleContext: HttpCycleContext, keyword: String) {
        val params = OkHttpRequestParams(httpCycleContext)
        // The keyword is passed under the name search, with no trimming or length checks.
        params.addBodyParameter("search", keyword)
        OkHttpRequest.get(DataManager.SupplyChain.SEARCH_CHAIN_ENTERPRISE, params, object : StringHttpRequestCallback() {
            override fun onSuccess(t: String?) {
                super.onSuccess(t)
                try {
                    // A missing isError is read as false, so the reply counts as success.
                    val isError = JSONObject(t).optBoolean("isError")
                    if (!isError) {
                        val data = JSONObject(t).optString("data")
                        val list = GsonUtils.fromJson<List<SupplyChainEnterpriseModel>>(data, object : TypeToken<List<SupplyChainEnterpriseModel>>() {}.type)
                        view?.searchResult(list)
                    } else view?.searchResult(emptyList())
                } catch (e: Exception) {
                    // Any exception while parsing also yields an empty list, so the view sees no
                    // error.
                    view?.searchResult(emptyList())
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.searchResult(emptyList())
            }

            override fun onFailure(errorCode: Int, errorMessage: String?) {
                super.onFailure(errorCode, errorMessage)
                view?.searchResult(emptyList())
            }
        })
    }
}
