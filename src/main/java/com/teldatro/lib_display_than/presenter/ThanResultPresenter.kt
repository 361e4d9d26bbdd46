/*
 * Loads one comparison record by id and delivers the ExhibitComparisonBean to the view.
 * getExhibitLogInfo wraps the id in request parameters, and its callback sends a server-reported
 * error and a transport failure to the same msgFailure method, so the view treats both alike.
 */
package com.teldatro.lib_display_than.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.displaythan.DisplayThanApi
import com.teldatro.api.displaythan.DisplayThanParamsSet
import com.teldatro.lib_display_than.iview.IThanResultView
import com.teldatro.model.display.ExhibitComparisonBean
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class ThanResultPresenter : BaseMvpPresenter<IThanResultView?>(){
    override fun initialize() {
    }

    fun getExhibitLogInfo(httpCycleContext: HttpCycleContext, id:Int){
        DisplayThanApi.getInstance().getExhibitLogInfo(DisplayThanParamsSet.getExhibitLogInfo(httpCycleContext,id), object : OnResponseCallback<ExhibitComparisonBean>() {
            override fun onSuccess(data: ExhibitComparisonBean?) {
                super.onSuccess(data)
                // The body is forced non-null before it reaches the view; when the view is null,
                // the result is discarded.
                view?.getExhibitInfo(data!!)

            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.msgFailure(errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.msgFailure(msg)
            }
        })
    }
}
