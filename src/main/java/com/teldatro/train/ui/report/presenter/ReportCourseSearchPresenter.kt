/*
 * Searches the course library by title and hands the first page of matches to the attached view.
 * The view itself must be an HttpCycleContext, because it is used to build the request. The query
 * is a map of fixed paging, ordering and filter values plus the optional title; it is serialized
 * to JSON and sent through LiveApi. The response envelope is decoded into TrainCourseLibraryPage.
 * Every outcome goes to onCourseSearchResult together with the searched title.
 */
package com.teldatro.train.ui.report.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.live.LiveApi
import com.teldatro.api.live.LiveParamSet
import com.teldatro.model.train.TrainCourseLibraryPage
import com.teldatro.train.ui.report.view.ReportCourseSearchView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils
import org.json.JSONObject

class ReportCourseSearchPresenter : BaseMvpPresenter<ReportCourseSearchView>() {

    companion object {
        private const val DEFAULT_PAGE_SIZE = 50 // 默认50
        private const val DEFAULT_IS_SHOW = "1"
        private const val DEFAULT_PERMISSION_TYPE = 1
    }

    override fun initialize() {}

    fun getResourceByPageForAdmin(title: String?) {
        // The view doubles as the request's lifecycle context; skip the request when it is absent
        val httpCycleContext = view as? HttpCycleContext ?: return
        val baseParam: MutableMap<String, Any?> = HashMap()
        // A null or blank title leaves the key out, so the search is not filtered by title. For
        // example, "  " sends no title but is still echoed back to the view as "  ".
        if (title != null && !title.isBlank()) {
            baseParam.put("title", title)
        }
        baseParam.put("pageSize", DEFAULT_PAGE_SIZE) // 默认50
        // Only page 1 is ever requested, so this method never fetches results past the first
        // DEFAULT_PAGE_SIZE.
        baseParam.put("pageNumber", 1)
        baseParam.put("orderByColumn", 2)
        baseParam.put("orderType", 1)
        // These ordering and filter values are fixed and sent with every search, whatever the
        // title.
        baseParam.put("isShow", DEFAULT_IS_SHOW)
        baseParam.put("permissionType", DEFAULT_PERMISSION_TYPE)
        baseParam.put("fileTypeList", listOf(8))
        LiveApi.getInstance().getResourceByPageForAdmin(
            LiveParamSet.getAppReportParams(httpCycleContext, GsonUtils.toJson(baseParam)),
            object : OnResponseCallback<String>() {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    try {
                        // A null body becomes an empty string, which JSONObject rejects with a
                        // JSONException, so the catch reports it as a failure.
                        val jsonObject = JSONObject(data ?: "")
                        val isError = jsonObject.optBoolean("isError")
                        if (!isError) {
                            val result = jsonObject.optString("data")
                            val responseModel = GsonUtils.fromJson<TrainCourseLibraryPage>(
                                result,
                                object : TypeToken<TrainCourseLibraryPage?>() {}.type
                            )

                            // title is echoed back on every path, with null turned into "", which
                            // lets the view match a result to the query that produced it.
                            view?.onCourseSearchResult(true, responseModel, title ?: "")
                        } else {
                            view?.onCourseSearchResult(false, null, title ?: "")
                        }
                    } catch (e: Exception) {
                        view?.onCourseSearchResult(false, null, title ?: "")
                    }
                }

                // Request-layer failures drop errorCode and msg and look to the view exactly like
                // a server error or a parse failure.
                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.onCourseSearchResult(false, null, title ?: "")
                }
            })
    }
}
