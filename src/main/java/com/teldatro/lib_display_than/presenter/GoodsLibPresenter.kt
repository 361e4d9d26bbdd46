/*
 * Loads goods categories and pages of goods for the library view. Both methods build their
 * parameters through DisplayThanParamsSet, issue the call through the shared DisplayThanApi
 * instance and forward the result only when a view is present. Every error path ends in
 * msgFailure. The two requests share no state here, so they can be issued in any order.
 */
package com.teldatro.lib_display_than.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.displaythan.DisplayThanApi
import com.teldatro.api.displaythan.DisplayThanParamsSet
import com.teldatro.lib_display_than.iview.IGoodsLibView
import com.teldatro.model.display.GoodsCateBean
import com.teldatro.model.display.NewExhibitGoodsBean
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class GoodsLibPresenter : BaseMvpPresenter<IGoodsLibView>() {

    /**
     * 获取分类列表
     */
    fun getCateList(cycleContext: HttpCycleContext?) {
        DisplayThanApi.getInstance()
            .getCateList(DisplayThanParamsSet.getCateList(cycleContext), object :
                OnResponseCallback<MutableList<GoodsCateBean>>() {

                override fun onSuccess(list: MutableList<GoodsCateBean>?) {
                    super.onSuccess(list)
                    // A null list is forwarded unchanged, since getCateList accepts null.
                    view?.getCateList(list)
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    // The result code is dropped; only the message reaches the view.
                    view?.msgFailure(errorMessage)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.msgFailure(msg)
                }
            })
    }

    /**
     * 获取商品列表
     */
    fun getGoodsList(
        cycleContext: HttpCycleContext?,
        isMyNew: Boolean,
        firstCate: Int,
        secondCate: Int,
        statusStr: String?,
        pageNumber: Int,
        pageSize: Int
    ) {
        // Every filter and paging argument goes to the parameter builder unchanged; nothing here
        // checks the page values.
        DisplayThanApi.getInstance()
            .getGoodsList(
                DisplayThanParamsSet.getGoodsList(
                    cycleContext,
                    isMyNew,
                    firstCate,
                    secondCate,
                    statusStr,
                    pageNumber,
                    pageSize
                ), object :
                    OnResponseCallback<NewExhibitGoodsBean>() {

                    override fun onSuccess(data: NewExhibitGoodsBean?) {
                        super.onSuccess(data)
                        // isMyNew is taken from the enclosing call, not the response, so each
                        // result carries the flag of the request that produced it; a null body
                        // throws.
                        view?.getGoodsList(data!!, isMyNew)
                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        // Both error paths report through msgFailure, so the view gets only the
                        // message.
                        view?.msgFailure(errorMessage)
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        view?.msgFailure(msg)
                    }
                })
    }

    /**
     * No setup is needed.
     */
    override fun initialize() {

    }
}
