/*
 * Requests a filtered, sorted list of ReportBean entries and hands it to the attached TaskView.
 * refreshData builds the body from a state value, an optional object id filter and a sort choice.
 * It posts that body and reads the list from the reply's nested data.data field. Error replies,
 * parse exceptions and failure callbacks all deliver an empty list, and a blank body delivers
 * nothing.
 */
package com.teldatro.lib_new_product.presenter

import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.api.OkHttpRequest
import com.teldatro.gallery.toolsfinal.StringUtils
import com.teldatro.lib_new_product.bean.ReportBean
import com.teldatro.lib_new_product.view.TaskView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils
import org.json.JSONObject

class TaskPresenter : BaseMvpPresenter<TaskView>() {

    override fun initialize() {}

    fun refreshData(position: Int, selectOrgId: String, sortType: Int) {
        val params = OkHttpRequestParams()
        // sortType picks one key and value: even numbers send 1 and odd numbers send 2, under
        // createSort for 0–1, startSort for 2–3 and endSort for 4–5. For example, 3 sends
        // startSort=2, and any value outside 0–5 sends no sort key.
        when (sortType) {
            0 -> params.addBodyParameter("createSort", 1)
            1 -> params.addBodyParameter("createSort", 2)
            2 -> params.addBodyParameter("startSort", 1)
            3 -> params.addBodyParameter("startSort", 2)
            4 -> params.addBodyParameter("endSort", 1)
            5 -> params.addBodyParameter("endSort", 2)
        }
        params.addBodyParameter("state", position)
        // A blank selectOrgId leaves objectIds out entirely instead of sending an empty filter.
        if (!StringUtils.isBlank(selectOrgId)) {
            params.addBodyParameter("objectIds", selectOrgId)
        }
        OkHttpRequest.post(
            "/open-object/app/getOpenShopsByState",
            params,
            object : StringHttpRequestCallback() {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    if (!StringUtils.isBlank(data)) {

                        try {
                            // The outer data must itself be JSON object text; otherwise
                            // JSONObject(predata) throws and the catch sends an empty list.
                            if (!JSONObject(data).optBoolean("isError")) {
                                val predata = JSONObject(data).optString("data")
                                val info: List<ReportBean> = GsonUtils.fromJson(
                                    JSONObject(predata).optString("data"),
                                    ReportBeanListTypeToken().type
                                )
                                view?.getTaskList(info)

                            } else {
                                view?.getTaskList(emptyList())
                            }

                        } catch (e: Exception) {
                            view?.getTaskList(emptyList())
                        }
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    view?.getTaskList(emptyList())
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.getTaskList(emptyList())
                }
            }
        )
    }
}
