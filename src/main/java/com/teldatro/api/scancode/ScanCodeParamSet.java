/*
 * Static builders for the scan-code request bodies that ScanCodeApi sends. Most start from
 * getBaseParams and store the result in the inherited static params field, so each of those calls
 * replaces the object an earlier call left there. getInfo instead builds a fresh
 * OkHttpRequestParams with no base parameters.
 */
package com.teldatro.api.scancode;

import com.oblaria.okhttplib.okhttp.HttpCycleContext;
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams;
import com.teldatro.api.BaseHttpParamsSet;
import com.teldatro.utils.LoginUtils;

public class ScanCodeParamSet extends BaseHttpParamsSet {


    public static OkHttpRequestParams getDepartmentById(HttpCycleContext httpCycleContext, String id) {
        params = getBaseParams(httpCycleContext);
        params.addBodyParameter("id", id);
        return params;
    }


    public static OkHttpRequestParams getInfo(String userid, String strValA) {
        OkHttpRequestParams params = new OkHttpRequestParams();
        params.addBodyParameter("org_id", userid);
        params.addBodyParameter("barcode", strValA);
        return params;
    }

    public static OkHttpRequestParams getScanRest(HttpCycleContext httpCycleContext, String qrCodeId) {
        params = getBaseParams(httpCycleContext);
        params.addBodyParameter("qrCodeId", qrCodeId);
        // Needs a cached logged-in user with a non-null id; the id is sent as an int.
        params.addBodyParameter("userId", LoginUtils.getCachedUser().id.intValue());
        return params;
    }

    public static OkHttpRequestParams getAppInfoRest(HttpCycleContext httpCycleContext, String qrCodeId) {
        params = getBaseParams(httpCycleContext);
        params.addBodyParameter("qrCodeId", qrCodeId);
        return params;
    }

}
