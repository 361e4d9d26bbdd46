/*
 * Fetches electronic-control info for a department and forwards the result to the attached view.
 * getElectronicInfo builds request params with ElectronicParamsSet and hands them to the shared
 * ElectronicApi instance. An anonymous callback then routes the outcome: success passes the bean
 * through unchanged, while both error paths send a message to queryFailed.
 */
package com.teldatro.lib_electronic_control_engineer.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.smartworkshop.ElectronicApi
import com.teldatro.api.smartworkshop.ElectronicParamsSet
import com.teldatro.lib_electronic_control_engineer.iview.IElectronicControlView
import com.teldatro.model.smartworkshop.ElectronicControlBean
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class ElectronicControlPresenter : BaseMvpPresenter<IElectronicControlView?>() {
    override fun initialize() {}
    fun getElectronicInfo(httpCycleContext: HttpCycleContext?, depId: Int) {
        val params: OkHttpRequestParams = ElectronicParamsSet.getElectronicInfo(httpCycleContext, depId)
        ElectronicApi.getInstance().requestElectronicInfo(params, object : OnResponseCallback2<ElectronicControlBean?>() {
            override fun onStart() {
                super.onStart()
            }

            override fun onSuccess(electronicControlBean: ElectronicControlBean?) {
                super.onSuccess(electronicControlBean)
                try {
                    // The view is read when the response arrives, not when the request starts, and
                    // the update is skipped if it is null at that moment. Any exception thrown by
                    // the view is printed and swallowed, so it does not propagate out of the
                    // callback.
                    val iView = view
                    iView?.queryElectronicInfo(electronicControlBean)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Server-side errors and transport failures both end in queryFailed. They differ only
            // in which message is passed: errorMessage here, msg below.
            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    val iView = view
                    iView?.queryFailed(errorMessage)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    val iView = view
                    iView?.queryFailed(msg)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }
}
