/*
 * Searches goods by name under an algoCode through GoodsMarkApi.goodsSearch and shows the matches
 * as recommendations on an IEditGoodsView. On success the GoodsSearchBean list goes straight to
 * recommendGoods. onSuccessError and onFailure both report through getFailure after their base
 * handlers run.
 */
package com.teldatro.lib_good_mark.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.goodsmark.GoodsMarkApi
import com.teldatro.api.goodsmark.GoodsMarkParamsSet
import com.teldatro.lib_good_mark.iview.IEditGoodsView
import com.teldatro.model.goodsmark.GoodsSearchBean
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class EditGoodsPresenter : BaseMvpPresenter<IEditGoodsView>() {
    /**
     * name and algoCode are passed to GoodsMarkParamsSet.goodsSearch as given, nulls included,
     * with no check in this method.
     */
    fun recommendGoods(httpCycleContext: HttpCycleContext?, name: String?, algoCode: String?) {
        GoodsMarkApi.getInstance().goodsSearch(GoodsMarkParamsSet.goodsSearch(httpCycleContext, name, algoCode),
            object : OnResponseCallback<List<GoodsSearchBean>>() {
                override fun onSuccess(list: List<GoodsSearchBean>?) {
                    super.onSuccess(list)
                    view?.recommendGoods(list!!)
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

    override fun initialize() {}
}
