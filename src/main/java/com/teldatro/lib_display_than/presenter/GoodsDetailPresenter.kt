/*
 * Fetches one goods detail by id and forwards the outcome to the view. Each response callback runs
 * its base handling first, then calls the view only while view is non-null, so a result that
 * arrives with no view is dropped.
 */
package com.teldatro.lib_display_than.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.displaythan.DisplayThanApi
import com.teldatro.api.displaythan.DisplayThanParamsSet
import com.teldatro.lib_display_than.iview.IGoodsDetailView
import com.teldatro.model.display.GoodsDetailBean
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class GoodsDetailPresenter : BaseMvpPresenter<IGoodsDetailView>() {

    /**
     * 获取商品详情
     */
    fun getGoodsdetail(cycleContext: HttpCycleContext?, id: Int) {
        DisplayThanApi.getInstance()
            .getGoodsDetail(DisplayThanParamsSet.getGoodsDetail(cycleContext, id), object :
                OnResponseCallback<GoodsDetailBean>() {

                override fun onSuccess(bean: GoodsDetailBean?) {
                    super.onSuccess(bean)
                    // A null body on success throws here rather than reaching the view.
                    view?.getGoodsDetail(bean!!)
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    // Server-side errors and request failures both end in msgFailure, so the view
                    // sees only the message.
                    view?.msgFailure(errorMessage)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.msgFailure(msg)
                }
            })
    }


    /**
     * Empty, since this presenter needs no setup.
     */
    override fun initialize() {

    }
}
