/*
 * Fetches a page of display tasks and reports the outcome through IDisplayTaskDetailView.
 * DisPlayComparisonParamsSet builds the request and DisPlayComparisonApi sends it. Each callback
 * runs its base handler before forwarding the parsed bean or the error text. The view is skipped
 * when it is null.
 */
package com.teldatro.lib_display_comparison.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.displaycomparison.DisPlayComparisonApi
import com.teldatro.api.displaycomparison.DisPlayComparisonParamsSet
import com.teldatro.lib_display_comparison.iview.IDisplayTaskDetailView
import com.teldatro.model.displaytask.DisPlayTaskBean
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class DisplayTaskDetailPresenter : BaseMvpPresenter<IDisplayTaskDetailView>() {

    override fun initialize() {

    }

    fun getTaskList(httpCycleContext: HttpCycleContext,status:Int,related:Int,startTime:String,
                    endTime:String,pageNumber:Int,pageSize:Int){
        // The argument order is status, related, then the time range and paging; all reach the
        // params builder unchanged.
        DisPlayComparisonApi.getInstance().getDisplayTaskList(DisPlayComparisonParamsSet.getDisPlayTaskList(
                httpCycleContext,status,related,startTime,endTime,pageNumber,pageSize),object:OnResponseCallback<DisPlayTaskBean>(){
            // Only the base start handling runs; the view is not told when the request begins.
            override fun onStart() {
                super.onStart()

            }
            override fun onSuccess(t: DisPlayTaskBean?) {
                super.onSuccess(t)

                try {
                    // A null bean throws on t!!, is printed, and leaves the view without any
                    // callback.
                    view?.getTaskList(t!!)
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    view?.getFailed(errorMessage!!)
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)

                try {
                    // As in onSuccessError, a null message makes !! throw, so getFailed is skipped
                    // and only the stack trace is printed.
                    view?.getFailed(msg!!)
                }catch (e:Exception){
                    e.printStackTrace()
                }

            }
        })
    }

}
