/*
 * Loads the user's shipping addresses and submits orders for the order confirmation screen,
 * reporting results to IOrderConfirmView. getAddressList reads the common JSON envelope and turns
 * the paged "records" array into a list with Gson. placeOrder posts a JSON body through a typed
 * OnResponseCallback, which delivers an already parsed PlaceOrderGoodsDetailBean.
 */
package com.teldatro.lib_shopping_mall.presenter

import com.google.gson.reflect.TypeToken
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.OnResponseCallback
import com.teldatro.lib_shopping_mall.beans.PlaceOrderGoodsBean
import com.teldatro.lib_shopping_mall.beans.PlaceOrderGoodsDetailBean
import com.teldatro.lib_shopping_mall.beans.UserAddress
import com.teldatro.lib_shopping_mall.iview.IOrderConfirmView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.NewAddressUtils
import org.json.JSONObject

class OrderConfirmPresenter : BaseMvpPresenter<IOrderConfirmView>() {
    override fun initialize() { }

    /**
     * Sends one page of the user's addresses to the view. The page number and size are passed
     * through unchanged.
     */
    fun getAddressList(pageNumber: Int, pageSize: Int) {
        val params = OkHttpRequestParams()
        params.addBodyParameter("pageNumber", pageNumber)//当前页
        params.addBodyParameter("pageSize", pageSize)//页大小
        OkHttpRequest.get(NewAddressUtils.getNewServerUrl(14) + "/mall/userAddressC/getAddressListByUserId", params, object : StringHttpRequestCallback() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                try {
                    if (!JSONObject(data).optBoolean("isError")) {
                        // "data" is a page object, and only its "records" array is read. For
                        // example, {"isError":false,"data":{"records":[{...}]}} yields a
                        // one-element list.
                        val optString = JSONObject(data).optString("data")
                        val addressList = GsonUtils.fromJson<List<UserAddress?>?>(
                            JSONObject(optString).optString("records"),
                            object : TypeToken<List<UserAddress?>?>() {}.type
                        )

                        view?.getAddressSuccess(addressList)
                    } else {
                        // Unlike the failure paths in MallMainPresenter, an isError response here
                        // reports an empty message and ignores the server's "message" field.
                        view?.getAddressFailed("")
                    }
                } catch (e: Exception) {
                    // Any exception while parsing the envelope, the page object or the records
                    // also reports an empty failure message.
                    view?.getAddressFailed("")
                }

            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.getAddressFailed(errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.getAddressFailed(msg)
            }
        })
    }

    /**
     * Submits an order from the bean's type, remark, store, SKU list and address id. The lading
     * type, pay type and business code are always fixed values, whatever the bean holds.
     */
    fun placeOrder(placeOrderGoodsBean: PlaceOrderGoodsBean) {
        val params = OkHttpRequestParams()
        val requestMap = com.alibaba.fastjson.JSONObject()
        requestMap["placeOrderType"] = placeOrderGoodsBean.placeOrderType//下单类型
        requestMap["remark"] = placeOrderGoodsBean.remark//备注
        requestMap["storeId"] = placeOrderGoodsBean.storeId//门店id
        requestMap["skuList"] = placeOrderGoodsBean.skuList  //商品列表信息
        requestMap["ladingType"] = 0   //0-快递到家/1-到店取货
        // The address id is sent even though lading type is fixed to 0, the delivery case in which
        // the inline note says it is needed.
        requestMap["userAddressId"] = placeOrderGoodsBean.userAddressId  //收货地址id（到店取货不用传）
        requestMap["payType"] = 0  //支付方式:0-微信/1-支付宝/2-微信扫码/3-现金/4-POS机/5-线上支付
        requestMap["businessCode"] = 1  //业务代码:1-商城
        params.addHeader("Content-Type", "application/json")
        params.applicationJson(requestMap)

        // OkHttpRequest converts the response into PlaceOrderGoodsDetailBean before this callback
        // runs, so no envelope parsing happens here.
        OkHttpRequest.post("", true, PlaceOrderGoodsDetailBean::class.java, NewAddressUtils.getNewServerUrl(14) + "/mall/xcx/order/placeOrder", params, object : OnResponseCallback<PlaceOrderGoodsDetailBean?>() {
            override fun onSuccess(data: PlaceOrderGoodsDetailBean?) {
                super.onSuccess(data)
                // A null parsed result is reported as a failure with an empty message.
                if(data!=null){
                    view.placeOrderSuccess(data)
                }else{
                    view.placeOrderFailed("")
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                // Server-side errors and network failures pass their own message to
                // placeOrderFailed.
                view.placeOrderFailed(errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view.placeOrderFailed(msg)
            }

        })
    }
}
