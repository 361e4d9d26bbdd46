/*
 * Loads two things for a department's detail screen: its creator and the staff attached to it,
 * grouped by role. Each method sends one request through CrmApi with parameters built by
 * CrmParamSet. An anonymous OnResponseCallback then parses the raw JSON string with fastjson and
 * hands the result to the attached view, if there is one. The callback errors (onSuccessError,
 * onFailure) reach the view as null. A successful call whose body is flagged isError or lacks the
 * wanted fields yields an empty string or an empty list instead, so the view can tell the two
 * apart. The methods share no state and may be called in any order.
 */
package com.teldatro.crm.presenter

import com.alibaba.fastjson.JSONObject
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.platform.Stat
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.crm.CrmApi
import com.teldatro.api.crm.CrmParamSet
import com.teldatro.crm.R
import com.teldatro.crm.iview.ICrmStoreDetailView
import com.teldatro.model.crm.CrmStoreUserInfo
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class CrmStoreDetailPresenter : BaseMvpPresenter<ICrmStoreDetailView>() {

    override fun initialize() {
    }

    /**
     * 获取此部门详情
     */
    fun getStoreDetail(cycleContext: HttpCycleContext?, id: Int) {
        // The id is sent as a string, and the response is kept as raw text so the presenter can
        // read the isError flag and the creator field itself.
        CrmApi.getInstance().getShopStatus(
                CrmParamSet.getStoreDetail(cycleContext, id.toString()),
                object : OnResponseCallback<String>() {
                    override fun onSuccess(data: String?) {
                        super.onSuccess(data)
                        val jsonObject = JSONObject.parseObject(data)
                        // A null parse result or a missing isError key defaults to true, so such
                        // replies count as errors and the view gets an empty string rather than a
                        // creator.
                        val isError = jsonObject?.getBoolean("isError") ?: true
                        if (!isError) {
                            val dj = jsonObject.getJSONObject("data")
                            // containsKey is compared with true so that a missing data object (dj
                            // null) falls to the else branch. Example:
                            // {"isError":false,"data":{"creator":"A"}} passes "A", while
                            // {"isError":false,"data":{}} passes "".
                            if (dj?.containsKey("creator") == true) {
                                view?.getStoreDetailInfo(jsonObject.getJSONObject("data").getString("creator"))
                            } else {
                                view?.getStoreDetailInfo("")
                            }
                        } else {
                            view?.getStoreDetailInfo("")
                        }
                    }

                    // Null here, unlike the empty string from onSuccess, marks that the call
                    // itself did not succeed; exceptions thrown by the view are caught and printed
                    // so they stay inside the callback.
                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        try {
                            view?.getStoreDetailInfo(null)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)

                        try {
                            view?.getStoreDetailInfo(null)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
    }

    /**
     * Fetches the staff of department deptId and flattens them into one list, tagging each entry
     * with a job title string chosen by the role key it was read from.
     */
    fun getManagerList(httpCycleContext: HttpCycleContext?, deptId: Int) {
        CrmApi.getInstance().getManagerList(CrmParamSet.getStoreManagerList(httpCycleContext, deptId), object : OnResponseCallback<String>() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                // Any exception while parsing is caught below, and then the view is not called at
                // all for this response. Causes include a missing isError flag, a missing data or
                // department object, or an array element that is not an object.
                try {
                    val managerList = ArrayList<CrmStoreUserInfo>()
                    val jsonObject = JSONObject.parseObject(data)
                    val isError = jsonObject.getBoolean("isError")
                    if (!isError) {
                        val dataObject = jsonObject.getJSONObject("data")
                        // The data object is keyed by the department id as a string, e.g. deptId
                        // 15 is read from data["15"].
                        val deptObject = dataObject.getJSONObject(deptId.toString())
                        // Role keys are read in the order 2, 3, 4, tagged with
                        // shop_detail_manager, crm_store_inspector and crm_area_manager, so the
                        // list keeps that grouping; an absent key adds nothing. getIntValue gives
                        // 0 for a missing id, and a missing phone becomes an empty string.
                        if (deptObject.containsKey("2")) {
                            val jsonArray = deptObject.getJSONArray("2")
                            managerList.addAll(jsonArray.map {
                                val item = it as JSONObject
                                CrmStoreUserInfo().apply {
                                    id = item.getIntValue("id")
                                    name = item.getString("name")
                                    mobilePhone = item.getString("mobilePhone") ?: ""
                                    job = context.getString(R.string.shop_detail_manager)
                                }
                            })
                        }
                        if (deptObject.containsKey("3")) {
                            val inspectorsArray = deptObject.getJSONArray("3")
                            managerList.addAll(inspectorsArray.map {
                                val item = it as JSONObject
                                CrmStoreUserInfo().apply {
                                    id = item.getIntValue("id")
                                    name = item.getString("name")
                                    mobilePhone = item.getString("mobilePhone") ?: ""
                                    job = context.getString(R.string.crm_store_inspector)
                                }
                            })
                        }
                        if (deptObject.containsKey("4")) {
                            val areaArray = deptObject.getJSONArray("4")
                            managerList.addAll(areaArray.map {
                                val item = it as JSONObject
                                CrmStoreUserInfo().apply {
                                    id = item.getIntValue("id")
                                    name = item.getString("name")
                                    mobilePhone = item.getString("mobilePhone") ?: ""
                                    job = context.getString(R.string.crm_area_manager)
                                }
                            })
                        }
                    }
                    // When isError is true the view still receives a list, empty rather than null;
                    // null is left for the error callbacks below.
                    view?.getManagerList(managerList)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            // Both error paths pass null, which is distinct from the empty list given for a
            // successful but flagged or empty reply.
            override fun onSuccessError(stat: Stat?) {
                super.onSuccessError(stat)
                try {
                    view?.getManagerList(null)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view?.getManagerList(null)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        })
    }
}
