/*
 * Fetches a page of display check records and reports the outcome through IDisplayCheckDetailView.
 * DisPlayComparisonParamsSet builds the request and DisPlayComparisonApi sends it. The anonymous
 * OnResponseCallback runs its base handler first, then forwards the parsed bean or the error text
 * to the view, which is skipped when null.
 */
package com.teldatro.lib_display_comparison.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.displaycomparison.DisPlayComparisonApi
import com.teldatro.api.displaycomparison.DisPlayComparisonParamsSet
import com.teldatro.lib_display_comparison.iview.IDisplayCheckDetailView
import com.teldatro.model.displaytask.DisplayCheckBean
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class DisplayCheckDetailPresenter : BaseMvpPresenter<IDisplayCheckDetailView>() {

    override fun initialize() {

    }

    fun getDisPlayCheckList(httpCycleContext: HttpCycleContext,status:Int,qualified:Int,startTime:String,
                            endTime:String,pageNumber:Int,pageSize:Int){
        // Every filter and paging argument is passed through unchanged; the presenter does no
        // checking of dates or page numbers.
        DisPlayComparisonApi.getInstance().getDisplayCheckList(
                DisPlayComparisonParamsSet.getDisPlayCheckList(
                        httpCycleContext,status,qualified,startTime,endTime,pageNumber,pageSize),object:OnResponseCallback<DisplayCheckBean>(){
            override fun onSuccess(t: DisplayCheckBean?) {
                super.onSuccess(t)
                try {
                    // A null body makes t!! throw, which the catch only prints, so the view gets
                    // neither callback.
                    view?.getDisPlayCheckList(t!!)
                }catch (e:Exception){
                    e.printStackTrace()
                }

            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    // A null errorMessage fails the same way: the exception is printed and
                    // getFailed is not called.
                    view?.getFailed(errorMessage!!)
                }catch (e:Exception){
                    e.printStackTrace()
                }

            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view?.getFailed(msg!!)
                }catch (e:Exception){
                    e.printStackTrace()
                }

            }
        })
    }

}
