/*
 * Saves a shift template built from a SaveShiftBean through SchedulingApi and reports the outcome
 * to ISchedulingCreateOrModifyShiftView as a flag plus an optional code. Each of the callback's
 * three paths calls saveNewTemplateResult once. The call sits inside a try that prints and
 * swallows any exception and is skipped when no view is attached.
 */
package com.teldatro.scheduling.presenter

import android.app.Activity

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.scheduling.SchedulingApi
import com.teldatro.api.scheduling.SchedulingParamSet
import com.teldatro.model.scheduling.SaveShiftBean
import com.teldatro.scheduling.iview.ISchedulingCreateOrModifyShiftView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class SchedulingCreateOrModifyShiftPresenter : BaseMvpPresenter<ISchedulingCreateOrModifyShiftView>() {

    fun saveNewTemplate(activity: Activity, httpCycleContext: HttpCycleContext, saveShiftBean: SaveShiftBean) {

        SchedulingApi.getInstance().saveNewTemplate(SchedulingParamSet.saveNewTemplate(httpCycleContext,
                saveShiftBean), object : OnResponseCallback<Any>(activity) {
            override fun onSuccess(o: Any?) {
                super.onSuccess(o)
                try {
                    view?.saveNewTemplateResult(true, null)

                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    // A server error passes its resultCode, whereas success passes null.
                    view?.saveNewTemplateResult(false, code = resultCode)

                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    // A transport failure passes the fixed string "fail" rather than a server
                    // code. As a result, the view gets a non-null code on every failure path
                    // except a server error whose resultCode is null.
                    view?.saveNewTemplateResult(false, "fail")

                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }

        })

    }

    override fun initialize() {
    }
}
