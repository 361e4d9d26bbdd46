/*
 * Drives ICameraV2View with two separate requests: recognition of a picture URL against a given
 * algoCode and version, and a paged fetch of AbilityBean entries. Both follow the same pattern:
 * the base handler runs first and then the view, and onSuccessError and onFailure both end in
 * getFailure. The presenter keeps no fields, so each callback works only with the arguments of its
 * own call.
 */
package com.teldatro.lib_good_mark.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.goodsmark.GoodsMarkApi
import com.teldatro.api.goodsmark.GoodsMarkParamsSet
import com.teldatro.lib_good_mark.iview.ICameraV2View
import com.teldatro.model.goodsmark.AbilityBean
import com.teldatro.model.goodsmark.RecognizeResult
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class CameraV2Presenter : BaseMvpPresenter<ICameraV2View>() {

    fun recognizeGoodsV2(
        httpCycleContext: HttpCycleContext?,
        picUrl: String?,
        algoCode: String?,
        version: String?
    ) {
        // The callback captures picUrl and returns it with the results, so the view receives both
        // together; a null list is passed on unchanged.
        GoodsMarkApi.getInstance().recognizeGoodsV2(
            GoodsMarkParamsSet.recognizeGoodsV2(httpCycleContext, picUrl, algoCode, version),
            object : OnResponseCallback<List<RecognizeResult>>() {
                override fun onSuccess(list: List<RecognizeResult>?) {
                    super.onSuccess(list)
                    view?.recognizeSuccess(list, picUrl)
                }

                override fun onSuccessError(resultCode: String?, errMessage: String?) {
                    super.onSuccessError(resultCode, errMessage)
                    view?.getFailure(errMessage)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.getFailure(msg)
                }
            })
    }


    //获取商品识别能力
    fun goodsAbility(httpCycleContext: HttpCycleContext?, pageNumber: Int, pageSize: Int) {
        GoodsMarkApi.getInstance().getAbilityList(GoodsMarkParamsSet.goodsAbility(httpCycleContext, pageNumber, pageSize),
            object : OnResponseCallback<List<AbilityBean>>() {
                override fun onSuccess(list: List<AbilityBean>?) {
                    super.onSuccess(list)
                    // ICameraV2View takes a read-only List, so the response list goes straight to
                    // the view without the toMutableList step that AbilityPresenter uses.
                    view?.getAbilitySuccess(list!!)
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


    override fun initialize() {
    }

}
