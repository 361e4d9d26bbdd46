/*
 * Exposes the order-management endpoints through one lazily created instance, and the private
 * constructor leaves getInstance as the only way to obtain it. Each method forwards a fixed path,
 * the caller's params and the callback to the inherited httpRequestLoader. Lookups use GET, while
 * the logistics save, the status update and shipping-order creation use POST. No model class is
 * passed anywhere, and every callback is typed to String.
 */
package com.teldatro.api.saleordermanage

import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.teldatro.api.BaseApi
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.OnResponseCallback2

class OrderManageApi private constructor() : BaseApi(){

    companion object {
        /**
         * Built on first access under a lock.
         */
        @get:JvmName("instanceValue") private val instance : OrderManageApi by lazy (mode = LazyThreadSafetyMode.SYNCHRONIZED){
            OrderManageApi()
        }
        @JvmStatic
        fun getInstance(): OrderManageApi = instance
    }

    /**
     * 获取订单列表
     */
    fun getSaleOrderList(params : OkHttpRequestParams? ,  callback : OnResponseCallback<String>){
        // The only method here that takes OnResponseCallback rather than OnResponseCallback2.
        httpRequestLoader.getFormParseRequest("/mall/order/getOrderList",params,callback)
    }

    /**
     * 查看订单详情
     */
    fun getOrderDetail(params : OkHttpRequestParams? ,  callback : OnResponseCallback2<String>){
        httpRequestLoader.getFormParseRequest("/mall/order/getOrderInfoById",params,callback)
    }

    /**
     * 查看订单物流列表
     */
    fun getOrderExpressList(params : OkHttpRequestParams? ,  callback : OnResponseCallback2<String>){
        httpRequestLoader.getFormParseRequest("/mall/order/getExpressList",params,callback)
    }

    /**
     * 物流相关操作
     */
    fun expressOperation(params : OkHttpRequestParams? ,  callback : OnResponseCallback2<String>){
        httpRequestLoader.postFormParseRequest("/mall/order/saveLogistics",params,callback)
    }

    /**
     * 更新订单状态
     */
    fun updateOrderStatus(params : OkHttpRequestParams? ,  callback : OnResponseCallback2<String>){
        httpRequestLoader.postFormParseRequest("/mall/order/putOrderStatusBusiness",params,callback)
    }

    /**
     * 下发即时物流单
     */
    fun createShippingOrder(params : OkHttpRequestParams? ,  callback : OnResponseCallback2<String>){
        // Sits under the immediateDelivery path rather than the order path, like
        // getDeliveryOrderInfo.
        httpRequestLoader.postFormParseRequest("/mall/immediateDelivery/createShippingOrder",params,callback)
    }

    /**
     * 即时物流单详情
     */
    fun getDeliveryOrderInfo(params : OkHttpRequestParams? ,  callback : OnResponseCallback2<String>){
        httpRequestLoader.getFormParseRequest("/mall/immediateDelivery/getDeliveryOrderInfo",params,callback)
    }

    /**
     * 获取可添加物流的商户
     */
    fun getCustomerExpressList(params : OkHttpRequestParams? ,  callback : OnResponseCallback2<String>){
        httpRequestLoader.getFormParseRequest("/mall/order/getCustomerExpress",params,callback)
    }

}
