/*
 * Wraps the sales-order endpoints: listing received orders, reading one order, adding remarks,
 * changing order status, and reading or toggling the order voice reminder. GET and PUT calls are
 * built with OkHttpApiManager.Builder, while remarks and reminder toggles post forms through the
 * inherited httpRequestLoader. Order endpoints use server 8 from NewAddressUtils with paths that
 * start with a slash, and the reminder-config endpoints use server 2 with paths that do not.
 * Parameters, including any ticket header, come from the caller, such as those SaleOrderParamSet
 * builds.
 */
package com.teldatro.api.saleorder;

import com.oblaria.okhttplib.okhttp.OkHttpMethod;
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams;
import com.teldatro.api.BaseApi;
import com.teldatro.api.OkHttpApiManager;
import com.teldatro.api.OnResponseCallback;
import com.teldatro.model.saleorder.OrderSettingBean;
import com.teldatro.utils.NewAddressUtils;

/**
 * 销售订单Api
 */
public class SaleOrderApi extends BaseApi {

    /**
     * Shared instance, created on first use inside the class lock in getInstance.
     */
    private static volatile SaleOrderApi saleOrderApi;

    public static SaleOrderApi getInstance() {
        synchronized (SaleOrderApi.class) {
            if (saleOrderApi == null) {
                saleOrderApi = new SaleOrderApi();
            }
            return saleOrderApi;
        }
    }

    public void getReceivedOrderList(OkHttpRequestParams params, final OnResponseCallback<String> callback) {
        // A new manager is built and started on each call; the reply reaches the callback as a raw
        // string.
        new OkHttpApiManager.Builder()
                .setParams(params)
                .setOkHttpMethod(OkHttpMethod.GET)
                .setUrl(NewAddressUtils.getNewServerUrl(8) + "/live/order/getReceivedOrderList")
                .setCallback(callback)
                .build()
                .start();
    }

    public void addRemark(OkHttpRequestParams params, final OnResponseCallback<String> callback) {
        // All remark content, including the order id, comes from params.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(8) + "/live/order/addOrderMark", params, callback);
    }

    /**
     * 修改订单状态
     */
    public void modifyOrderStatus(OkHttpRequestParams params, int orderId, final OnResponseCallback callback) {
        // The order id goes into the URL path, while the operation type travels in params.
        new OkHttpApiManager.Builder()
                .setOkHttpMethod(OkHttpMethod.PUT)
                .setParams(params)
                .setUrl(NewAddressUtils.getNewServerUrl(8)+"/live/order/businessUpdateOrderStatus/" + orderId)
                .setCallback(callback)
                .build().start();

    }

    /**
     *     获取接单详情
     */
    public void getReceivedOrderDetails(OkHttpRequestParams params, int orderId, final OnResponseCallback<String> callback) {
        // The order id is appended to the path, for example id 42 ends the URL with
        // getOrderInfoById/42.
        new OkHttpApiManager.Builder()
                .setParams(params)
                .setOkHttpMethod(OkHttpMethod.GET)
                .setUrl(NewAddressUtils.getNewServerUrl(8) + "/live/order/getOrderInfoById/" + orderId)
                .setCallback(callback)
                .build()
                .start();
    }

    /**
     *  获取销售订单设置
     */
    public void getOrderConfig (OkHttpRequestParams params, final OnResponseCallback<OrderSettingBean> callback) {
        // The reply is parsed into an OrderSettingBean for the callback.
        new OkHttpApiManager.Builder()
                .setParams(params)
                .setOkHttpMethod(OkHttpMethod.GET)
                .setUrl(NewAddressUtils.getNewServerUrl(2) + "liveOrderVoiceConfig/getSelfConfig")
                .setCallback(callback)
                .build()
                .start();
    }

    public void closeOrderRemind(OkHttpRequestParams params, OnResponseCallback callback) {
        // Close and open post to sibling paths and accept params of the same shape.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(2) + "liveOrderVoiceConfig/close", params, callback);
    }

    public void openOrderRemind(OkHttpRequestParams params, OnResponseCallback callback) {
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(2) + "liveOrderVoiceConfig/open", params, callback);
    }

}
