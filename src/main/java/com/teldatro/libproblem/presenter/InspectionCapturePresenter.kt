/*
 * Loads a page of inspection capture records filtered by store plan name and forwards them to the
 * bound view. getInspectionCaptureList builds the request with PromOperateParamSet and sends it
 * through PromOperateApi. It uses a typed OnResponseCallback2 that already yields
 * InspectionCaptureBean lists, so no JSON parsing happens here.
 */
package com.teldatro.libproblem.presenter

import android.app.Activity

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.problem.PromOperateApi
import com.teldatro.api.problem.PromOperateParamSet
import com.teldatro.libproblem.R
import com.teldatro.libproblem.iview.IInspectionCaptureView
import com.teldatro.model.cruise.InspectionCaptureBean
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class InspectionCapturePresenter: BaseMvpPresenter<IInspectionCaptureView?>() {
    override fun initialize() {

    }

    fun getInspectionCaptureList(activity: Activity?, httpCycleContext: HttpCycleContext?, storePlanName: String?, pageNum: Int, pageSize: Int) {
        // The callback is built with the activity and the loading_tips string resource alongside
        // its reply handlers.
        PromOperateApi.getInstance().getInspectionCaptureList(PromOperateParamSet.getInspectionCapture(httpCycleContext, storePlanName, pageNum, pageSize), object: OnResponseCallback2<List<InspectionCaptureBean>>(activity, R.string.loading_tips) {
            override fun onSuccess(list: List<InspectionCaptureBean>?) {
                super.onSuccess(list)
                // The list may be null and goes to the view unchanged; both error paths pass only
                // their message to onFailure.
                view?.getInspectionCaptureList(list)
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
