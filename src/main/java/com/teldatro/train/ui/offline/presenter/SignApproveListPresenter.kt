/*
 * Loads one page of approval entries for a schedule and type and passes the list to the view. The
 * paged reply nests the items at data.data.content. Each level is reparsed from optString text
 * before Gson builds a List<ApproveBean>. A flagged error, a parse failure or a failed request
 * reaches the view as (null, false).
 */
package com.teldatro.train.ui.offline.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.live.LiveApi
import com.teldatro.api.live.LiveParamSet
import com.teldatro.model.train.ApproveBean
import com.teldatro.train.ui.offline.view.IApproveListView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils
import org.json.JSONObject

class SignApproveListPresenter : BaseMvpPresenter<IApproveListView>() {
    override fun initialize() {
    }

    /**
     * pageNumber and pageSize are passed to getApproveListParam as given; nothing here checks
     * their range.
     */
    fun getApproveList(httpCycleContext: HttpCycleContext, scheduleId: Int, type: Int, pageNumber: Int, pageSize: Int) {
        LiveApi.getInstance().getApproveList(LiveParamSet.getApproveListParam(httpCycleContext,scheduleId,type,pageNumber,pageSize),
                object : OnResponseCallback<String>() {
                    override fun onSuccess(data: String?) {
                        super.onSuccess(data)
                        try {
                            val isError = JSONObject(data).optBoolean("isError")
                            if (!isError) {
                                val j = JSONObject(data).optString("data")
                                val rj = JSONObject(j).optString("data")
                                // Only the content array is kept; any other fields beside it in
                                // data.data are dropped, so the view gets the items alone.
                                val contentJson=JSONObject(rj).optString("content")
                                val resultModel = GsonUtils.fromJson<List<ApproveBean>>(contentJson,
                                        object : TypeToken<List<ApproveBean>>() {

                                        }.type)
                                view?.getApproveList(resultModel, true)
                            } else {
                                view?.getApproveList(null, false)
                            }
                        } catch (e: Exception) {
                            view?.getApproveList(null, false)
                        }
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        view?.getApproveList(null, false)
                    }
                })
    }
}
