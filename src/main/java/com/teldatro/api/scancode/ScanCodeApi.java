/*
 * Singleton client that posts form requests for scanned codes: a department lookup, a style-sales
 * lookup by barcode, a QR-code login and a client-info fetch for a QR code. Each method takes
 * parameters built elsewhere, such as by ScanCodeParamSet. It hands a path or URL, those
 * parameters and the caller's callback to the inherited httpRequestLoader, so results reach the
 * caller only through that callback.
 */
package com.teldatro.api.scancode;

import com.oblaria.okhttplib.okhttp.BaseHttpRequestCallback;
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams;
import com.teldatro.api.BaseApi;
import com.teldatro.api.OnResponseCallback;
import com.teldatro.utils.NewAddressUtils;

public class ScanCodeApi extends BaseApi {

    private static volatile ScanCodeApi scanCodeApi = null;

    private ScanCodeApi() {
    }

    /**
     * The class lock is taken on every call, so concurrent first calls still create only one
     * instance.
     */
    public static ScanCodeApi getInstance() {
        synchronized (ScanCodeApi.class) {
            if (scanCodeApi == null) {
                scanCodeApi = new ScanCodeApi();
            }
        }
        return scanCodeApi;
    }

    public void getDepartmentById(OkHttpRequestParams params, BaseHttpRequestCallback httpRequestCallback) {
        httpRequestLoader.postFormParseRequest("analy/getDepartmentById.action", params, httpRequestCallback);
    }

    public void getInfo(OkHttpRequestParams params, BaseHttpRequestCallback baseHttpRequestCallback) {
        httpRequestLoader.postFormParseRequest("http://203.0.113.10:8123/StyleSales2Joson.aspx", params, baseHttpRequestCallback);
    }


    public void scanLogin(OkHttpRequestParams params, OnResponseCallback<String> onResponseCallback) {
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(7) + "/loginByQRCode", params, onResponseCallback);
    }

    public void getLoginAppInfo1(OkHttpRequestParams params, OnResponseCallback<String> onResponseCallback) {
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(7) + "/getClientInfo", params, onResponseCallback);
    }
}
