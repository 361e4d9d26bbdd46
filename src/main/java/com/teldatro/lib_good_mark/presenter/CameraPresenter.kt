/*
 * Sends a picture reference to GoodsMarkApi for goods recognition and passes the result to an
 * ICameraView. The same pic string is handed back with the results, so the view gets each
 * RecognizeResult list together with the image it came from. Server errors and failures both end
 * in getFailure, which carries the server's errorMessage or the failure msg.
 */
package com.teldatro.lib_good_mark.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.goodsmark.GoodsMarkApi
import com.teldatro.api.goodsmark.GoodsMarkParamsSet
import com.teldatro.lib_good_mark.iview.ICameraView
import com.teldatro.model.goodsmark.RecognizeResult
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class CameraPresenter : BaseMvpPresenter<ICameraView?>() {
    fun recognizeGoods(httpCycleContext: HttpCycleContext?, pic: String?) {
        GoodsMarkApi.getInstance().recognizeGoods(GoodsMarkParamsSet.recognizeGoods(httpCycleContext, pic),
            object : OnResponseCallback<List<RecognizeResult>>() {
                override fun onSuccess(list: List<RecognizeResult>?) {
                    super.onSuccess(list)
                    // The list is passed as it is, null included, because recognizeSuccess accepts
                    // a nullable list.
                    view?.recognizeSuccess(list, pic)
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
