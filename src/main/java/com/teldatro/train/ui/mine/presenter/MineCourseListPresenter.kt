/*
 * Loads one page of a personal course list in one of three modes and pushes the result to the
 * attached view. Each mode calls its own LiveApi endpoint with parameters built from the same
 * context, page size and page number. Every mode then parses the same response shape: a top-level
 * "data" object whose "content" is a JSON array of MaterialCommonBean and whose "totalCount" is
 * the full count. Each outcome ends in a single updateCourseList call, with the parsed list, true
 * and the count on success, or an empty list, false and 0 otherwise. Nothing is delivered while
 * view is null.
 */
package com.teldatro.train.ui.mine.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.live.LiveApi
import com.teldatro.api.live.LiveParamSet
import com.teldatro.model.train.MaterialCommonBean
import com.teldatro.train.ui.mine.view.IMineCourseListView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils
import org.json.JSONObject

/**
 *  历史记录 收藏 我的课程
 */
class MineCourseListPresenter: BaseMvpPresenter<IMineCourseListView>() {
    /**
     * No setup is needed, and the presenter keeps no state between requests.
     */
    override fun initialize() {}

    /**
     * Mode 1 calls getMineCourseTrain, 2 calls getMineCollect and 3 calls getMineHistory. Any
     * other mode matches no branch, so no request is sent and the view is never called back.
     */
    fun updateCourseList(httpCycleContext: HttpCycleContext, mode: Int, pageSize: Int, pageNumber: Int) {
        when(mode) {
            1 -> {
                LiveApi.getInstance().getMineCourseTrain(
                    LiveParamSet.getMineTrainParams(httpCycleContext, pageSize, pageNumber),
                    object : OnResponseCallback2<String>() {
                        override fun onSuccess(data: String?) {
                            super.onSuccess(data)
                            try {
                                // A null or malformed body makes the JSONObject constructor throw,
                                // and the catch below turns that into the empty, false result.
                                val jsonObject = JSONObject(data)
                                // A missing "data" gives an empty string, and JSONObject("") then
                                // throws, so that response also ends in the failure result.
                                val dataString = jsonObject.optString("data")
                                // The data object is parsed once for each field it supplies. For
                                // {"data":{"content":[a,b],"totalCount":17}} the view gets two
                                // beans, true and 17, because the count is the total over all
                                // pages and not the size of this page.
                                val result = JSONObject(dataString).optString("content")
                                val count = JSONObject(dataString).optInt("totalCount")
                                view?.updateCourseList(
                                    GsonUtils.fromJson<List<MaterialCommonBean>>(
                                        result, object : TypeToken<List<MaterialCommonBean>>(){}.type),
                                    true, count)
                            } catch (e : Exception) {
                                // A parse error is logged and then reported to the view the same
                                // way onFailure reports back.
                                e.printStackTrace()
                                view?.updateCourseList(listOf(), false, 0)
                            }
                        }

                        override fun onFailure(errorCode: Int, msg: String?) {
                            super.onFailure(errorCode, msg)
                            // A failed request reaches the view as the same empty list, false and
                            // 0 that a parse error gives.
                            view?.updateCourseList(listOf(), false, 0)
                        }

                    }
                )
            }

            2 -> {
                // The collection mode differs from mode 1 only in its endpoint and parameter
                // builder; it parses and reports exactly the same way.
                LiveApi.getInstance().getMineCollect(
                    LiveParamSet.getMineCollectParams(httpCycleContext, pageSize, pageNumber),
                    object : OnResponseCallback2<String>() {
                        override fun onSuccess(data: String?) {
                            super.onSuccess(data)
                            try {
                                val jsonObject = JSONObject(data)
                                val dataString = jsonObject.optString("data")
                                val result = JSONObject(dataString).optString("content")
                                val count = JSONObject(dataString).optInt("totalCount")

                                view?.updateCourseList(
                                    GsonUtils.fromJson<List<MaterialCommonBean>>(
                                        result, object : TypeToken<List<MaterialCommonBean>>(){}.type), true, count)
                            } catch (e : Exception) {
                                e.printStackTrace()
                                view?.updateCourseList(listOf(), false, 0)
                            }
                        }

                        override fun onFailure(errorCode: Int, msg: String?) {
                            super.onFailure(errorCode, msg)
                            view?.updateCourseList(listOf(), false, 0)
                        }

                    }
                )
            }

            3 -> {
                // The history mode reads totalCount before content. The order has no effect, since
                // both fields come from the same data string.
                LiveApi.getInstance().getMineHistory(
                    LiveParamSet.getMineHistoryParams(httpCycleContext, pageSize, pageNumber),
                    object : OnResponseCallback2<String>() {
                        override fun onSuccess(data: String?) {
                            super.onSuccess(data)
                            try {
                                val jsonObject = JSONObject(data)
                                val dataString = jsonObject.optString("data")
                                val count = JSONObject(dataString).optInt("totalCount")
                                val result = JSONObject(dataString).optString("content")

                                view?.updateCourseList(
                                    GsonUtils.fromJson<List<MaterialCommonBean>>(
                                        result, object : TypeToken<List<MaterialCommonBean>>(){}.type), true, count)
                            } catch (e : Exception) {
                                e.printStackTrace()
                                view?.updateCourseList(listOf(), false, 0)
                            }
                        }

                        override fun onFailure(errorCode: Int, msg: String?) {
                            super.onFailure(errorCode, msg)
                            view?.updateCourseList(listOf(), false, 0)
                        }

                    }
                )
            }
        }
    }


}
