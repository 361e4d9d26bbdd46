/*
 * Drives a shopping cart screen by fetching a page of cart items, deleting items, changing an
 * item's quantity and posting item check states. Each request builds OkHttpRequestParams around
 * the HttpCycleContext the caller supplies and targets a path under
 * NewAddressUtils.getNewServerUrl(14). The callbacks reduce every outcome to one IShoppingCartView
 * call. A failure arrives as an empty list for the list request and as false for delete and
 * quantity changes, so callers see failures in the same shape as valid results. The presenter
 * holds no state between calls.
 */
package com.teldatro.lib_shopping_mall.presenter

import com.alibaba.fastjson.JSONArray
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OkHttpRequest
import com.teldatro.lib_shopping_mall.beans.CartBean
import com.teldatro.lib_shopping_mall.iview.IShoppingCartView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.NewAddressUtils
import org.json.JSONObject

/**
 * The presenter keeps no fields; each request's context and arguments are captured per call by its
 * callback.
 */
class ShoppingCartPresenter : BaseMvpPresenter<IShoppingCartView>() {
    override fun initialize() {
    }

    /**
     * 获取购物车商品列表
     * */
    fun getShopCart(httpCycleContext:HttpCycleContext, pageNumber:Int, pageSize:Int) {
        // The paging values go out as parameters of a GET request, and the params are bound to the
        // caller's HttpCycleContext.
        val okHttpRequestParams = OkHttpRequestParams(httpCycleContext)
        okHttpRequestParams.addBodyParameter("pageNumber",pageNumber)
        okHttpRequestParams.addBodyParameter("pageSize",pageSize)
        OkHttpRequest.get(
            NewAddressUtils.getNewServerUrl(14) + "/mall/ShopCartC/getShopCartList",
            okHttpRequestParams,
            object : StringHttpRequestCallback() {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    try {
                        if (!JSONObject(data).optBoolean("isError")) {
                            // The item array is read from records at the top level of the response
                            // envelope, not from a data field.
                            val records=JSONObject(data).optString("records")
                            // The anonymous TypeToken subclass carries the full List<CartBean>
                            // type through erasure so that Gson can build CartBean elements.
                            val bean : List<CartBean> =GsonUtils.fromJson(records,object : TypeToken<List<CartBean>>() {}.type)
                            view?.getShopCartList(bean)
                        } else {
                            // Server errors, parse errors and transport failures all deliver an
                            // empty list, the same shape as a genuinely empty cart.
                            view?.getShopCartList(emptyList())
                        }
                    } catch (e: Exception) {
                        view?.getShopCartList(emptyList())
                    }
                }
                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    view?.getShopCartList(emptyList())
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.getShopCartList(emptyList())
                }
            }
        )
    }

    /**
     * 删除购物车商品
     * */
    fun deleteCartGood(httpCycleContext:HttpCycleContext,jsonArray: JSONArray) {
        val okHttpRequestParams = OkHttpRequestParams(httpCycleContext)
        // The caller's fastjson JSONArray becomes the entire request body, so the caller decides
        // the shape of each element.
        okHttpRequestParams.applicationJsonArray(jsonArray)
        OkHttpRequest.post(
            NewAddressUtils.getNewServerUrl(14) + "/mall/ShopCartC/delShopCartsBySkuAndGoodsIds",
            okHttpRequestParams,
            object : StringHttpRequestCallback() {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    try {
                        if (!JSONObject(data).optBoolean("isError")) {
                            // A missing isError counts as a successful delete.
                            view?.deleteCart(true)
                        } else {
                            view?.deleteCart(false)
                        }
                    } catch (e: Exception) {
                        view?.deleteCart(false)
                    }
                }
                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    view?.deleteCart(false)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.deleteCart(false)
                }
            }
        )
    }

    /**
     * 修改购物车商品数量
     * */
    fun updateQuantity(httpCycleContext: HttpCycleContext,goodsId: Int,quantity: Int,enterpriseSkuId: Int,shopId: Int,position:Int) {
        // position is not sent to the server. The callback captures it and hands it back to the
        // view together with quantity.
        val okHttpRequestParams = OkHttpRequestParams(httpCycleContext)
        okHttpRequestParams.addBodyParameter("goodsId", goodsId)
        okHttpRequestParams.addBodyParameter("quantity", quantity)
        okHttpRequestParams.addBodyParameter("enterpriseSkuId", enterpriseSkuId)
        okHttpRequestParams.addBodyParameter("shopId", shopId)
        OkHttpRequest.post(
            NewAddressUtils.getNewServerUrl(14) + "/mall/ShopCartC/putGoodsQuantity",
            okHttpRequestParams,
            object : StringHttpRequestCallback() {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    try {
                        if (!JSONObject(data).optBoolean("isError")) {
                            // For example, updateQuantity(ctx, 5, 3, 9, 2, 4) posts quantity 3 and
                            // on success calls view.updateQuantity(true, 4, 3).
                            view?.updateQuantity(true,position,quantity)
                        } else {
                            // Failures also echo the requested quantity, not the previous one, so
                            // the view must restore the old value itself.
                            view?.updateQuantity(false,position,quantity)
                        }
                    } catch (e: Exception) {
                        view?.updateQuantity(false,position,quantity)
                    }
                }
                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    view?.updateQuantity(false,position,quantity)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.updateQuantity(false,position,quantity)
                }
            }
        )
    }

    /**
     * 更新购物车商品选中状态
     * */
    fun updateCheck(httpCycleContext: HttpCycleContext,checkFlag: Int,goodsIdStr: String,enterpriseSkuIdStr: String,shopId: Int,isAll: Int) {
        val okHttpRequestParams = OkHttpRequestParams(httpCycleContext)
        okHttpRequestParams.addBodyParameter("checkFlag", checkFlag)
        okHttpRequestParams.addBodyParameter("goodsIdStr", goodsIdStr)
        okHttpRequestParams.addBodyParameter("enterpriseSkuIdStr", enterpriseSkuIdStr)
        // The shopId argument is sent under the key storeId, while the id lists go out as the
        // strings the caller built.
        okHttpRequestParams.addBodyParameter("storeId", shopId)
        okHttpRequestParams.addBodyParameter("isAll", isAll)
        okHttpRequestParams.applicationJson()
        OkHttpRequest.post(
            NewAddressUtils.getNewServerUrl(14) + "/mall/ShopCartC/updateShopCartSkuCheckState",
            okHttpRequestParams,
            null
        )
    }
}
