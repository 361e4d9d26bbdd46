/*
 * Builds the form-body parameters for the two work-order requests, each starting from the base
 * parameters for the given HttpCycleContext and adding the cached user's groupId as enterpriseId.
 * Both methods assign the static params field inherited from BaseHttpParamsSet and return it, so
 * each call replaces whatever an earlier call left there.
 */
package com.teldatro.api.workorder;

import com.oblaria.okhttplib.okhttp.HttpCycleContext;
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams;
import com.teldatro.api.BaseHttpParamsSet;
import com.teldatro.utils.LoginUtils;
import com.teldatro.utils.StringUtils;

/**
 * @Description:工单参数拼装
 */
public class WorkOrderParamSet extends BaseHttpParamsSet {


    /**
     * 获取用户门店列表参数
     */
    public static OkHttpRequestParams getFirstShop(HttpCycleContext httpCycleContext) {
        params = BaseHttpParamsSet.getBaseParams(httpCycleContext);
        // groupId is read directly from getCachedUser(), so a user must already be cached or a
        // NullPointerException follows.
        params.addBodyParameter("enterpriseId", LoginUtils.getCachedUser().groupId);
        return params;
    }

    /**
     * 获取工单列表参数
     */
    public static OkHttpRequestParams getWorkOrderList(HttpCycleContext httpCycleContext
            ,int depId
            ,String month
            ,String creater
            ,int isStatus
            ,int locationId
            ,String orderId
            ,int pageNum
            ,int pageSize) {
        params = BaseHttpParamsSet.getBaseParams(httpCycleContext);
        /**
         * 拼装参数
         */
        params.addBodyParameter("pageNum", pageNum);
        params.addBodyParameter("pageSize", pageSize);
        params.addBodyParameter("depId", depId);
        // creaters is always sent, as an empty string when creater is null or empty; locationId
        // and orderId below follow the same rule.
        if (!StringUtils.isEmpty(creater)) {
            params.addBodyParameter("creaters", creater);
        }else {
            params.addBodyParameter("creaters", "");
        }
        // Unlike the others, a value of -1 leaves isStatus out of the body entirely instead of
        // sending an empty value.
        if (isStatus != -1) {
            params.addBodyParameter("isStatus", isStatus);
        }

        if (locationId != -1) {
            params.addBodyParameter("locationId", locationId);
        }else {
            params.addBodyParameter("locationId", "");
        }

        if (!StringUtils.isEmpty(orderId)) {
            params.addBodyParameter("orderId",orderId);
        }else {
            params.addBodyParameter("orderId","");
        }

        // month is expected as a year-month string, and appending "-01 00:00:00" gives the first
        // second of that month; a null month becomes "null-01 00:00:00".
        params.addBodyParameter("startTime",month + "-01 00:00:00");

        params.addBodyParameter("enterpriseId", LoginUtils.getCachedUser().groupId);

        return params;
    }

}
