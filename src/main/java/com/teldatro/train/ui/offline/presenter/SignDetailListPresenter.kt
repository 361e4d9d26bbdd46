/*
 * Requests one page of entries from getAttendUserList for a schedule and type. It gives the view a
 * List<SignDetailListInfo> read from data.data.content. A flagged error, a parse failure, a throw
 * from the view or a failed request each becomes getList(null, false).
 */
package com.teldatro.train.ui.offline.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.live.LiveApi
import com.teldatro.api.live.LiveParamSet
import com.teldatro.model.train.SignDetailListInfo
import com.teldatro.train.ui.offline.view.ISignListDetailView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils
import org.json.JSONObject

class SignDetailListPresenter : BaseMvpPresenter<ISignListDetailView>() {
    override fun initialize() {
    }

    fun getSignDetailList(httpCycleContext: HttpCycleContext, scheduleId: Int, type: Int, pageNumber: Int, pageSize: Int) {
        // The page number and size go to getAttendListDetail unchanged. Each call is independent,
        // so replies for two pages requested back to back may arrive in either order.
        LiveApi.getInstance().getAttendUserList(LiveParamSet.getAttendListDetail(httpCycleContext,scheduleId,type,pageNumber,pageSize),
                object : OnResponseCallback<String>() {
                    override fun onSuccess(data: String?) {
                        super.onSuccess(data)
                        try {
                            val isError = JSONObject(data).optBoolean("isError")
                            if (!isError) {
                                val j = JSONObject(data).optString("data")
                                val rj = JSONObject(j).optString("data")
                                // content is expected to hold a JSON array, which optString
                                // returns as text for Gson to parse; if data.data itself is
                                // missing, rj is empty and JSONObject throws before this line.
                                val contentJson=JSONObject(rj).optString("content")
                                val resultModel = GsonUtils.fromJson<List<SignDetailListInfo>>(contentJson,
                                        object : TypeToken<List<SignDetailListInfo>>() {

                                        }.type)
                                // true depends only on isError, so the view should not take it as
                                // proof of a non-empty list.
                                view?.getList(resultModel, true)
                            } else {
                                view?.getList(null, false)
                            }
                        } catch (e: Exception) {
                            view?.getList(null, false)
                        }
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        view?.getList(null, false)
                    }
                })
    }
}
