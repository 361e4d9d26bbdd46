/*
 * Loads one page of data-manage records for IProblemDataManageView and deletes a record by id.
 * Both requests pass the activity and R.string.loading_tips to OnResponseCallback, and every view
 * call uses a safe call, so responses that arrive after the view is gone are dropped. Neither
 * method cancels an earlier request, and the presenter keeps no paging state, so the caller tracks
 * page numbers and refreshes the list after a delete.
 */
package com.teldatro.libproblem.presenter

import android.app.Activity

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.problem.PromOperateApi
import com.teldatro.api.problem.PromOperateParamSet
import com.teldatro.libproblem.R
import com.teldatro.libproblem.iview.IProblemDataManageView
import com.teldatro.model.problem.ProblemDataManage
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class ProblemDataManagePresenter : BaseMvpPresenter<IProblemDataManageView>() {
    override fun initialize() {}

    /**
     * pageNumber and pageSize go to the parameter builder unchanged, so the caller decides where
     * numbering starts; overlapping page requests each reach the view.
     */
    fun getDataManage(activity: Activity?, httpCycleContext: HttpCycleContext?, pageNumber: Int, pageSize: Int) {
        PromOperateApi.getInstance().getDataManage(PromOperateParamSet.getDataManage(httpCycleContext, pageNumber, pageSize), object : OnResponseCallback<List<ProblemDataManage>>(activity, R.string.loading_tips) {
            override fun onSuccess(list: List<ProblemDataManage>?) {
                super.onSuccess(list)
                // The list is forwarded as received, so the view must handle null as well as an
                // empty page.
                view?.getDataManageSuccess(list)
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.onFailure(errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.onFailure(msg)
            }
        })
    }

    /**
     * Deletes by the record's id; the presenter does not remove the record from any list it holds,
     * since it holds none.
     */
    fun deleteDataManage(activity: Activity?, httpCycleContext: HttpCycleContext?, id: Int) {
        PromOperateApi.getInstance().deleteDataManage(PromOperateParamSet.deleteDataManage(httpCycleContext, id), object : OnResponseCallback<String>(activity, R.string.loading_tips) {
            override fun onSuccess(s: String?) {
                // On success the view gets no callback, so the displayed list stays as it was
                // until the caller reloads it.
                super.onSuccess(s)
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                // Errors from either request go to the same view.onFailure, so the view cannot
                // tell whether a load or a delete failed.
                view?.onFailure(errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.onFailure(msg)
            }
        })
    }
}
