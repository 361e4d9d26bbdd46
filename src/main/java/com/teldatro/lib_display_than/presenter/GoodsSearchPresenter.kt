/*
 * Loads goods categories and name-searched pages of goods for the search view. Requests go through
 * DisplayThanApi with parameters from DisplayThanParamsSet. Each callback runs its base handling
 * first, then notifies the view only if view is non-null. Success hands over the data, and both
 * error callbacks collapse into msgFailure.
 */
package com.teldatro.lib_display_than.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.displaythan.DisplayThanApi
import com.teldatro.api.displaythan.DisplayThanParamsSet
import com.teldatro.lib_display_than.iview.IGoodsSearchView
import com.teldatro.model.display.GoodsCateBean
import com.teldatro.model.display.GoodsSearchBean
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class GoodsSearchPresenter : BaseMvpPresenter<IGoodsSearchView>() {

    /**
     * 获取分类列表
     */
    fun getCateList(cycleContext: HttpCycleContext?) {
        // Same category request as in GoodsLibPresenter, but the result goes to the search view.
        DisplayThanApi.getInstance()
            .getCateList(DisplayThanParamsSet.getCateList(cycleContext), object :
                OnResponseCallback<MutableList<GoodsCateBean>>() {

                override fun onSuccess(list: MutableList<GoodsCateBean>?) {
                    super.onSuccess(list)
                    // The list may be null and is forwarded unchanged.
                    view?.getCateList(list)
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

    /**
     * 获取搜索到的商品列表
     */
    fun getSearchGoodsList(
        cycleContext: HttpCycleContext?,
        goodsName: String?,
        pageNumber: Int,
        pageSize: Int
    ) {
        // goodsName, which may be null, and the paging values go to the parameter builder as
        // given.
        DisplayThanApi.getInstance()
            .getSearchGoods(
                DisplayThanParamsSet.getSearchGoods(
                    cycleContext, goodsName, pageNumber, pageSize
                ), object :
                    OnResponseCallback<GoodsSearchBean>() {

                    override fun onSuccess(goodsSearchBean: GoodsSearchBean?) {
                        super.onSuccess(goodsSearchBean)
                        // A null body throws before the view is called.
                        view?.getGoodList(goodsSearchBean!!)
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
     * No setup is needed.
     */
    override fun initialize() {

    }
}
