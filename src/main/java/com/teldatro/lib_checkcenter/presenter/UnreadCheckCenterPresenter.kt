package com.teldatro.lib_checkcenter.presenter

import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.data.DataManager
import com.teldatro.lib_checkcenter.iview.UnreadCheckCenterView
import com.teldatro.model.ungroup.CheckingCenterData
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import org.json.JSONObject

/**
 * Loads the check centre's task records one page at a time (the reply is
 * `data: {total, data: [...]}`, as the check centre list reads it) for the unread screen. A failed
 * or empty reply hands the view an empty list.
 */
class UnreadCheckCenterPresenter : BaseMvpPresenter<UnreadCheckCenterView>() {

    override fun initialize() {
    }

    fun getUnreadList(pageNumber: Int, pageSize: Int) {
        val params = OkHttpRequestParams()
        params.addBodyParameter("pageNumber", pageNumber.toString())
        params.addBodyParameter("pageSize", pageSize.toString())
        OkHttpRequest.post(false, DataManager.CruiseShop.GET_CHECK_TASK_RECORDS, params, object : StringHttpRequestCallback() {
            override fun onSuccess(jsonString: String?) {
                var list: List<CheckingCenterData> = emptyList()
                try {
                    val data = JSONObject(jsonString ?: "").optString("data")
                    if (!TextUtils.isEmpty(data)) {
                        val records = JSONObject(data).optString("data")
                        if (!TextUtils.isEmpty(records)) {
                            list = JSON.parseArray(records, CheckingCenterData::class.java) ?: emptyList()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                view?.getUnreadList(list)
            }

            override fun onFailure(failureCode: Int, msg: String?) {
                view?.getUnreadList(emptyList())
            }
        })
    }
}
