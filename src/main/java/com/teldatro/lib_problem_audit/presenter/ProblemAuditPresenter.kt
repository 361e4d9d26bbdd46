/*
 * Fetches paged audit lists for the problem-audit screens and hands the parsed AuditBean items to
 * the attached IProblemAuditView. Both request methods build parameters with ProblemAuditParamsSet
 * and send them through the ProblemAuditApi singleton. They then parse the raw string response by
 * hand: the body's data field is parsed again as an object, and its list array is converted to
 * AuditBean. Both deliver through the view's getAuditList callback, so the view cannot tell which
 * request produced a result. Server-reported and transport failures only run the base callback
 * handling and never reach the view.
 */
package com.teldatro.lib_problem_audit.presenter

import android.text.TextUtils
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.problemaudit.ProblemAuditApi
import com.teldatro.api.problemaudit.ProblemAuditParamsSet
import com.teldatro.lib_problem_audit.iview.IProblemAuditView
import com.teldatro.model.problemaudit.AuditBean
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.alibaba.fastjson.JSONObject

class ProblemAuditPresenter : BaseMvpPresenter<IProblemAuditView>() {

    /**
     * 获取巡店审核列表
     */
    fun getAuditList(httpCycleContext: HttpCycleContext?, startTime: String?, endTime: String?, dbviewshopIds: String?, deptIds: String?, status: Int, chooseFlag: Int, pageNumber: Int, pageSize: Int, isWorkShop: Boolean) {
        // pageNumber and pageSize go to the parameter builder unchanged, so each call fetches a
        // single page, and the callback never accumulates pages across calls.
        ProblemAuditApi.getInstance().getAuditWorkShopList(ProblemAuditParamsSet.getAuditList(httpCycleContext, startTime, endTime, "", deptIds, status, chooseFlag, pageNumber, pageSize),
            object : OnResponseCallback<String>() {
                override fun onSuccess(response: String?) {
                    super.onSuccess(response)
                    // If the response cannot be parsed into an object and yields null, nothing is
                    // sent to the view at all, unlike the empty-data branches below, which send
                    // null.
                    val jsonObject = JSONObject.parseObject(response)
                    if (jsonObject != null) {
                        val dataStr = jsonObject.getString("data")
                        // data arrives as a nested JSON string, so it is parsed a second time; a
                        // missing or empty data field sends null to the view.
                        if (!TextUtils.isEmpty(dataStr)) {
                            val data: JSONObject = JSONObject.parseObject(dataStr)
                            val jsonArray = data.getJSONArray("list")
                            if (!com.teldatro.lib_utils.ListUtils.isEmpty(jsonArray)) {
                                // The array is serialised back to text and reparsed to get typed
                                // AuditBean objects; an empty or missing list sends null rather
                                // than an empty list, so the view must treat null as no results.
                                val list = JSONObject.parseArray(jsonArray.toJSONString(), AuditBean::class.java)
                                view?.getAuditList(list)
                            } else {
                                view?.getAuditList(null)
                            }
                        } else {
                            view?.getAuditList(null)
                        }
                    }
                }

                // Error codes and messages are not forwarded; the view receives no call on this
                // path or on onFailure.
                override fun onSuccessError(errorCode: String?, errorMessage: String?) {
                    super.onSuccessError(errorCode, errorMessage)
                }

                override fun onFailure(errorCode: Int, errorMessage: String?) {
                    super.onFailure(errorCode, errorMessage)
                }
            })
    }

    /**
     * 获取问题催办列表--门店
     */
    fun getRemindList(httpCycleContext: HttpCycleContext?, startTime: String?, endTime: String?, dbviewshopIds: String?, deptIds: String?, status: Int, chooseFlag: Int, labelId: Int, pageNumber: Int, pageSize: Int) {
        // Unlike getAuditList, this call forwards dbviewshopIds, adds labelId and goes to the
        // remind endpoint, but the response is handled identically and reported through the same
        // getAuditList view method.
        ProblemAuditApi.getInstance().getRemindList(ProblemAuditParamsSet.getRemindList(httpCycleContext, startTime, endTime, dbviewshopIds, deptIds, status, chooseFlag, labelId, pageNumber, pageSize),
            object : OnResponseCallback<String>() {
                override fun onSuccess(response: String?) {
                    super.onSuccess(response)
                    val jsonObject = JSONObject.parseObject(response)
                    if (jsonObject != null) {
                        val dataStr = jsonObject.getString("data")
                        if (!TextUtils.isEmpty(dataStr)) {
                            val data: JSONObject = JSONObject.parseObject(dataStr)
                            val jsonArray = data.getJSONArray("list")
                            if (!com.teldatro.lib_utils.ListUtils.isEmpty(jsonArray)) {
                                val list = JSONObject.parseArray(jsonArray.toJSONString(), AuditBean::class.java)
                                view?.getAuditList(list)
                            } else {
                                view?.getAuditList(null)
                            }
                        } else {
                            view?.getAuditList(null)
                        }
                    }
                }

                override fun onSuccessError(errorCode: String?, errorMessage: String?) {
                    super.onSuccessError(errorCode, errorMessage)
                }

                override fun onFailure(errorCode: Int, errorMessage: String?) {
                    super.onFailure(errorCode, errorMessage)
                }
            })

    }


    override fun initialize() {

    }

}
