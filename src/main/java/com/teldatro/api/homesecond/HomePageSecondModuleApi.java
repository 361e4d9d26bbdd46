/*
 * Shared client for several home-page requests: each method picks a fixed path and passes it, with
 * caller-built params and a callback, to the inherited httpRequestLoader. Paths are handed over as
 * given, without a NewAddressUtils prefix, so resolving them against a server is up to the loader.
 * The instance is created lazily by getInstance and can be dropped with clearInstance.
 */
package com.teldatro.api.homesecond;

import com.oblaria.okhttplib.okhttp.OkHttpRequestParams;
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback;
import com.teldatro.api.BaseApi;
import com.teldatro.api.OnResponseCallback;
import com.teldatro.api.OnResponseCallback2;
import com.teldatro.model.ungroup.CountDetailLogsEntity;

import java.util.List;

public class HomePageSecondModuleApi extends BaseApi {
    private static volatile HomePageSecondModuleApi mHomePageSecondModuleApi = null;

    private HomePageSecondModuleApi() {

    }

    public static HomePageSecondModuleApi getInstance() {
        synchronized (HomePageSecondModuleApi.class) {
            if (mHomePageSecondModuleApi == null) {
                mHomePageSecondModuleApi = new HomePageSecondModuleApi();
            }
        }

        return mHomePageSecondModuleApi;
    }

    /**
     * Nulls the cached instance without locking; the next getInstance call builds a fresh object,
     * while callers already holding the old one keep using it.
     */
    public static void clearInstance() {
        mHomePageSecondModuleApi = null;
    }

    public void doGetDepartmentDeviceError(OkHttpRequestParams params, final OnResponseCallback2<String> onResponseCallback) {
        String actionUrl = "/teldatro-device/device-status/getDeptDevStaNumListNew";
        httpRequestLoader.getFormParseRequest(actionUrl, params, onResponseCallback);
    }

    public void doNotifyShopOwner(OkHttpRequestParams params, final OnResponseCallback<Object> onResponseCallback, boolean isNotifyOne) {
        // The flag picks the endpoint: true posts to notifyOneShopowner, false to
        // notifyAllShopowner, with the same params and callback either way.
        String actionUrl = isNotifyOne ? "service/notifyOneShopowner.action" : "service/notifyAllShopowner.action";
        httpRequestLoader.postFormParseRequest(actionUrl, params, onResponseCallback);
    }

    /**
     * Takes a raw StringHttpRequestCallback, so the reply reaches the caller as text, with no bean
     * parsing here.
     */
    public void doGetDevicesStatusList4App(OkHttpRequestParams params, StringHttpRequestCallback stringHttpRequestCallback) {
        String actionUrl = "teldatro-device/deviceStatusRecord/getDeviceLastSevenRecord";
        httpRequestLoader.getFormParseRequest(actionUrl, params, stringHttpRequestCallback);
    }

    public void doGetCountDetailLogs(OkHttpRequestParams params, OnResponseCallback<List<CountDetailLogsEntity>> onResponseCallback) {
        String actionUrl = "/teldatro-log/loginLog/countDetailLogs";
        // The element class CountDetailLogsEntity is passed while the callback expects a List of
        // it, so the loader must build the list from that class.
        httpRequestLoader.getFormParseRequest(actionUrl, params, CountDetailLogsEntity.class, onResponseCallback);
    }
}
