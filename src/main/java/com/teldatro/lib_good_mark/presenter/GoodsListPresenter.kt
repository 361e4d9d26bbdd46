/*
 * Searches the goods library by name for an algoCode and passes the matching records to
 * IGoodsListView. The request goes through GoodsMarkParamsSet.goodsList and the GoodsMarkApi
 * singleton, and both server errors and network failures reach the view's getFailure as one
 * message.
 */
package com.teldatro.lib_good_mark.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.goodsmark.GoodsMarkApi
import com.teldatro.api.goodsmark.GoodsMarkParamsSet
import com.teldatro.lib_good_mark.iview.IGoodsListView
import com.teldatro.model.goodsmark.GoodsRecord
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

/**
 * 支持用户检索商品库中的商品
 */
class GoodsListPresenter : BaseMvpPresenter<IGoodsListView>() {

    override fun initialize() {

    }

    /**
     * goodsName is forwarded as given, and the whole result list is delivered at once, with no
     * paging parameters.
     */
    fun goodsRecord(httpCycleContext: HttpCycleContext?, algoCode: String?, goodsName: String?) {
        GoodsMarkApi.getInstance().getGoodsList(GoodsMarkParamsSet.goodsList(httpCycleContext, algoCode, goodsName), object : OnResponseCallback<List<GoodsRecord>>() {
            override fun onSuccess(list: List<GoodsRecord>?) {
                super.onSuccess(list)
                view?.getGoodsList(list!!)
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.getFailure(errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.getFailure(msg)
            }
        })
    }
}
