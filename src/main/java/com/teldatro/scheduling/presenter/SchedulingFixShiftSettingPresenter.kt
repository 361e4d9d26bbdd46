/*
 * Loads the first page of shift templates for ISchedulingFixShiftSettingView and passes that
 * page's content list to getNewTemplateResult, or null on any error. The request and its callback
 * are tied to the given Activity and HttpCycleContext. Every view call runs inside a try that
 * prints and swallows exceptions.
 */
package com.teldatro.scheduling.presenter

import android.app.Activity

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.scheduling.SchedulingApi
import com.teldatro.api.scheduling.SchedulingParamSet
import com.teldatro.model.scheduling.ShiftsListBean
import com.teldatro.scheduling.iview.ISchedulingFixShiftSettingView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class SchedulingFixShiftSettingPresenter : BaseMvpPresenter<ISchedulingFixShiftSettingView>() {

    fun getNewTemplate(activity: Activity, httpCycleContext: HttpCycleContext) {
        // The request is fixed to page 1, a page size of 5 and an empty string for the last
        // argument, so later pages are never requested here.
        SchedulingApi.getInstance().getNewTemplate(SchedulingParamSet.
        getCommonPageWithGroupId(httpCycleContext, 1, 5,""), object :
                OnResponseCallback2<ShiftsListBean>(activity) {
            override fun onSuccess(shiftsListBean: ShiftsListBean?) {

            super.onSuccess(shiftsListBean)
            try {

                view?.getNewTemplateResult(shiftsListBean?.getContent())

            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }

        }

        override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    // The error paths use view!!, so with no view attached the throw lands in the
                    // catch and is only printed, whereas onSuccess simply skips the call.
                    view!!.getNewTemplateResult(null)

                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view!!.getNewTemplateResult(null)

                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }

        })

    }

    override fun initialize() {
    }
}
