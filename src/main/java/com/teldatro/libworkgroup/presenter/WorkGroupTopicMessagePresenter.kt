/*
 * Fetches one IndexCountBean through WorkGroupApi and passes it to the attached
 * IWorkGroupTopicMessageView. Server errors and transport failures are passed on as null, so the
 * view sees null both for a null payload and for any failure. Every view call is wrapped, so its
 * exceptions are printed and also reported through ReportErrorUtils.
 */
package com.teldatro.libworkgroup.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.workgroup.WorkGroupApi
import com.teldatro.api.workgroup.WorkGroupParamsSet
import com.teldatro.libworkgroup.iview.IWorkGroupTopicMessageView
import com.teldatro.model.workgroup.IndexCountBean
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.ReportErrorUtils

class WorkGroupTopicMessagePresenter : BaseMvpPresenter<IWorkGroupTopicMessageView>() {

    /**
     * The request params come only from the callback context; there is no paging or refresh flag.
     */
    fun getIndexCount(httpCycleContext: HttpCycleContext?) {
        WorkGroupApi.getInstance().getIndexCount(WorkGroupParamsSet.getIndexCount(httpCycleContext), object : OnResponseCallback<IndexCountBean>() {
            override fun onSuccess(data: IndexCountBean?) {
                super.onSuccess(data)
                try {
                    getView()?.getIndexCountResult(data)
                } catch (e: Exception) {
                    e.printStackTrace()
                    ReportErrorUtils.postCatchedException(e)
                }
            }

            // A server error carries resultCode and errorMessage, but neither is passed to the
            // view.
            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    getView()?.getIndexCountResult(null)
                } catch (e: Exception) {
                    e.printStackTrace()
                    ReportErrorUtils.postCatchedException(e)
                }
            }

            override fun onFailure(errorCode: Int, errorNo: String?) {
                super.onFailure(errorCode, errorNo)
                try {
                    getView()?.getIndexCountResult(null)
                } catch (e: Exception) {
                    e.printStackTrace()
                    ReportErrorUtils.postCatchedException(e)
                }
            }
        })
    }

    override fun initialize() {}

}
