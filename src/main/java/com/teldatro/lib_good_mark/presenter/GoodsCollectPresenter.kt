/*
 * Submits a batch of GoodsSave items under an algoCode and turns the reply, a raw JSON string,
 * into one of three view outcomes. Because the reply is read as text and not as a typed model, the
 * presenter itself checks isError, code and message. onSuccessError and onFailure skip that
 * parsing and go straight to getFailure.
 */
package com.teldatro.lib_good_mark.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.goodsmark.GoodsMarkApi
import com.teldatro.api.goodsmark.GoodsMarkParamsSet
import com.teldatro.lib_good_mark.iview.IGoodsCollectView
import com.teldatro.model.goodsmark.GoodsSave
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

import org.json.JSONObject

class GoodsCollectPresenter : BaseMvpPresenter<IGoodsCollectView>() {

    fun saveGoodsV2(
        httpCycleContext: HttpCycleContext?,
        goodsList: List<GoodsSave>,
        algoCode: String?
    ) {
        GoodsMarkApi.getInstance().saveGoodsV2(
            GoodsMarkParamsSet.saveGoodsV2(httpCycleContext, goodsList, algoCode),
            object : OnResponseCallback<String>() {

                override fun onSuccess(s: String?) {
                    super.onSuccess(s)
                    // optBoolean returns false when isError is missing, so a body such as {}
                    // counts as a plain save and calls saveSuccess(false).
                    if (!JSONObject(s).optBoolean("isError")) {
                        view?.saveSuccess(false)
                    } else {
                        // optString returns an empty string for a missing key; for
                        // {"isError":true,"code":"500","message":"x"}, msg is "x", code does not
                        // match, and the else branch reports "x".
                        val msg = JSONObject(s).optString("message")
                        val code = JSONObject(s).optString("code")
                        //错误码 800017 时以 isTrain 为 true 回调保存成功
                        if (code == "800017") {
                            view?.saveSuccess(true)
                        } else {
                            // Runs for every other isError body, so code 800017 gets only
                            // saveSuccess(true).
                            view?.getFailure(msg)
                        }
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    view?.getFailure(errorMessage)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.getFailure(msg)
                }
            }
        )
    }

    override fun initialize() {
    }
}
