package com.teldatro.libproblem.presenter

import com.oblaria.okhttplib.okhttp.BaseHttpRequestCallback
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OkHttpRequest
import com.teldatro.libproblem.iview.IProblemTaskView
import com.teldatro.model.problem.ProblemStatisticResult
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils
import org.json.JSONObject

class ProblemTaskPresenter : BaseMvpPresenter<IProblemTaskView?>() {
    override fun initialize() {}
    fun getProblemList(httpCycleContext: HttpCycleContext?, historyId: String?) {
        val okHttpRequestParams = OkHttpRequestParams(httpCycleContext)
        okHttpRequestParams.addBodyParameter("relatedType", 4)
        okHttpRequestParams.addBodyParameter("modeType", 3)
        okHttpRequestParams.addBodyParameter("historyId", historyId)
        OkHttpRequest.post("shopweb-check/problem/getProblemsApp",
            okHttpRequestParams,
            object : BaseHttpRequestCallback<String?>() {
                override fun onStart() {
                    super.onStart()
                }

                override fun onSuccess(response: String?) {
                    super.onSuccess(response)
                    if (!JSONObject(response).optBoolean("isError")) {
                        val list = GsonUtils.fromJson<List<ProblemStatisticResult?>?>(
                            JSONObject(response).optString("data"),
                            object : TypeToken<List<ProblemStatisticResult?>?>() {}.type
                        )
                        view?.getTaskInfo(list as MutableList<ProblemStatisticResult>?)
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.onFailure(msg)
                }
            })
    }
}
