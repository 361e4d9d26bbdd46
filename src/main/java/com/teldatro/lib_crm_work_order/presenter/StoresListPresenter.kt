/*
 * Loads the stores for a group id and department name and parses the raw response itself. org.json
 * reads the isError flag, and fastjson turns the data field into StoresBean objects. Success
 * always hands a non-null list to getStores. A flagged response or a transport error goes to
 * onError instead.
 */
package com.teldatro.lib_crm_work_order.presenter

import com.alibaba.fastjson.JSON
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.crmworkorder.CrmWorkOrderApi
import com.teldatro.api.crmworkorder.CrmWorkOrderParamSet
import com.teldatro.lib_crm_work_order.view.IStoresListView
import com.teldatro.model.crmworkorder.StoresBean
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import org.json.JSONException
import org.json.JSONObject

class StoresListPresenter : BaseMvpPresenter<IStoresListView>() {


    fun getStoresList(context: HttpCycleContext, groupId: Int, deptName: String) {
        CrmWorkOrderApi.getInstance().getStoresList(
            CrmWorkOrderParamSet.getStoresList(context, groupId, deptName),
            object : OnResponseCallback<String>() {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    try {
                        val json = JSONObject(data)
                        // optBoolean defaults to false, so a body without isError is treated as
                        // success.
                        if (!json.optBoolean("isError")) {
                            // data is read as text with optString and parsed again by fastjson. A
                            // missing field gives "" here.
                            val storesBeans = JSON.parseArray(json.optString("data"), StoresBean::class.java)
                            if (view != null) {
                                // The ?: replaces a null parse result with an empty ArrayList, so
                                // getStores never receives null.
                                view?.getStores(storesBeans ?: ArrayList<StoresBean>())
                            }
                        } else {
                            val msg = json.optString("result")
                            getView()?.onError(msg)
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    try {
                        getView()?.let {
                            it.onError(errorMessage ?: "")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // Only the message, or "" when null, reaches the view; the numeric code is
                // dropped.
                override fun onFailure(code: Int, msg: String?) {
                    super.onFailure(code, msg)
                    try {
                        getView()?.let {
                            it.onError(msg ?: "")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

            })
    }

    override fun initialize() {
    }
}
