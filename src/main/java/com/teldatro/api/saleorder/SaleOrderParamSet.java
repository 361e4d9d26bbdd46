/*
 * Builds request parameters for the sales-order calls. The order methods create a fresh
 * OkHttpRequestParams each time and add the current SaleUserCache token as a ticket header, then
 * any body or JSON fields. The reminder-config methods return getBaseParams through the shared
 * inherited params field and add nothing of their own.
 */
package com.teldatro.api.saleorder;

import com.alibaba.fastjson.JSONObject;
import com.oblaria.okhttplib.okhttp.HttpCycleContext;
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams;
import com.teldatro.api.BaseHttpParamsSet;
import com.teldatro.model.saleorder.SaleUserCache;

public class SaleOrderParamSet extends BaseHttpParamsSet {

    public static OkHttpRequestParams getOrdersList(HttpCycleContext context, int pageNum, int orderStatus) {
        OkHttpRequestParams okParams = new OkHttpRequestParams(context);
        // The token is read at build time, so params built before a token change still carry the
        // old ticket.
        okParams.addHeader("ticket", SaleUserCache.getInstance().getToken());
        okParams.addBodyParameter("pageNumber", pageNum);
        // Page size is always 20, and only the page number varies.
        okParams.addBodyParameter("pageSize", 20);
        // A negative orderStatus leaves the filter out: -1 sends no orderStatus, while 0 sends
        // orderStatus=0.
        if (orderStatus >= 0)
            okParams.addBodyParameter("orderStatus", orderStatus);
        return okParams;
    }

    public static OkHttpRequestParams addOrderRemark(HttpCycleContext context, int orderId, String remark) {
        OkHttpRequestParams okParams = new OkHttpRequestParams(context);
        okParams.addHeader("ticket", SaleUserCache.getInstance().getToken());
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", orderId);
        jsonObject.put("mark", remark);
        // Sent as a JSON body holding id and mark, not as form fields.
        okParams.applicationJson(jsonObject);
        return okParams;
    }

    public static OkHttpRequestParams modifyOrderStatus
            (HttpCycleContext context, int orderOperateTpe) {
        OkHttpRequestParams okParams = new OkHttpRequestParams(context);
        okParams.addHeader("ticket", SaleUserCache.getInstance().getToken());
        // The argument orderOperateTpe is sent as orderOperateType; the order id itself belongs in
        // the URL that SaleOrderApi builds.
        okParams.addBodyParameter("orderOperateType", orderOperateTpe);
        return okParams;
    }

    public static OkHttpRequestParams getOrdersDetails(HttpCycleContext context) {
        // Only the ticket header is set, because the details call carries the order id in its
        // path.
        OkHttpRequestParams okParams = new OkHttpRequestParams(context);
        okParams.addHeader("ticket", SaleUserCache.getInstance().getToken());
        return okParams;
    }

    /**
     *
     * -- getSelfConfig
     * -- close
     * -- open
     _____________________ */

    public static OkHttpRequestParams getSettingConfig(HttpCycleContext context) {
        // This only refreshes the shared params field from getBaseParams; the config request needs
        // no other fields.
        params = getBaseParams(context);

        return params;
    }

    public static OkHttpRequestParams closeOrderRemind(HttpCycleContext context) {
        // Same base parameters as getSettingConfig, used for the close toggle.
        params = getBaseParams(context);

        return params;
    }

    public static OkHttpRequestParams openOrderRemind(HttpCycleContext context) {
        // Same base parameters again, for the open toggle.
        params = getBaseParams(context);

        return params;
    }

}
