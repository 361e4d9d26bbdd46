/*
 * Submits a list of GoodsSave entries to the goods-mark API and reports the outcome to
 * ISubmitGoodsView. The response is read as raw JSON text rather than a parsed bean. Success
 * therefore depends on the body's isError flag as well as on which callback path runs.
 */
package com.teldatro.lib_good_mark.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.goodsmark.GoodsMarkApi
import com.teldatro.api.goodsmark.GoodsMarkParamsSet
import com.teldatro.lib_good_mark.iview.ISubmitGoodsView
import com.teldatro.model.goodsmark.GoodsSave
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import org.json.JSONObject

class SubmitGoodsPresenter : BaseMvpPresenter<ISubmitGoodsView>() {

    override fun initialize() {
    }


    fun saveGoods(httpCycleContext: HttpCycleContext?, goodsList:List<GoodsSave>){
        GoodsMarkApi.getInstance().saveGoods(GoodsMarkParamsSet.saveGoods(httpCycleContext, goodsList), object : OnResponseCallback<String>(){
            override fun onSuccess(s: String?) {
                super.onSuccess(s)
                // optBoolean gives false when isError is missing, so only an explicit true routes
                // to getFailure, carrying the body's message field.
                val isError = JSONObject(s).optBoolean("isError")
                if(!isError){
                    view?.saveSuccess()
                }else{
                    val msg = JSONObject(s).optString("message")
                    view?.getFailure(msg)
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
        })
    }
}
