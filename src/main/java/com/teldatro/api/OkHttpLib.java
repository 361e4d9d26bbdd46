/*
 * Singleton HttpRequestLoader that sends each request one of two ways. Form POSTs funnel through
 * overloads into the six-argument postFormParseRequest, which builds an OkHttpApiManager and
 * starts it. GET, PUT, DELETE and platform POSTs are handed to the OkHttpToRetrofit singleton. A
 * platform request first needs a platform URL from OkHttpManager, and its params are extended and
 * signed before sending.
 */
package com.teldatro.api;

import com.oblaria.okhttplib.okhttp.BaseHttpRequestCallback;
import com.oblaria.okhttplib.okhttp.OkHttpManager;
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams;
import com.oblaria.okhttplib.okhttp.platform.OkHttpParamsHelper;

public class OkHttpLib implements HttpRequestLoader {

    private static volatile OkHttpLib mOkHttpLib = null;

    private OkHttpLib() {
    }

    /**
     * Takes the class lock on every call, then creates the instance only if none exists yet or
     * clearInstance has reset it.
     */
    public static OkHttpLib getInstance() {
        synchronized (OkHttpLib.class) {
            if (mOkHttpLib == null) {
                mOkHttpLib = new OkHttpLib();
            }
        }

        return mOkHttpLib;
    }

    /**
     * Drops the shared reference, so the next getInstance builds a fresh object.
     */
    public static void clearInstance() {
        mOkHttpLib = null;
    }

    @Override
    public void postFormParseRequest(String url, OkHttpRequestParams params, BaseHttpRequestCallback callback) {
        // Trace: (url, params, callback) goes to (url, params, null, callback), then to (true,
        // url, params, null, callback), then to (true, url, params, 30000, null, callback), which
        // builds and starts the request.
        postFormParseRequest(url, params, null, callback);
    }


    @Override
    public void postFormParseRequest(String url, OkHttpRequestParams params, int timeout, BaseHttpRequestCallback callback) {
        postFormParseRequest(true, url, params, timeout, null, callback);
    }

    @Override
    public void postFormParseRequest(boolean isCancel, String url, OkHttpRequestParams params, BaseHttpRequestCallback callback) {
        postFormParseRequest(isCancel, url, params, null, callback);
    }

    @Override
    public void postFormParseRequest(String url, OkHttpRequestParams params, Class dataClass, BaseHttpRequestCallback callback) {
        postFormParseRequest(true, url, params, dataClass, callback);
    }

    @Override
    public void postFormParseRequest(String url, OkHttpRequestParams params, int timeout, Class dataClass, BaseHttpRequestCallback callback) {
        postFormParseRequest(true, url, params, timeout, dataClass, callback);
    }

    @Override
    public void postFormParseRequest(boolean isCancel, String url, OkHttpRequestParams params, Class dataClass, BaseHttpRequestCallback callback) {
        // The only place a default timeout is chosen; overloads that take a timeout go straight to
        // the builder overload and skip it.
        postFormParseRequest(isCancel, url, params, 30000, dataClass, callback);
    }

    @Override
    public void postFormParseRequest(boolean isCancel, String url, OkHttpRequestParams params, int timeout, BaseHttpRequestCallback callback) {
        postFormParseRequest(isCancel, url, params, timeout, null, callback);
    }

    @Override
    public void postFormParseRequest(boolean isCancel, String url, OkHttpRequestParams params, int timeout, Class dataClass, BaseHttpRequestCallback callback) {
        // Only these six values are set, so the request uses the builder's POST method, null parse
        // keys and both show flags off.
        new OkHttpApiManager.Builder()
                .setCancel(isCancel)
                .setUrl(url)
                .setParams(params)
                .setTimeout(timeout)
                .setDataClass(dataClass)
                .setCallback(callback)
                .build()
                .start();
    }

    @Override
    public void getFormParseRequest(String url, OkHttpRequestParams params, Class dataClass, BaseHttpRequestCallback callback) {
        OkHttpToRetrofit.getInstance().getFormParseRequest(url,params,dataClass,callback);
    }

    @Override
    public void getFormParseRequest(String url, OkHttpRequestParams params, BaseHttpRequestCallback callback) {
        getFormParseRequest(url,params,null,callback);
    }

    @Override
    public void postPlatformRequest(String action, OkHttpRequestParams params, OnPlatformCallback callback) {
        postPlatformRequest(action, params, null, callback);
    }

    @Override
    public void postPlatformRequest(boolean isCancel, String action, OkHttpRequestParams params, OnPlatformCallback callback) {
        postPlatformRequest(isCancel, action, params, null, callback);
    }

    @Override
    public void postPlatformRequest(String action, OkHttpRequestParams params, Class dataClass, OnPlatformCallback callback) {
        postPlatformRequest(true, action, params, dataClass, callback);
    }

    @Override
    public void postPlatformRequest(boolean isCancel, String action, OkHttpRequestParams params, Class dataClass, OnPlatformCallback callback) {
        // A null URL fails at once with code 1001 and sends nothing; with a null callback that
        // failure goes unreported.
        String platformUrl = OkHttpManager.getInstance().getPlatformUrl();
        if (platformUrl == null) {
            if (callback != null) {
                callback.onFailure(1001, "url is empty !");
            }
            return;
        }
        // Adds the common fields for this action into the caller's own params object; sortSign
        // runs afterwards, so it sees the added fields.
        OkHttpParamsHelper.addBaseOkHttpParams(params, action);
        // The sorted, signed result, not the original params, is what gets posted.
        OkHttpRequestParams okParams = OkHttpParamsHelper.sortSign(params);
        OkHttpToRetrofit.getInstance().postFormParseRequest(platformUrl,okParams,dataClass,callback);
    }

    @Override
    public void putFormParseRequest(String url, OkHttpRequestParams params, Class dataClass, BaseHttpRequestCallback callback) {
        // PUT and DELETE pass straight through with no defaults and no URL check.
        OkHttpToRetrofit.getInstance().putFormParseRequest(url,params,dataClass,callback);
    }

    @Override
    public void deleteFormParseRequest(String url, OkHttpRequestParams params, Class dataClass, BaseHttpRequestCallback callback) {
        OkHttpToRetrofit.getInstance().deleteFormParseRequest(url,params,dataClass,callback);
    }
}
