/*
 * Loads data for a supply-chain category screen through two GET requests and hands the results to
 * the attached ISupplyChainCategoryView. Each request builds params bound to the caller's
 * HttpCycleContext. Its callback then reads the JSON envelope's isError flag, converts the data
 * field with Gson and calls the view. Every failure path ends in the same view method with an
 * empty list: an error flag, the library's error callback, a transport failure or a parse
 * exception. So, when a view is attached, each callback the library makes ends in exactly one call
 * to it.
 */
package com.teldatro.supplychain.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.data.DataManager
import com.teldatro.supplychain.model.SupplyChainEnterpriseModel
import com.teldatro.supplychain.model.SupplyChainModel
import com.teldatro.supplychain.view.ISupplyChainCategoryView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils
import org.json.JSONObject

class SupplyChainCategoryPresenter : BaseMvpPresenter<ISupplyChainCategoryView>() {

    /**
     * Nothing to prepare here: the request methods read no presenter state other than view.
     */
    override fun initialize() {}

    /**
     * Sends industryCodeList as a body parameter on a GET to the industry-enterprise search
     * endpoint. The string goes through as given, without splitting or checks.
     */
    fun getSearchList(httpCycleContext: HttpCycleContext, industryCodeList: String) {
        val params = OkHttpRequestParams(httpCycleContext)
        params.addBodyParameter("industryCodeList", industryCodeList)
        OkHttpRequest.get(DataManager.SupplyChain.SEARCH_CHAIN_INDUSTRY_ENTERPRISE, params, object : StringHttpRequestCallback() {
            override fun onSuccess(t: String?) {
                super.onSuccess(t)
                try {
                    // optBoolean returns false when isError is absent, so a reply without the flag
                    // is taken as success.
                    val isError = JSONObject(t).optBoolean("isError")
                    if (!isError) {
                        // optString gives the data value's JSON text. For
                        // {"isError":false,"data":[{...}]} it returns "[{...}]", which Gson then
                        // reads as a list.
                        val data = JSONObject(t).optString("data")
                        val list = GsonUtils.fromJson<List<SupplyChainEnterpriseModel>>(data, object : TypeToken<List<SupplyChainEnterpriseModel>>() {}.type)
                        view?.searchResult(list)
                    } else view?.searchResult(emptyList())
                } catch (e: Exception) {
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

    /**
     * Same envelope handling as getSearchList, but it sends no parameters and delivers the results
     * to getSupplyChainList.
     */
    fun getSupplyChainList(httpCycleContext: HttpCycleContext) {
        val params = OkHttpRequestParams(httpCycleContext)
        OkHttpRequest.get(DataManager.SupplyChain.GET_CHAIN_LIST, params, object : StringHttpRequestCallback() {
            override fun onSuccess(t: String?) {
                super.onSuccess(t)
                try {
                    val isError = JSONObject(t).optBoolean("isError")
                    if (!isError) {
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
