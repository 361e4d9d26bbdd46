/*
 * Requests a paged list of exam results filtered by department, paper ids and user status, and
 * delivers the parsed rows to the view. The response data is itself a JSON object whose content
 * field holds the list. Only that list is passed on, so any paging fields beside it are dropped
 * here. Every failure path gives the view false with an empty list, never null.
 */
package com.teldatro.train.ui.report.presenter

import android.text.TextUtils
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.live.LiveApi
import com.teldatro.api.live.LiveParamSet
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.train.ExamResult
import com.teldatro.train.ui.report.view.ReportStaticExamResultView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils
import org.json.JSONObject

class ReportStaticExamResultPresenter : BaseMvpPresenter<ReportStaticExamResultView>() {
    override fun initialize() {
    }

    /**
     * depId, userStatus and paperIdList are sent only when non-empty, while pageNumber and
     * pageSize are always sent. With all filters empty, page 1 and size 20, the body holds just
     * those two keys.
     */
    fun getAppPaperResult(httpCycleContext: HttpCycleContext, depId: String, paperIdList: MutableList<Int>, userStatus: MutableList<Int>, pageNumber: Int, pageSize: Int) {
        val params: MutableMap<String?, Any?> = HashMap()
        if (!TextUtils.isEmpty(depId)) {
            params["depId"] = depId
        }
        if (!ListUtils.isEmpty(userStatus)) {
            params["userStatus"] = userStatus
        }
        if (!ListUtils.isEmpty(paperIdList)) {
            params["paperIdList"] = paperIdList
        }
        params["pageNumber"] = pageNumber
        params["pageSize"] = pageSize

        LiveApi.getInstance().getAppPaperResult(LiveParamSet.getAppReportParams(httpCycleContext, GsonUtils.toJson(params)), object : OnResponseCallback<String?>() {

            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                try {
                    val jsonObject = JSONObject(data)
                    val result: Boolean = jsonObject.optBoolean("isError")
                    if (!result) {
                        val optString = jsonObject.optString("data")
                        // A second parse is needed because data is a nested object. If data is not
                        // valid JSON, this throws and the catch reports failure.
                        val jsonObject1 = JSONObject(optString)

                        val content = jsonObject1.optString("content")
                        val result =
                            GsonUtils.fromJson<List<ExamResult>>(content, object : TypeToken<List<ExamResult>>() {}.type)
                        view?.getAppExamResult(true, result)
                    } else {
                        view?.getAppExamResult(false, emptyList())
                    }
                } catch (e: Exception) {
                    view?.getAppExamResult(false, emptyList())
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.getAppExamResult(false, emptyList())
            }
        })
    }
}
