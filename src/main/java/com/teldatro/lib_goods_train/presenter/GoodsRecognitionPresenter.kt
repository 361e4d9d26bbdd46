/*
 * Sends a picture URL, algorithm code and version to a remote recognition endpoint and relays the
 * outcome to an attached IGoodsRecognitionView. goodsRecognition picks a base URL, posts a JSON
 * body, and the response callback picks the view method. A recognized list goes to
 * goodsRecognitionSuccess, while a server-reported error or a transport failure goes to
 * goodsRecognitionFail. Each view call is skipped when view is null at callback time, so that
 * result is dropped.
 */
package com.teldatro.lib_goods_train.presenter

import android.content.Context

import com.alibaba.fastjson.JSONObject
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.data.DataManager
import com.teldatro.lib_goods_train.iview.IGoodsRecognitionView
import com.teldatro.model.goodstrain.GoodsRecognitionBean
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.VersionUtil

class GoodsRecognitionPresenter : BaseMvpPresenter<IGoodsRecognitionView>() {

    override fun initialize() {}

    /**
     * 商品识别
     */
    fun goodsRecognition(mContext: Context, picUrl: String?, algoCode: String?, version: String?) {
        // Host choice works in three steps. If isOpretail is true, the first host is used.
        // Otherwise a non-null DataManager with isFormServer true picks the second, marked
        // production, and anything else, a null DataManager included, falls to the test host. The
        // !! throws NullPointerException if VersionUtil.getInstance returns null.
        val baseUrl: String = if (VersionUtil.getInstance(mContext)!!.isOpretail) {
            "https://ai-open.retail-one.example/"
        } else {
            val dataManager = DataManager.getInstance()
            if (dataManager != null && dataManager.isFormServer) {
                "https://ai-open.store-main.example:8082/"  //正式
            } else {
                "https://ai-open.shop-two.example/" // 测试
            }
        }

        val params = OkHttpRequestParams()
        val jsonObject = JSONObject()
        jsonObject["picUrl"] = picUrl
        jsonObject["version"] = version
        jsonObject["algoCode"] = algoCode
        params.applicationJson(jsonObject)
        OkHttpRequest.post(baseUrl + "store-open-ai/tagged/v2/app/recognize", params, object : OnResponseCallback<MutableList<GoodsRecognitionBean>>() {
            override fun onSuccess(list: MutableList<GoodsRecognitionBean>?) {
                super.onSuccess(list)
                this@GoodsRecognitionPresenter.view?.let {
                    // The received list is turned into its string form and parsed again by
                    // fastjson into GoodsRecognitionBean objects; the view gets that reparsed
                    // list, not the callback's own instance.
                    val recognitionList = JSONObject.parseArray(list.toString(), GoodsRecognitionBean::class.java)
                    it.goodsRecognitionSuccess(recognitionList)
                }
            }

            // Both error paths pass the view only the message text; resultCode and errorCode are
            // not forwarded.
            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                this@GoodsRecognitionPresenter.view?.let {
                    it.goodsRecognitionFail(errorMessage)
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                this@GoodsRecognitionPresenter.view?.let {
                    it.goodsRecognitionFail(msg)
                }
            }
        })
    }
}
