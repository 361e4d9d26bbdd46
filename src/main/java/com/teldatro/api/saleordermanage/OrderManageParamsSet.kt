/*
 * Builds the request parameter objects that the order endpoints accept. Each function first calls
 * getBaseParams, which replaces the shared params field with a new authorised object. It then sets
 * a Content-Type header and adds body fields before returning that same object. The returned value
 * is the object just built, and the next builder call replaces what params refers to.
 */
package com.teldatro.api.saleordermanage

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams

object OrderManageParamsSet : BaseOrderManageHttpParamsSet(){

    fun getSaleOrderListParams(httpCycleContext : HttpCycleContext?, pageNumber: Int, pageSize: Int, orderStatuss: String, orderType: Int,needOrderType:Boolean): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)

        params.addHeader("Content-Type","application/x-www-form-urlencoded")
        params.addBodyParameter("pageSize", pageSize)
        params.addBodyParameter("pageNumber", pageNumber)
        params.addBodyParameter("orderStatuss",orderStatuss)
        // orderType is sent only when needOrderType is true, so a false flag leaves the filter out
        // whatever orderType holds.
        if (needOrderType) {
            params.addBodyParameter("orderType", orderType)
        }
        // The sort keys and the source tag are fixed for every list request, and the caller cannot
        // change them.
        params.addBodyParameter("sortKey", 2)
        params.addBodyParameter("source", "app")
        params.addBodyParameter("sortLifting",2)

        return params
    }

    fun getOrderDetailParams(httpCycleContext : HttpCycleContext?, orderId: String?): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)

        params.addHeader("Content-Type","application/x-www-form-urlencoded")

        params.addBodyParameter("orderId", orderId)

        return params
    }

    /**
     * Carries only the auth and content-type headers, with no body fields added.
     */
    fun getOrderExpressListParams(httpCycleContext : HttpCycleContext?): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)

        params.addHeader("Content-Type","application/x-www-form-urlencoded")

        return params
    }

    fun expressOperationParams(httpCycleContext : HttpCycleContext?,
                               logisticsOrderNo: String,
                               expressNo: String,
                               id: String,
                               type: Int): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)

        params.addHeader("Content-Type","application/x-www-form-urlencoded")

        // type selects the field set. 0 sends logisticsOrderNo, expressNo and id with no type. Any
        // other value, say 1, sends expressNo, id and type=1 but drops logisticsOrderNo.
        if (type == 0) {
            params.addBodyParameter("logisticsOrderNo", logisticsOrderNo)
        }

        params.addBodyParameter("expressNo",expressNo)
        params.addBodyParameter("id", id)

        if (type != 0) {
            params.addBodyParameter("type",type)
        }
        return params
    }

    fun updateOrderStatusParams(httpCycleContext: HttpCycleContext?, orderOperateType: String, orderId: String): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)

        params.addHeader("Content-Type","application/x-www-form-urlencoded")

        params.addBodyParameter("orderOperateType",orderOperateType)
        params.addBodyParameter("orderId", orderId)

        return params
    }

    fun createShippingOrderParams(httpCycleContext: HttpCycleContext?, orderId: String): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)

        // Declares a JSON content type while the order id is still added as a body parameter, as
        // in getDeliveryOrderInfoParams.
        params.addHeader("Content-Type","application/json")

        params.addBodyParameter("orderId",orderId)

        return params
    }

    fun getDeliveryOrderInfoParams(httpCycleContext: HttpCycleContext?, orderId: String): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)

        params.addHeader("Content-Type","application/json")

        params.addBodyParameter("orderId",orderId)

        return params
    }

    /**
     * Like getOrderExpressListParams, it carries headers only.
     */
    fun getExpressCustomerParams(httpCycleContext: HttpCycleContext?): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)

        params.addHeader("Content-Type","application/x-www-form-urlencoded")

        return params
    }
}
