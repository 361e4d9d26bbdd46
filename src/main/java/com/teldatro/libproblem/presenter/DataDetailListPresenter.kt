/*
 * Fetches a page of problem records for a set of filters and passes the parsed list to the bound
 * view. getDataDetailList builds the request through PromOperateParamSet and sends it through
 * PromOperateApi. The anonymous callback then turns the reply into either a ProblemBean list or a
 * failure message for the view.
 */
package com.teldatro.libproblem.presenter

import com.alibaba.fastjson.JSON
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.platform.Stat
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.problem.PromOperateApi
import com.teldatro.api.problem.PromOperateParamSet
import com.teldatro.libproblem.iview.IDataDetailListView
import com.teldatro.model.problem.ProblemBean
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

import org.json.JSONObject

class DataDetailListPresenter: BaseMvpPresenter<IDataDetailListView>() {
    override fun initialize() {}



    fun getDataDetailList(httpCycleContext: HttpCycleContext?, startTime: String?, endTime: String?, problemStatuses: String?, nodeIds: String?, todoUserIds: String?, sourceTypes: String?, problemClassifyIds: String?, checkTemplateIds: String?, createrId: String?, index: Int, num: Int){
        PromOperateApi.getInstance()
            .getProblemList(PromOperateParamSet.getDataDetailList(httpCycleContext, startTime, endTime, problemStatuses, nodeIds, todoUserIds, sourceTypes, problemClassifyIds, checkTemplateIds, createrId, index, num), object:
                OnResponseCallback<String>() {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)

                    // An absent isError key reads as false, so a body without the flag is handled
                    // as a success.
                    if(!JSONObject(data).optBoolean("isError")){

                        val dataJson = JSONObject(data).optString("data")

                        // The list sits two levels deep: for {"data":{"data":[...]}} the outer
                        // data is read as text, and its inner data is the array handed to
                        // fastjson.
                        val listJson = JSONObject(dataJson).optString("data")

                        val list: List<ProblemBean> = JSON.parseArray(listJson,ProblemBean::class.java) as List<ProblemBean>

                        view.getDataDetailListSuccess(list)

                    }else{

                        view?.onFailure(JSONObject(data).optString("message"))

                    }
                }

                // Only the base handling runs here; the view gets no call for this outcome.
                override fun onSuccessError(stat: Stat?) {
                    super.onSuccessError(stat)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.onFailure(msg)
                }
            })
    }
}
