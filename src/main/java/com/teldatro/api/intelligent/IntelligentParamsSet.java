/*
 * Builds request parameters for IntelligentApi, with one static method per API call of the same
 * name. Each method starts from getBaseParams for the given HttpCycleContext, stores the result in
 * the static params field inherited from BaseHttpParamsSet, adds its fields and returns it, so a
 * later call replaces that field.
 */
package com.teldatro.api.intelligent;

import com.alibaba.fastjson.JSONObject;
import com.oblaria.okhttplib.okhttp.HttpCycleContext;
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams;
import com.teldatro.api.BaseHttpParamsSet;

public class IntelligentParamsSet extends BaseHttpParamsSet {

    public static OkHttpRequestParams getHistory(HttpCycleContext httpCycleContext, String beginCreateDate, String endCreateDate, String deviceType, String deviceId) {
        params = getBaseParams(httpCycleContext);

        params.addBodyParameter("beginCreateDate", beginCreateDate);
        params.addBodyParameter("endCreateDate", endCreateDate);
        // The device type is sent under the key "type", and both dates are passed through as
        // strings without any format check.
        params.addBodyParameter("type", deviceType);
        params.addBodyParameter("deviceId", deviceId);

        return params;
    }

    /**
     * Enterprise info needs no extra fields, only what getBaseParams supplies.
     */
    public static OkHttpRequestParams getEnterpriseInfo(HttpCycleContext httpCycleContext) {
        params = getBaseParams(httpCycleContext);
        return params;
    }

    public static OkHttpRequestParams getShopDevices(HttpCycleContext httpCycleContext, int shopId) {
        params = getBaseParams(httpCycleContext);
        params.addBodyParameter("shopId", shopId);
        return params;
    }

    public static OkHttpRequestParams bindDevice(HttpCycleContext httpCycleContext, int shopId, String deviceId, String deviceName, int deviceType) {
        params = getBaseParams(httpCycleContext);
        // Unlike the other builders, binding sends its four fields as one JSON object body through
        // applicationJson rather than as form body parameters.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("shopId", shopId);
        jsonObject.put("deviceId", deviceId);
        jsonObject.put("deviceName", deviceName);
        jsonObject.put("deviceType", deviceType);
        params.applicationJson(jsonObject);
        return params;
    }

    public static OkHttpRequestParams deleteFromServer(HttpCycleContext httpCycleContext, String deviceId) {
        params = getBaseParams(httpCycleContext);
        params.addBodyParameter("deviceId", deviceId);
        return params;
    }
}
