/*
 * Fetches a page of problems that can be merged, keyed by an id, a problemIds string, an index and
 * a count, all passed unchanged to PromOperateParamSet.getMergeProblem. The typed list goes to
 * getMergeProblemSuccess. Server and transport errors both go to onFailure. The view is reached
 * through safe calls, so nothing happens when it is detached.
 */
package com.teldatro.libproblem.presenter

import android.app.Activity
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.problem.PromOperateApi
import com.teldatro.api.problem.PromOperateParamSet
import com.teldatro.libproblem.R
import com.teldatro.libproblem.iview.IProblemMergeView
import com.teldatro.model.problem.ProblemBean
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

/**
 * 功能描述： 问题合并
 */
class ProblemMergePresenter : BaseMvpPresenter<IProblemMergeView>() {
    override fun initialize() {

    }

    /**
     * 获取可合并问题列表
     */
    fun getMergeProblems(activity: Activity?, httpCycleContext: HttpCycleContext?, id: String?, problemIds: String?, index: Int, num: Int) {
        PromOperateApi.instance.getMergeProblem(PromOperateParamSet.getMergeProblem(httpCycleContext, id, problemIds, index, num), object : OnResponseCallback<List<ProblemBean>>(activity, R.string.loading_tips) {
            override fun onSuccess(list: List<ProblemBean>?) {
                super.onSuccess(list)
                // The list is passed on as received, null included, so the view must handle a null
                // list.
                view?.getMergeProblemSuccess(list)
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                // Only the error message is forwarded; the result code stops at the superclass.
                view?.onFailure(errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.onFailure(msg)
            }
        })
    }
}
