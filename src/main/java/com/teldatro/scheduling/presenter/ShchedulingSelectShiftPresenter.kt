/*
 * Fetches one page of shift templates for IShchedulingSelectShiftView, optionally filtered by a
 * keyword. getNewTemplate sends the request, and each callback path calls getNewTemplateResult
 * once, with the page content or with null. isRefresh is passed back to the view unchanged on
 * every path. Any exception thrown by the view is printed and swallowed.
 */
package com.teldatro.scheduling.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.scheduling.SchedulingApi
import com.teldatro.api.scheduling.SchedulingParamSet
import com.teldatro.model.scheduling.ShiftsListBean
import com.teldatro.scheduling.iview.IShchedulingSelectShiftView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class ShchedulingSelectShiftPresenter : BaseMvpPresenter<IShchedulingSelectShiftView>() {

    fun getNewTemplate(httpCycleContext: HttpCycleContext,
                       pageNum:Int,
                       isRefresh:Boolean,
                       keyWord:String? = null) {

        // The page size is fixed at 500 and pageNum is sent as given; keyWord defaults to null
        // when the caller omits it.
        SchedulingApi.getInstance().getNewTemplate(SchedulingParamSet.
        getCommonPageWithGroupId(httpCycleContext, pageNum, 500,keyWord), object :
                OnResponseCallback2<ShiftsListBean>() {
            override fun onSuccess(shiftsListBean: ShiftsListBean?) {
                super.onSuccess(shiftsListBean)
                try {
                    view?.getNewTemplateResult(shiftsListBean?.getContent(),isRefresh)

                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    view?.getNewTemplateResult(null, isRefresh)

                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view?.getNewTemplateResult(null, isRefresh)

                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }

        })
    }

    override fun initialize() {
    }
}
