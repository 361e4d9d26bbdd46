/*
 * Sends the goods-mark API requests behind the goods library screen: a page of library goods, the
 * shelf coverage figures and a training submission. Each method builds its parameters through
 * GoodsMarkParamsSet and sends them through the GoodsMarkApi singleton. An anonymous
 * OnResponseCallback then hands the result to the attached IGoodsLibView. Server-reported errors
 * (onSuccessError) and transport failures (onFailure) both become one message string for the view.
 * Every view call is a safe call, so nothing is delivered while no view is attached.
 */
package com.teldatro.lib_good_mark.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.goodsmark.GoodsMarkApi
import com.teldatro.api.goodsmark.GoodsMarkParamsSet
import com.teldatro.lib_good_mark.iview.IGoodsLibView
import com.teldatro.model.goodsmark.GoodsLibBean
import com.teldatro.model.goodsmark.GoodsReachBean
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import org.json.JSONObject

class GoodsLibPresenter : BaseMvpPresenter<IGoodsLibView>() {

    override fun initialize() {
    }

    /**
     * Requests one page of library goods for algoCode; pageNumber and pageSize go unchanged into
     * GoodsMarkParamsSet.goodsLib.
     */
    fun getGoodsLib(httpCycleContext: HttpCycleContext?, algoCode: String?, pageNumber: Int, pageSize: Int) {
        GoodsMarkApi.getInstance().getGoodsLib(GoodsMarkParamsSet.goodsLib(httpCycleContext, algoCode, pageNumber, pageSize), object : OnResponseCallback<GoodsLibBean>() {
            override fun onSuccess(bean: GoodsLibBean?) {
                super.onSuccess(bean)
                view?.getGoodsLib(bean!!)
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                // Library errors use getLibFailure, a separate channel from the getFailure used by
                // the coverage and training requests.
                view?.getLibFailure(errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.getLibFailure(msg)
            }
        })
    }

    /**
     * 货架覆盖率
     */
    fun getGoodsReach(httpCycleContext: HttpCycleContext?, algoCode:String?){
        GoodsMarkApi.getInstance().getGoodsReach(GoodsMarkParamsSet.goodsReach(httpCycleContext, algoCode), object :OnResponseCallback<GoodsReachBean>(){
            override fun onSuccess(bean: GoodsReachBean?) {
                super.onSuccess(bean)
                view?.getGoodsReach(bean!!)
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

    /**
     * 提交训练，成功后回传商品数量
     */
    fun goodsTrain(httpCycleContext: HttpCycleContext?, algoCode:String?, goodsNum: Int){
        // goodsNum is captured by the callback and returned to the view unchanged on success,
        // because the response body is only checked for an error flag.
        GoodsMarkApi.getInstance().goodsTrain(GoodsMarkParamsSet.goodsTrain(httpCycleContext), object :OnResponseCallback<String>(){
            override fun onSuccess(s: String?) {
                super.onSuccess(s)
                // optBoolean yields false when isError is absent, so a body without the flag
                // counts as success.
                val isError = JSONObject(s).optBoolean("isError")
                if(!isError){
                    view?.getGoodsTrain(goodsNum)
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
