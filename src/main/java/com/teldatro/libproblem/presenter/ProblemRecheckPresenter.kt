/*
 * Loads pages of problems for recheck and submits batch review or recheck decisions, reporting to
 * an IProblemRecheckView. getProblemList sends a fixed relatedType with a status and turns the
 * page number and size into an offset. The HTTP layer parses the body into NewProblemChangeResult.
 * dealWaitCheckBatch uses the same PromOperateApi call and view routing as ProblemPresenter. Every
 * view call is skipped when no view is attached.
 */
package com.teldatro.libproblem.presenter

import android.app.Activity
import android.content.Context
import com.oblaria.okhttplib.okhttp.BaseHttpRequestCallback
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.problem.PromOperateApi
import com.teldatro.api.problem.PromOperateParamSet
import com.teldatro.libproblem.R
import com.teldatro.libproblem.iview.IProblemRecheckView
import com.teldatro.model.problem.DataBean
import com.teldatro.model.problem.NewProblemChangeResult
import com.teldatro.model.problem.ProblemPicVideoBean
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class ProblemRecheckPresenter : BaseMvpPresenter<IProblemRecheckView>() {
    override fun initialize() {
    }

    /**
     * 任务复查列表
     *
     * @param activity
     * @param httpCycleContext
     * @param isCancel
     * @param mPage
     * @param mLimit
     * @param status
     */
    fun getProblemList(
        activity: Activity?,
        httpCycleContext: HttpCycleContext?,
        isCancel: Boolean,
        mPage: Int,
        mLimit: Int,
        status: Int
    ) {
        val params = OkHttpRequestParams(httpCycleContext)
        // relatedType is fixed at 4 here. status is sent as an Int with no emptiness check, unlike
        // the string filters in ProblemPresenter.
        params.addBodyParameter("relatedType", 4)
        params.addBodyParameter("problemStatuses", status)
        // mPage is zero-based and is turned into an offset: page 2 with mLimit 20 sends index=40
        // and num=20.
        params.addBodyParameter("index", mPage * mLimit)
        params.addBodyParameter("num", mLimit)
        // isCancel is passed straight to OkHttpRequest.post. The generic type means the callback
        // receives a parsed NewProblemChangeResult instead of a string.
        OkHttpRequest.post(isCancel, "shopweb-check/problem/getProblemsApp", params,
            object : BaseHttpRequestCallback<NewProblemChangeResult>() {
                override fun onStart() {
                    super.onStart()
                }

                override fun onSuccess(result: NewProblemChangeResult?) {
                    super.onSuccess(result)
                    val data: DataBean? = result?.data
                    // A null result or null data produces no view call. When data is present,
                    // data.data must be non-null, because !! throws otherwise. The total and the
                    // list reach the view together.
                    if (null != data) {
                        if (null != view) {
                            view.getProblemList(data.total, data.data!!)
                        }
                    }


                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    // An error is shown only for the first page and not for error code 1005;
                    // failures on later pages, and that code, end without a view call.
                    if (mPage == 0) {
                        if (errorCode != 1005) {
                            if (null != view)
                                view.showDetailsError(activity?.getString(R.string.get_data_exception))

                        }
                    }

                }
            })
    }

    /**
     * 批量审核和批量复查
     */
    fun dealWaitCheckBatch(
        activity: Activity?,
        httpCycleContext: HttpCycleContext?,
        problemIds: String?,
        result: Int,
        content: String?,
        list: List<ProblemPicVideoBean>?
    ) {
        PromOperateApi.getInstance().dealWaitCheckBatch(
            PromOperateParamSet.dealWaitCheckBatch(
                httpCycleContext, problemIds, result, content, list
            ), object : OnResponseCallback<Any?>(activity as Context?, R.string.loading_tips) {
                // The payload o is not used; the view gets only dealCheckBatchSuccess. Server
                // errors and transport failures below both end in showDetailsError.
                override fun onSuccess(o: Any?) {
                    super.onSuccess(o)
                    if (null != view) {
                        view.dealCheckBatchSuccess()
                    }
                }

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
