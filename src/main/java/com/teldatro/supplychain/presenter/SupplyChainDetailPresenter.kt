/*
 * Fetches one industry enterprise by id and passes it to an ISupplyChainDetailView. The callback
 * unwraps the JSON envelope. When isError is false, the data field is read with Gson into a single
 * SupplyChainEnterpriseModel. Every other outcome gives the view null: parse exceptions, the
 * library's error callback and its failure callback. So the view must handle a missing detail.
 */
package com.teldatro.supplychain.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.data.DataManager
import com.teldatro.supplychain.model.SupplyChainEnterpriseModel
import com.teldatro.supplychain.view.ISupplyChainDetailView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils
import org.json.JSONObject

class SupplyChainDetailPresenter : BaseMvpPresenter<ISupplyChainDetailView>() {

    override fun initialize() {}

    fun getIndustryDetail(httpCycleContext: HttpCycleContext, id: Int) {
        val params = OkHttpRequestParams(httpCycleContext)
        // The id travels as a body parameter of this GET request.
        params.addBodyParameter("id", id)
        OkHttpRequest.get(DataManager.SupplyChain.INDUSTRY_ENTERPRISE_DETAIL, params, object : StringHttpRequestCallback() {
            override fun onSuccess(t: String?) {
                super.onSuccess(t)
                try {
                    // A missing isError reads as false, so a reply without it is treated as
                    // success.
                    val isError = JSONObject(t).optBoolean("isError")
                    if (!isError) {
                        // Here data holds an object, so its JSON text is converted to one model
                        // rather than a list.
                        val data = JSONObject(t).optString("data")
                        val detail = GsonUtils.fromJson<SupplyChainEnterpriseModel>(data, object : TypeToken<SupplyChainEnterpriseModel>() {}.type)
                        view?.getIndustryEnterpriseDetail(detail)
                    } else view?.getIndustryEnterpriseDetail(null)
                } catch (e: Exception) {
                    // A parse failure reports null, just like a server-side error, so both look
                    // the same to the view.
                    view?.getIndustryEnterpriseDetail(null)
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.getIndustryEnterpriseDetail(null)
            }

            override fun onFailure(errorCode: Int, errorMessage: String?) {
                super.onFailure(errorCode, errorMessage)
                view?.getIndustryEnterpriseDetail(null)
            }
        })
    }
}
