/*
 * Loads product data for a product detail screen and manages the shopper's cart from it, sending
 * each result to the attached IProductDetailView. Every request method builds a fresh
 * OkHttpRequestParams and targets a path under the base URL from
 * NewAddressUtils.getNewServerUrl(14). An anonymous callback then turns a parsed success, a
 * server-reported error or a transport failure into a view call. The presenter keeps no state of
 * its own, so the methods can be called in any order and overlap freely. Each view call uses a
 * safe call, so a response that arrives while view is null is dropped.
 */
package com.teldatro.lib_shopping_mall.presenter

import android.util.Log
import com.alibaba.fastjson.JSON
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.OnResponseCallback
import com.teldatro.edit.utils.ListUtil
import com.teldatro.lib_shopping_mall.beans.ProductDetailBean
import com.teldatro.lib_shopping_mall.beans.ProductSkuBean
import com.teldatro.lib_shopping_mall.beans.ProductSpecificationsBean
import com.teldatro.lib_shopping_mall.iview.IProductDetailView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.NewAddressUtils
import org.json.JSONObject

/**
 * The only shared state is the inherited view; results for different requests are told apart only
 * by which view method receives them.
 */
class ProductDetailPresenter : BaseMvpPresenter<IProductDetailView>() {
    /**
     * Nothing is set up here, so the request methods need no earlier call.
     */
    override fun initialize() {

    }

    /**
     * 获取商品详情
     * */
    fun getProductDetail(goodsId: Int) {
        // The goodsId travels as a body parameter on a GET request, and the header declares JSON
        // content.
        val okHttpRequestParams = OkHttpRequestParams()
        okHttpRequestParams.addBodyParameter("goodsId",goodsId)
        okHttpRequestParams.addHeader("Content-Type", "application/json")
        OkHttpRequest.get(
            NewAddressUtils.getNewServerUrl(14) + "/mall/storeC/getDetail",
            okHttpRequestParams,
            object : StringHttpRequestCallback() {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    try {
                    // The body is read as an envelope object in which a missing isError counts as
                    // false, so only an explicit true takes the message branch. Null or malformed
                    // data makes JSONObject throw, and the catch reports an empty message instead.
                    if (!JSONObject(data).optBoolean("isError")) {
                        // The envelope is parsed again and its data field is mapped to
                        // ProductDetailBean with fastjson. A null result, for example when data is
                        // absent, is reported as a failure with an empty message.
                        val bean = JSON.parseObject(JSONObject(data).optString("data"), ProductDetailBean::class.java)
                        if (bean!=null){
                           view?.getProductDetailSuccess(bean)
                        }else{
                            view?.getProductDetailFailed("")
                        }
                    } else {
                        // The server's message text is forwarded; optString yields an empty string
                        // when the message is absent.
                        view?.getProductDetailFailed(JSONObject(data).optString("message"))
                    }
                    } catch (e: Exception) {
                        view?.getProductDetailFailed("")
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    // The view receives resultCode as the failure text, while errorMessage is not
                    // passed on.
                    view?.getProductDetailFailed(resultCode)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    // Transport failures forward the library's msg, which may be null.
                    view?.getProductDetailFailed(msg)
                }
            }
        )
    }


    /**
     * 获取商品规格参数
     * */
    fun getProductSpecification(enterpriseGoodsId : Int) {
        val okHttpRequestParams = OkHttpRequestParams()
        okHttpRequestParams.addHeader("Content-Type", "application/x-www-form-urlencoded")
        okHttpRequestParams.addBodyParameter("enterpriseGoodsId", enterpriseGoodsId)
        // This uses the typed OkHttpRequest.get overload, which takes the element class and hands
        // back an already parsed list instead of a raw string.
        OkHttpRequest.get(
            "",
            true,
            ProductSpecificationsBean::class.java,
            NewAddressUtils.getNewServerUrl(14) + "/mall/goodsC/get",
            okHttpRequestParams,
            object : OnResponseCallback<MutableList<ProductSpecificationsBean>>() {
                override fun onSuccess(data: MutableList<ProductSpecificationsBean>?) {
                    super.onSuccess(data)

                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                }
            }
        )
    }

    /**
     * 获取商品型号列表
     * */
    fun getSkuList(goodsId: Int,storeId:Int) {
        val okHttpRequestParams = OkHttpRequestParams()
        okHttpRequestParams.addBodyParameter("goodsId", goodsId)
        okHttpRequestParams.addBodyParameter("storeId", storeId)
        okHttpRequestParams.addHeader("Content-Type", "application/x-www-form-urlencoded")
        // The same typed overload as the specification request, so data arrives as a parsed
        // ArrayList of ProductSkuBean.
        OkHttpRequest.get(
            "",
            true,
            ProductSkuBean::class.java,
            NewAddressUtils.getNewServerUrl(14) + "/mall/goodsC/getSkuList",
            okHttpRequestParams,
            object : OnResponseCallback<java.util.ArrayList<ProductSkuBean>>() {
                override fun onSuccess(data: java.util.ArrayList<ProductSkuBean>?) {
                    super.onSuccess(data)
                    // An empty list is reported as a failure with an empty message. The non-null
                    // assertions below rely on ListUtil.isEmpty treating null as empty.
                    if (!ListUtil.isEmpty(data)) {
                        Log.i("getSkuList", "getSkuList name: " + data!![0].name);
                        // Only the first element is logged, but the whole list goes to the view.
                        view?.getSkuListSuccess(data!!)
                    }else{
                        view?.getSkuListFailed("")
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    view?.getSkuListFailed(resultCode)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.getSkuListFailed(msg)
                }
            }
        )
    }

    /**
     * 添加购物车
     * */
    fun addShopCart(goodsId: Int,enterpriseSkuId : Int,shopId: Int,isSku :Boolean,quantity :Int) {
        // enterpriseSkuId is added only when isSku is true, so its value is ignored otherwise. For
        // example, addShopCart(5, 0, 3, false, 2) posts goodsId=5, quantity=2 and shopId=3 with no
        // SKU field.
        val okHttpRequestParams = OkHttpRequestParams()
        okHttpRequestParams.addBodyParameter("goodsId", goodsId)
        okHttpRequestParams.addBodyParameter("quantity", quantity)
        if (isSku){
            okHttpRequestParams.addBodyParameter("enterpriseSkuId", enterpriseSkuId)
        }
        okHttpRequestParams.addBodyParameter("shopId", shopId)
        OkHttpRequest.post(
            NewAddressUtils.getNewServerUrl(14) + "/mall/ShopCartC/addToShopCart",
            okHttpRequestParams,
            object : StringHttpRequestCallback() {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    try {
                        // The outcome is a single boolean, and a missing isError counts as
                        // success.
                        if (!JSONObject(data).optBoolean("isError")) {
                            view?.addShopCart(true)
                        } else {
                            view?.addShopCart(false)
                        }
                    } catch (e: Exception) {
                        // Null or malformed bodies land here and report that nothing was added.
                        view?.addShopCart(false)
                    }
                }
                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    view?.addShopCart(false)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.addShopCart(false)
                }
            }
        )
    }


    /**
     * 获取购物车数量
     * */
    fun getCartCount() {
        // The request carries no parameters.
        val okHttpRequestParams = OkHttpRequestParams()
        OkHttpRequest.post(
            NewAddressUtils.getNewServerUrl(14) + "/mall/ShopCartC/getShopCartSkuCount",
            okHttpRequestParams,
            object : StringHttpRequestCallback() {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    try {
                        if (!JSONObject(data).optBoolean("isError")) {
                            // optInt gives 0 when data is missing or not numeric, so a malformed
                            // count shows as zero.
                            var count=JSONObject(data).optInt("data")
                            view?.getCartCountNumber(count)
                        } else {
                            // Every failure path reports 0, so the view cannot tell an error from
                            // an empty cart.
                            view?.getCartCountNumber(0)
                        }
                    } catch (e: Exception) {
                        view?.getCartCountNumber(0)
                    }
                }
                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    view?.getCartCountNumber(0)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.getCartCountNumber(0)
                }
            }
        )
    }
}
