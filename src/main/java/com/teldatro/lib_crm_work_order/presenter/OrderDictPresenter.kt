/*
 * Fetches the dictionary entries of one type and gives them to IOrderDictView. org.json parses the
 * response body to read the isError flag and the result message, and fastjson turns the data array
 * into DictBean objects.
 */
package com.teldatro.lib_crm_work_order.presenter

import com.alibaba.fastjson.JSON
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.crmworkorder.CrmWorkOrderApi
import com.teldatro.api.crmworkorder.CrmWorkOrderParamSet
import com.teldatro.lib_crm_work_order.view.IOrderDictView
import com.teldatro.model.crmworkorder.DictBean
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import org.json.JSONException
import org.json.JSONObject

class OrderDictPresenter : BaseMvpPresenter<IOrderDictView>() {
    fun getDict(context: HttpCycleContext, type: String) {
        CrmWorkOrderApi.getInstance().getDict(CrmWorkOrderParamSet.getDict(context, type), object : OnResponseCallback<String?>() {
            override fun onSuccess(s: String?) {
                super.onSuccess(s)
                try {
                    if (!JSONObject(s).optBoolean("isError")) {
                        // Here the array sits directly under data, one level less than in the
                        // enterprise list: {"isError":false,"data":[...]}.
                        val list: List<DictBean>? = JSON.parseArray(JSONObject(s).optString("data"), DictBean::class.java)
                        // The list is delivered only while a view is attached; with no view, the
                        // parsed result is discarded.
                        if (this@OrderDictPresenter.view != null) {
                            this@OrderDictPresenter.view?.getDict(list!!)
                        }
                    } else {
                        val errorMsg: String = JSONObject(s).optString("result")
                        view?.onError(errorMsg)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    // A body that cannot be parsed reaches the view as an error carrying the
                    // exception message.
                    view?.onError(e.message ?: "")
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    // Null error text is replaced with an empty string.
                    view?.onError(errorMessage ?: "")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view?.onError(msg ?: "")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    override fun initialize() {}
}
