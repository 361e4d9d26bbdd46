/*
 * Fetches the mall home page template and verifies a list of goods against the server, passing
 * results to IMallHomeView. getHomeTemplate digs the components array out of data.pageContent, a
 * string that itself holds JSON. It then reports either the parsed list or a single failure
 * callback. verifyGoods posts the goods IDs as a JSON body and returns the GoodsBean list to the
 * view along with the caller's modelType, unchanged. Neither method takes an HttpCycleContext,
 * unlike the other presenters' requests.
 */
package com.teldatro.lib_shopping_mall.presenter

import com.alibaba.fastjson.JSON
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.oblaria.okhttplib.okhttp.platform.Stat
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.OnResponseCallback
import com.teldatro.edit.utils.ListUtil
import com.teldatro.gallery.toolsfinal.StringUtils
import com.teldatro.lib_shopping_mall.beans.GoodsBean
import com.teldatro.lib_shopping_mall.beans.HomeModelBean
import com.teldatro.lib_shopping_mall.iview.IMallHomeView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.NewAddressUtils
import org.json.JSONObject

class MallHomePresenter : BaseMvpPresenter<IMallHomeView>() {
    /**
     * Nothing to set up; both methods build everything they need for each call.
     */
    override fun initialize() {
    }

    /*获取首页模板和数据*/
    public fun getHomeTemplate (enterpriseId:Int) {
        val params = OkHttpRequestParams()
        // enterpriseId is sent as a form parameter, matching the form-urlencoded header set just
        // below.
        params.addBodyParameter("enterpriseId",enterpriseId)
        params.addHeader("Content-Type","application/x-www-form-urlencoded")
        OkHttpRequest.get(NewAddressUtils.getNewServerUrl(14) + "/mall/appGoodsActivity/getHomepageTemplate", params, object : StringHttpRequestCallback() {
            public override fun onSuccess(data: String?) {
                super.onSuccess(data)
                try {
                    if (!JSONObject(data).optBoolean("isError")) {
                        val result:String =JSONObject(data).optString("data")
                        // pageContent holds JSON as text, so it needs its own JSONObject parse
                        // before components can be read.
                        val pageContent:String =JSONObject(result).optString("pageContent")
                        if (!StringUtils.isBlank(pageContent)) {
                            // Parsed with fastjson rather than Gson; a null or empty result leads
                            // to getTemplateFailed.
                            val list: List<HomeModelBean.Components>? = JSON.parseArray(JSONObject(pageContent).optString("components"), HomeModelBean.Components::class.java)
                            if (!ListUtil.isEmpty(list)) {
                                getView().getTemplateSuccess(list!!)
                            }else{
                                getView().getTemplateFailed()
                            }

                        }else{
                            getView().getTemplateFailed()
                        }
                    } else {
                        getView().getTemplateFailed()
                    }
                } catch (e: Exception) {
                    // Any parse error is printed and reported as a failure, including a
                    // pageContent that is not valid JSON.
                    e.printStackTrace()
                    getView().getTemplateFailed()
                }
            }

            public override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                // A server-side error or a network failure both end in the same getTemplateFailed
                // call as a bad response body.
                getView().getTemplateFailed()
            }


            public override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                getView().getTemplateFailed()
            }
        })
    }

    /*校验商品*/
    fun verifyGoods(modelType:String, goodsId:List<Int>) {
        val params = OkHttpRequestParams()
        val body= com.alibaba.fastjson.JSONObject()
        // For example, goodsId [3, 7] produces the body {"goodsAllSelect":0,"goodsList":[3,7]}.
        body["goodsAllSelect"] =0
        body["goodsList"] =goodsId
        params.addHeader("Content-Type","application/json")
        params.applicationJson(body)

        OkHttpRequest.post("", true, GoodsBean::class.java, NewAddressUtils.getNewServerUrl(14) + "/mall/appGoodsActivity/verifyGoods",params, object : OnResponseCallback<List<GoodsBean>>() {
            public override fun onSuccess(`object`: List<GoodsBean>?) {
                super.onSuccess(`object`)
                // A null or empty result calls neither verifyGoodsListSuccess nor
                // verifyGoodsListFailed.
                if (!ListUtil.isEmpty(`object`)){
                    getView().verifyGoodsListSuccess(modelType,`object`!!)
                }
            }

            public override fun onSuccessError(stat: Stat?) {
                super.onSuccessError(stat)
                // Failure callbacks do not receive modelType, so the view is not told which
                // request failed.
                getView().verifyGoodsListFailed()
            }

            public override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                getView().verifyGoodsListFailed()
            }
        })
    }

}
