/*
 * Loads one page of problems filtered by status and passes the total and the list to the attached
 * view. The page number becomes a row offset, so with mPage = 2 and mLimit = 20 the request sends
 * index = 40 and num = 20. Only a failed first page (mPage == 0) reaches the view as an error,
 * which keeps a failed load of a later page from replacing content that is already shown.
 */
package com.teldatro.libproblem.presenter

import android.app.Activity
import com.oblaria.okhttplib.okhttp.BaseHttpRequestCallback
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.teldatro.api.OkHttpRequest
import com.teldatro.libproblem.R
import com.teldatro.libproblem.iview.IProblemBatchForwardView
import com.teldatro.model.problem.NewProblemChangeResult
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class ProblemBatchForwardPresenter : BaseMvpPresenter<IProblemBatchForwardView>() {

    override fun initialize() {}

    fun getProblemList(activity: Activity?, httpCycleContext: HttpCycleContext?, mPage: Int, mLimit: Int, status: String) {
        val params = OkHttpRequestParams(httpCycleContext)
        params.addBodyParameter("problemStatuses", status)
        params.addBodyParameter("index", mPage * mLimit)
        params.addBodyParameter("num", mLimit)
        OkHttpRequest.post("shopweb-check/problem/getProblemsApp", params,
                object : BaseHttpRequestCallback<NewProblemChangeResult>() {
                    override fun onStart() {
                        super.onStart()
                    }

                    override fun onSuccess(newProblemChangeResult: NewProblemChangeResult?) {
                        super.onSuccess(newProblemChangeResult)
                        // Nothing reaches the view when either the result or its data is null, so
                        // a caller waiting for a response gets no callback in that case.
                        newProblemChangeResult?.data?.let {
                            view?.getProblemList(it.total, it.data!!)
                        }
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        // Errors on page 1 or later are dropped silently, so any load-more spinner
                        // has to be reset elsewhere.
                        if (mPage == 0) {
                            //加载失败可能是掉线了 也可能是请求失败
                            if (errorCode == 1005) {
                            } else {
                                view?.showDetailsError(activity?.getString(R.string.get_data_exception))
                            }
                        }
                    }

                })

    }

}
