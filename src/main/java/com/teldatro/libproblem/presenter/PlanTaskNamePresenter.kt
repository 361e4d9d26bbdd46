/*
 * Fetches one page of plan tasks filtered by a store plan name and hands its records list to an
 * IPlanTaskNameView. getTaskList is the only request. Success, server errors and transport
 * failures each map to one view call, made after super runs.
 */
package com.teldatro.libproblem.presenter

import android.app.Activity

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.problem.PromOperateApi
import com.teldatro.api.problem.PromOperateParamSet
import com.teldatro.libproblem.R
import com.teldatro.libproblem.iview.IPlanTaskNameView
import com.teldatro.model.cruise.PLanRecord
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class PlanTaskNamePresenter : BaseMvpPresenter<IPlanTaskNameView>(){

    /**
     * The body is empty, so nothing has to be prepared before getTaskList.
     */
    override fun initialize() {

    }


    /**
     * pageNum and pageSize are forwarded unchanged, so the caller controls paging. The Activity
     * and a string resource go to the OnResponseCallback2 constructor.
     */
    fun getTaskList(activity: Activity?,httpCycleContext : HttpCycleContext?,storePlanName : String?,pageNum : Int,pageSize : Int) {
        PromOperateApi.getInstance().getPlanTaskList(PromOperateParamSet.getPlanTaskName(httpCycleContext,storePlanName,pageNum,pageSize),object : OnResponseCallback2<PLanRecord>(activity, R.string.loading_tips) {
            override fun onSuccess(bean: PLanRecord?) {
                super.onSuccess(bean)
                // A null PLanRecord gives getPlanList a null list rather than an error, so the
                // view must accept null.
                view?.getPlanList(bean?.records)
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


}
