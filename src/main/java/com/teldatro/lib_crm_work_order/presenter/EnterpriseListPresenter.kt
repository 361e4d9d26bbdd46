/*
 * Requests a page of enterprises of a given type and name and hands the parsed list, or an error
 * message, to the attached IEnterpriseListView. CrmWorkOrderParamSet builds the request parameters
 * and the shared CrmWorkOrderApi instance sends them. The answer comes back on one of three
 * callback methods. Only onSuccess looks inside the body; the two error paths just forward their
 * message text.
 */
package com.teldatro.lib_crm_work_order.presenter

import com.alibaba.fastjson.JSON
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.crmworkorder.CrmWorkOrderApi
import com.teldatro.api.crmworkorder.CrmWorkOrderParamSet
import com.teldatro.lib_crm_work_order.view.IEnterpriseListView
import com.teldatro.model.crmworkorder.EnterpriseBean
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import org.json.JSONException
import org.json.JSONObject

class EnterpriseListPresenter : BaseMvpPresenter<IEnterpriseListView>() {
    fun getEnterpriseList(context: HttpCycleContext, type: Int, name: String, pageNumber: Int, pageSize: Int) {
        CrmWorkOrderApi.getInstance().getEnterpriseList(CrmWorkOrderParamSet.getEnterpriseList(context, type, name, pageNumber, pageSize), object : OnResponseCallback<String?>() {
            override fun onSuccess(s: String?) {
                super.onSuccess(s)
                try {
                    // optBoolean yields false when isError is absent, so a body without the flag
                    // is treated as success.
                    if (!JSONObject(s).optBoolean("isError")) {
                        val data: String = JSONObject(s).optString("data")
                        // The list sits two levels deep: for {"data":{"data":[...]}} the first
                        // optString returns the inner object as text, and this one returns the
                        // array text that fastjson parses.
                        val list: List<EnterpriseBean>? = JSON.parseArray(JSONObject(data).optString("data"), EnterpriseBean::class.java)
                        if (getView() != null) {
                            getView()?.getEnterprise(list!!)
                        }
                    } else {
                        val errorMsg: String = JSONObject(s).optString("result")
                        getView()?.onError(errorMsg)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    // A null error message is replaced with an empty string before it reaches the
                    // view.
                    getView()?.onError(errorMessage ?: "")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    getView()?.onError(msg ?: "")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    override fun initialize() {

    }
}
