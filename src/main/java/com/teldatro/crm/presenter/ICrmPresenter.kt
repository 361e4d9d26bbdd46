/*
 * Requests CRM status values through the shared CrmApi singleton and reports each outcome to the
 * attached ICrmView. Every request is built with BaseCrmParamsSet.getBaseParams from the caller's
 * HttpCycleContext and an empty string. Each reply arrives as a raw JSON string that the callback
 * parses itself. Results pass through the nullable view, so a reply that lands after the view has
 * detached is dropped. Failure branches report false or 0 instead of passing an error on.
 */
package com.teldatro.crm.presenter

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.crm.BaseCrmParamsSet
import com.teldatro.api.crm.CrmApi
import com.teldatro.crm.iview.ICrmView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.JsonUtil

class ICrmPresenter : BaseMvpPresenter<ICrmView>() {
    /**
     * No state needs setting up here; all work happens per request.
     */
    override fun initialize() = Unit

    /**
     * Reports true only when the reply has isError false and a non-empty data.openId. An error
     * flag, a null or empty openId, or a transport failure all report false, and the openId itself
     * is not handed to the view.
     */
    fun getOpenId(httpCycleContext: HttpCycleContext) {
        CrmApi.getInstance().getOpenID(BaseCrmParamsSet.getBaseParams(httpCycleContext, ""), object : OnResponseCallback<String>() {
            override fun onSuccess(t: String?) {
                super.onSuccess(t)
                val jsonObject = JSONObject.parseObject(t)
                if (jsonObject.getBoolean("isError")) {
                    view?.onGetOpenId(false)
                } else {
                    val dataObject = jsonObject.getJSONObject("data")
                    if (dataObject.getString("openId").isNullOrEmpty()) {
                        view?.onGetOpenId(false)
                    } else {
                        view?.onGetOpenId(true)
                    }
                }

            }

            override fun onFailure(error: Int, msg: String?) {
                super.onFailure(error, msg)
                view?.onGetOpenId(false)
            }
        })
    }

    /**
     * 获取回款消息未读数量
     */
    fun getUnreadMessageCount(httpCycleContext: HttpCycleContext?) {
        CrmApi.getInstance().getRepaymentUnreadMessageCount(BaseCrmParamsSet.getBaseParams(httpCycleContext, ""),
                object : OnResponseCallback<String>() {
                    override fun onSuccess(t: String?) {
                        super.onSuccess(t)
                        val jsonObject = JSON.parseObject(t)
                        val dataObj = jsonObject.getJSONObject("data")
                        val bankRecord = dataObj.getIntValue("bankRecords")
                        val collectionRecords = dataObj.getIntValue("collectionRecords")
                        // Both counters are added into one count, e.g. bankRecords 3 and
                        // collectionRecords 2 report 5. getIntValue yields 0 for a missing key, so
                        // an absent counter adds nothing.
                        view?.onGetRepaymentUnreadCount(bankRecord + collectionRecords)
                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        view?.onGetRepaymentUnreadCount(0)
                    }

                    override fun onFailure(error: Int, msg: String?) {
                        super.onFailure(error, msg)
                        view?.onGetRepaymentUnreadCount(0)
                    }

                })
    }

    /**
     * 获取未读情报的数量
     */
    fun getUnReadSpyCount(httpCycleContext: HttpCycleContext?) {
        CrmApi.getInstance().getUserInformationCount(BaseCrmParamsSet.getBaseParams(httpCycleContext, ""),
                object : OnResponseCallback<String>() {
                    override fun onSuccess(t: String?) {
                        super.onSuccess(t)
                        val value = JsonUtil.getJsonValue(t, "data")
                        // The data value is turned into text, parsed as a Double, then truncated
                        // to Int, so "4" and "4.0" both report 4 and "4.7" also reports 4.
                        view?.getUnReadSpyCount(value.toString().toDouble().toInt())
                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        // A server-side error and a transport failure both reset the count to 0.
                        view?.getUnReadSpyCount(0)
                    }

                    override fun onFailure(error: Int, msg: String?) {
                        super.onFailure(error, msg)
                        view?.getUnReadSpyCount(0)
                    }
                })
    }
}
