/*
 * Builds filtered queries for the problem list endpoint and submits batch review decisions,
 * reporting results to an attached IProblemView. Both getProblemList overloads fill an
 * OkHttpRequestParams from their arguments and an optional SearchInfo. They skip null or empty
 * filters, post to the same path, and take the list from a nested "data" object before passing it
 * to view.getProblemList. dealWaitCheckBatch leaves building and sending the request to
 * PromOperateParamSet and PromOperateApi. It sends success and the two error paths to different
 * view methods. Every view call is guarded by a null check, so a response that arrives while no
 * view is attached is dropped.
 */
package com.teldatro.libproblem.presenter

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.problem.PromOperateApi
import com.teldatro.api.problem.PromOperateParamSet
import com.teldatro.libproblem.R
import com.teldatro.libproblem.iview.IProblemView
import com.teldatro.model.problem.ProblemBean
import com.teldatro.model.problem.ProblemPicVideoBean
import com.teldatro.model.problem.SearchInfo
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.StringUtils
import org.json.JSONObject

/**
 * Holds no state of its own: initialize is empty and the view it reports to comes from
 * BaseMvpPresenter.
 */
class ProblemPresenter : BaseMvpPresenter<IProblemView>() {
    override fun initialize() {}

    /**
     * Requests one page of problems filtered by history, shop, status, category type and the
     * optional SearchInfo filters. The result arrives later through view.getProblemList. index and
     * num are sent as strings with no arithmetic, unlike ProblemRecheckPresenter, which sends
     * mPage * mLimit as the index.
     */
    fun getProblemList(
        cycleContext: HttpCycleContext?,
        historyId: Int,
        shopId: Int,
        mProblemStatuses: String?,
        searchInfoBean: SearchInfo?,
        problemType: Int,
        index: Int, num: Int
    ) {
        val params = OkHttpRequestParams(cycleContext)
        // A historyId of zero or below means no history filter, and nothing is added.
        if (historyId > 0) {
            params.addBodyParameter("historyId", historyId)
        }
        // Maps problemType to the relatedType code the server receives: 1 and 2 pass through, 3
        // becomes 5 and 0 becomes 4, so problemType 3 sends relatedType=5. Any other value sends
        // no relatedType at all.
        when (problemType) {
            1 -> params.addBodyParameter("relatedType", 1)
            2 -> params.addBodyParameter("relatedType", 2)
            3 -> params.addBodyParameter("relatedType", 5)
            0 -> params.addBodyParameter("relatedType", 4)
        }
        // TextUtils.isEmpty is true for both null and "", so either leaves the status filter out.
        if (!TextUtils.isEmpty(mProblemStatuses)) {
            params.addBodyParameter("problemStatuses", mProblemStatuses)
        }
        // A non-zero shopId is sent as one node reference with an S_ prefix, so shopId 12 gives
        // nodeIds=S_12. Only zero is excluded, so a negative id is sent too.
        if (shopId != 0) {
            params.addBodyParameter("nodeIds", "S_" + shopId)
        }
        // Without a SearchInfo, only the arguments above plus index and num are sent. Each filter
        // below is added on its own: nullable fields are checked against null, and string fields
        // with TextUtils.isEmpty, so empty strings are skipped as well.
        if (null != searchInfoBean) {
            if (null != searchInfoBean.reformNumCond)
                params.addBodyParameter(
                    "reformNumCond",
                    searchInfoBean.reformNumCond
                )
            if (null != searchInfoBean.reformNum)
                params.addBodyParameter(
                    "reformNum",
                    searchInfoBean.reformNum
                )
            if (null != searchInfoBean.claimNumCond)
                params.addBodyParameter(
                    "claimNumCond",
                    searchInfoBean.claimNumCond
                )
            if (null != searchInfoBean.claimNum)
                params.addBodyParameter(
                    "claimNum",
                    searchInfoBean.claimNum
                )
            // isInvalid, priority, isAutoPass and isReformed are sent as their toString text, not
            // as the raw value.
            if (null != searchInfoBean.isInvalid)
                params.addBodyParameter("isInvalid", searchInfoBean.isInvalid.toString())
            if (null != searchInfoBean.priority)
                params.addBodyParameter("priority", searchInfoBean.priority.toString())
            if (!TextUtils.isEmpty(searchInfoBean.sourceTypes))
                params.addBodyParameter("sourceTypes", searchInfoBean.sourceTypes)
            if (null != searchInfoBean.isAutoPass)
                params.addBodyParameter("isAutoPass", searchInfoBean.isAutoPass.toString())
            // A set timeRange takes precedence over explicit bounds. If it is set but is neither
            // "7" nor "30", no time bounds are sent at all, even when startTime and endTime are
            // filled.
            if (null != searchInfoBean.timeRange) {
                when (searchInfoBean.timeRange) {
                    "7" -> {
                        // The offset pair -6 and 0 covers seven steps counting both ends, matching
                        // "7". The "30" branch uses -29 and 0 the same way.
                        params.addBodyParameter(
                            "startTime",
                            DateChangeUtils.getLatestTimeString(DateChangeUtils.DateStyle.YYYY_MM_DD, -6)
                        )
                        params.addBodyParameter(
                            "endTime",
                            DateChangeUtils.getLatestTimeString(DateChangeUtils.DateStyle.YYYY_MM_DD, 0)
                        )
                    }
                    "30" -> {
                        params.addBodyParameter(
                            "startTime",
                            DateChangeUtils.getLatestTimeString(DateChangeUtils.DateStyle.YYYY_MM_DD, -29)
                        )
                        params.addBodyParameter(
                            "endTime",
                            DateChangeUtils.getLatestTimeString(DateChangeUtils.DateStyle.YYYY_MM_DD, 0)
                        )
                    }
                }
            } else if (!TextUtils.isEmpty(searchInfoBean.startTime) && !TextUtils.isEmpty(searchInfoBean.endTime)) {
                // Explicit bounds are sent only when both are non-empty; a single bound on its own
                // is dropped.
                params.addBodyParameter(
                    "startTime",
                    searchInfoBean.startTime
                )
                params.addBodyParameter(
                    "endTime",
                    searchInfoBean.endTime
                )
            }
            // endDate is sent independently of the startTime/endTime pair and of timeRange.
            if (!TextUtils.isEmpty(searchInfoBean.endDate)) {
                params.addBodyParameter("endDate", searchInfoBean.endDate)
            }
            if (!TextUtils.isEmpty(searchInfoBean.checkTemplateIds)) {
                params.addBodyParameter(
                    "checkTemplateIds",
                    searchInfoBean.checkTemplateIds
                )
            }
            if (!TextUtils.isEmpty(searchInfoBean.problemClassifyIds)) {
                params.addBodyParameter(
                    "problemClassifyIds",
                    searchInfoBean.problemClassifyIds
                )
            }
            if (!TextUtils.isEmpty(searchInfoBean.userIds)) {
                params.addBodyParameter("userIds", searchInfoBean.userIds)
            }
            // This historyId is read from SearchInfo as a string and is added independently of the
            // historyId argument checked earlier.
            if (!TextUtils.isEmpty(searchInfoBean.historyId)) {
                params.addBodyParameter("historyId", searchInfoBean.historyId)
            }
            if (null != searchInfoBean.openStatus)
                params.addBodyParameter("openStatus", searchInfoBean.openStatus)
            if (null != searchInfoBean.tagIds)
                params.addBodyParameter("tagIds", searchInfoBean.tagIds)
            if (null != searchInfoBean.createrId)
                params.addBodyParameter("createrId", searchInfoBean.createrId)
            if (null != searchInfoBean.isReformed)
                params.addBodyParameter("isReformed", searchInfoBean.isReformed.toString())
            if (null != searchInfoBean.ccUserId)
                params.addBodyParameter("ccUserId", searchInfoBean.ccUserId)
            if (null != searchInfoBean.relatedIds)
                params.addBodyParameter("relatedIds", searchInfoBean.relatedIds)
            // rejectCliamNum always goes with rejectCliamNumCond fixed at 3. Unlike reformNumCond
            // and claimNumCond, this condition is not taken from SearchInfo.
            if (null != searchInfoBean.rejectCliamNum) {
                params.addBodyParameter("rejectCliamNum", searchInfoBean.rejectCliamNum.toString())
                params.addBodyParameter("rejectCliamNumCond", 3)
            }
            if (!TextUtils.isEmpty(searchInfoBean.departmentType)) {
                params.addBodyParameter("departmentType", searchInfoBean.departmentType)
            }
        }
        // Paging is appended last, whether or not any filters were added.
        params.addBodyParameter("index", index.toString())
        params.addBodyParameter("num", num.toString())
        // The response is taken as a raw string and unwrapped by hand below, rather than parsed
        // into a model by the HTTP layer.
        OkHttpRequest.post(false, "shopweb-check/problem/getProblemsApp", params, object : StringHttpRequestCallback() {
            override fun onSuccess(result: String?) {
                super.onSuccess(result)
                try {
                    // A blank response produces no view call, so the view receives neither a list
                    // nor null.
                    if (!StringUtils.isBlank(result)) {
                        try {
                            // The list sits two levels deep, at result.data.data. optString
                            // returns "" for a missing key, which makes the next JSONObject
                            // constructor throw, so control reaches the catch and the view gets
                            // null.
                            val data: String = JSONObject(result).optString("data")
                            val listJson: String = JSONObject(data).optString("data")
                            // An explicit JSON null for the inner data comes back from optString
                            // as the text "null". It is treated as no list and reported to the
                            // view as null.
                            if (listJson != "null") {
                                // fastjson turns the array text into ProblemBean objects, matching
                                // fields by name.
                                val resBean: List<ProblemBean> =
                                    JSON.parseArray(listJson, ProblemBean::class.java)
                                if (null != view) {
                                    view.getProblemList(resBean)
                                }
                            } else {
                                if (null != view) {
                                    view.getProblemList(null)
                                }

                            }
                        } catch (e: Exception) {
                            // Any parse error ends here and the view gets a null list. So does an
                            // exception thrown from the view's own getProblemList, which leads to
                            // a second call with null.
                            e.printStackTrace()
                            if (null != view) {
                                view.getProblemList(null)
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Only exceptions from the blank check or from the null-list call in the inner
                    // catch reach here; they are logged and nothing else happens.
                    e.printStackTrace()
                }
            }

            // On a transport failure only the base callback runs. No view method is called, so the
            // view gets no list call for this request.
            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
            }
        })
    }

    /**
     * Variant driven entirely by SearchInfo: statuses and nodeIds come from the bean instead of
     * arguments. No relatedType, historyId or reform/claim count filters are sent. A taskId brings
     * taskSourceType with it, and createTimeOrder=0 is always added. Response handling follows the
     * same rules as the first overload.
     */
    fun getProblemList(
        cycleContext: HttpCycleContext?,
        searchInfoBean: SearchInfo?,
        index: Int,
        num: Int
    ) {
        val params = OkHttpRequestParams(cycleContext)
        if (null != searchInfoBean) {
            if (!TextUtils.isEmpty(searchInfoBean.problemStatuses))
                params.addBodyParameter(
                    "problemStatuses",
                    searchInfoBean.problemStatuses
                )
            if (!TextUtils.isEmpty(searchInfoBean.nodeIds)) {
                params.addBodyParameter("nodeIds", searchInfoBean.nodeIds)
            }
            if (null != searchInfoBean.isInvalid)
                params.addBodyParameter("isInvalid", searchInfoBean.isInvalid.toString())
            if (null != searchInfoBean.priority)
                params.addBodyParameter("priority", searchInfoBean.priority.toString())
            if (!TextUtils.isEmpty(searchInfoBean.sourceTypes))
                params.addBodyParameter("sourceTypes", searchInfoBean.sourceTypes)
            if (null != searchInfoBean.isAutoPass)
                params.addBodyParameter("isAutoPass", searchInfoBean.isAutoPass.toString())
            if (null != searchInfoBean.timeRange) {
                when (searchInfoBean.timeRange) {
                    "7" -> {
                        params.addBodyParameter(
                            "startTime",
                            DateChangeUtils.getLatestTimeString(DateChangeUtils.DateStyle.YYYY_MM_DD, -6)
                        )
                        params.addBodyParameter(
                            "endTime",
                            DateChangeUtils.getLatestTimeString(DateChangeUtils.DateStyle.YYYY_MM_DD, 0)
                        )
                    }
                    "30" -> {
                        params.addBodyParameter(
                            "startTime",
                            DateChangeUtils.getLatestTimeString(DateChangeUtils.DateStyle.YYYY_MM_DD, -29)
                        )
                        params.addBodyParameter(
                            "endTime",
                            DateChangeUtils.getLatestTimeString(DateChangeUtils.DateStyle.YYYY_MM_DD, 0)
                        )
                    }
                }
            } else if (!TextUtils.isEmpty(searchInfoBean.startTime) && !TextUtils.isEmpty(searchInfoBean.endTime)) {
                params.addBodyParameter(
                    "startTime",
                    searchInfoBean.startTime
                )
                params.addBodyParameter(
                    "endTime",
                    searchInfoBean.endTime
                )
            }
            if (!TextUtils.isEmpty(searchInfoBean.endDate)) {
                params.addBodyParameter("endDate", searchInfoBean.endDate)
            }
            if (!TextUtils.isEmpty(searchInfoBean.checkTemplateIds)) {
                params.addBodyParameter(
                    "checkTemplateIds",
                    searchInfoBean.checkTemplateIds
                )
            }
            if (!TextUtils.isEmpty(searchInfoBean.problemClassifyIds)) {
                params.addBodyParameter(
                    "problemClassifyIds",
                    searchInfoBean.problemClassifyIds
                )
            }
            if (!TextUtils.isEmpty(searchInfoBean.userIds)) {
                params.addBodyParameter("userIds", searchInfoBean.userIds)
            }
            // taskSourceType is sent only with a non-empty taskId and is not checked for null
            // itself.
            if (!TextUtils.isEmpty(searchInfoBean.taskId)) {
                params.addBodyParameter("taskId", searchInfoBean.taskId)
                params.addBodyParameter(
                    "taskSourceType", searchInfoBean.taskSourceType
                )
            }
            if (null != searchInfoBean.openStatus)
                params.addBodyParameter("openStatus", searchInfoBean.openStatus)
            if (null != searchInfoBean.tagIds)
                params.addBodyParameter("tagIds", searchInfoBean.tagIds)
            if (null != searchInfoBean.createrId)
                params.addBodyParameter("createrId", searchInfoBean.createrId)
            if (null != searchInfoBean.isReformed)
                params.addBodyParameter("isReformed", searchInfoBean.isReformed.toString())
            if (null != searchInfoBean.ccUserId)
                params.addBodyParameter("ccUserId", searchInfoBean.ccUserId)
            if (null != searchInfoBean.relatedIds)
                params.addBodyParameter("relatedIds", searchInfoBean.relatedIds)
            if (null != searchInfoBean.rejectCliamNum) {
                params.addBodyParameter("rejectCliamNum", searchInfoBean.rejectCliamNum.toString())
                params.addBodyParameter("rejectCliamNumCond", 3)
            }
            if (!TextUtils.isEmpty(searchInfoBean.departmentType)) {
                params.addBodyParameter("departmentType", searchInfoBean.departmentType)
            }
        }
        // createTimeOrder is fixed at 0 for this overload and is sent even when there is no
        // SearchInfo.
        params.addBodyParameter("createTimeOrder", 0)
        params.addBodyParameter("index", index.toString())
        params.addBodyParameter("num", num.toString())
        OkHttpRequest.post(false, "shopweb-check/problem/getProblemsApp", params, object : StringHttpRequestCallback() {
            override fun onSuccess(result: String?) {
                super.onSuccess(result)
                try {
                    if (!StringUtils.isBlank(result)) {
                        try {
                            val data: String = JSONObject(result).optString("data")
                            val listJson: String = JSONObject(data).optString("data")
                            if (listJson != "null") {
                                val resBean: List<ProblemBean> =
                                    JSON.parseArray(listJson, ProblemBean::class.java)
                                if (null != view) {
                                    view.getProblemList(resBean)
                                }
                            } else {
                                if (null != view) {
                                    view.getProblemList(null)
                                }

                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            if (null != view) {
                                view.getProblemList(null)
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
            }
        })
    }


    /**
     * Sends one decision, made of result plus optional content and media list, for the problem ids
     * passed as a single string. The view learns the outcome through dealCheckBatchSuccess or
     * showDetailsError.
     */
    fun dealWaitCheckBatch(
        activity: Activity?,
        httpCycleContext: HttpCycleContext?,
        problemIds: String?,
        result: Int,
        content: String?,
        list: List<ProblemPicVideoBean>?
    ) {
        // activity is cast to Context?, which holds for any Activity and keeps null as null. It is
        // passed to OnResponseCallback together with the loading_tips resource id.
        PromOperateApi.getInstance().dealWaitCheckBatch(
            PromOperateParamSet.dealWaitCheckBatch(
                httpCycleContext, problemIds, result, content, list
            ), object : OnResponseCallback<Any?>(
                activity as Context?, R.string.loading_tips
            ) {
                // The payload o is not used; the view gets only a success signal.
                override fun onSuccess(o: Any?) {
                    super.onSuccess(o)
                    if (null != view) {
                        view.dealCheckBatchSuccess()
                    }
                }

                // A response the server marks as an error arrives here with its own message, while
                // a transport failure goes to onFailure with msg. Both end in showDetailsError, so
                // the view cannot tell which kind of error occurred.
                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    if (null != view)
                        view.showDetailsError(errorMessage)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    if (null != view)
                        view.showDetailsError(msg)
                }
            })
    }
}
