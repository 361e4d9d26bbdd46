/*
 * Requests one page of exhibits and hands its list to the view together with the caller's
 * isRefresh flag. Errors are reported to the view as messages.
 */
package com.teldatro.lib_display_than.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.displaythan.DisplayThanApi
import com.teldatro.api.displaythan.DisplayThanParamsSet
import com.teldatro.lib_display_than.iview.IMainView
import com.teldatro.model.display.ExhibitListBean
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class MainPresenter : BaseMvpPresenter<IMainView>() {
    /**
     * 获取展示列表
     */
    fun getExhibitList(
        cycleContext: HttpCycleContext?,
        pageNumber: Int,
        pageSize: Int,
        isRefresh: Boolean
    ) {
        // pageNumber and pageSize go to the parameter builder as given; isRefresh is not sent and
        // is only held by the callback.
        DisplayThanApi.getInstance()
            .getExhibitByPage(DisplayThanParamsSet.getExhibitList(cycleContext, pageNumber, pageSize), object :
                OnResponseCallback<ExhibitListBean>() {

                override fun onSuccess(data: ExhibitListBean?) {
                    super.onSuccess(data)
                    // Only the list field of the response reaches the view; a null body throws.
                    view?.getExhibitList(data!!.list, isRefresh)
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    // The result code is discarded in favour of the message.
                    view?.msgFailure(errorMessage)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.msgFailure(msg)
                }
            })
    }

    override fun initialize() {

    }
}
